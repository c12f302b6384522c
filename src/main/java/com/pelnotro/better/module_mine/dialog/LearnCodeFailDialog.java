/*
 * Shows a message about a failed code redemption, with one confirm button that closes the dialog.
 * Callers create it with tryLoadData and may set the text with withContent before showing it.
 * onCreateView then inflates the layout, puts the stored text into the content view and binds the
 * confirm button. The text is held only in a field, not in the arguments Bundle.
 */
package com.pelnotro.better.module_mine.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.pelnotro.better.module_mine.R;

import java.util.concurrent.TimeUnit;

public class LearnCodeFailDialog extends BaseDialogFragment {
    private TextView contentView;
    private String content;
    private Dialog dialog;
    private TextView sureButton;

    @SuppressLint("SetTextI18n")
    private void setContentText() {
        // If withContent was not called, content is null and the text view stays empty.
        contentView.setText(content);
        bindSureClick();
    }

    @SuppressLint("CheckResult")
    private void bindSureClick() {
        // The one-second throttle makes quick repeated taps dismiss the dialog only once.
        RxView.clicks(sureButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            dialog.dismiss();
        });
    }

    private void initViews(View v) {
        sureButton = (TextView) v.findViewById(R.id.learncode_fail_dialog_sure);
        contentView = (TextView) v.findViewById(R.id.learncode_fail_dialog_content);
        // Both views must be found before this call, because it uses each of them.
        setContentText();
    }

    public static LearnCodeFailDialog tryLoadData() {
        LearnCodeFailDialog dialog = new LearnCodeFailDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    /**
     * Returns this so the call can be chained between tryLoadData and show.
     */
    public LearnCodeFailDialog withContent(String msg) {
        content = msg;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(mContext, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.learncode_fail_dialog_layout);
        setupImmersive(dialog.getWindow());
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.learncode_fail_dialog_layout, container, false);
        initViews(v);
        return v;
    }


}
