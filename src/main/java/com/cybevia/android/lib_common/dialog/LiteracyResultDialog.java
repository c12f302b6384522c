/*
 * Shows a literacy check-in result popup with a "never remind" checkbox and a close button. It
 * reports the checkbox state to an optional listener when the dialog is dismissed. neverChecked
 * mirrors the checkbox through its change listener, and tapping the surrounding row toggles the
 * box. Both the row and the close button ignore repeat taps within one second. The value is
 * delivered from onDismiss, so any dismissal that reaches it reports, not just the close button.
 */
package com.cybevia.android.lib_common.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.widget.button.GradientView;

import java.util.concurrent.TimeUnit;

//识字打卡结果页弹框
public class LiteracyResultDialog extends BaseDialogFragment {
    //dialog
    private Dialog dialog;
    TextView titleText;
    TextView contentText;
    GradientView cancelView;
    TextView neverText;
    //选中的小方块
    private boolean neverChecked;
    //选框
    private CheckBox neverCheckBox;
    //选中执行
    private ConstraintLayout neverLayout;
    //选中回调
    private OnNeverRemindListener neverListener;

    /**
     * The bundle is empty; it only gives the fragment an arguments object.
     */
    public static LiteracyResultDialog newInstance() {
        LiteracyResultDialog dialog = new LiteracyResultDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        titleText = (TextView) findView(R.id.literacy_result_dialog_title);
        contentText = (TextView) findView(R.id.literacy_result_dialog_tv);
        cancelView = (GradientView) findView(R.id.literacy_result_dialog_cancel);
        neverText = (TextView) findView(R.id.literacy_result_dialog_never);
        neverCheckBox = (CheckBox) findView(R.id.literacy_result_dialog_never_cb);
        //选中取消框
        neverLayout = (ConstraintLayout) findView(R.id.literacy_result_dialog_never_cl);
        // Kept in sync on every change, whether the user taps the box itself or the row toggles it
        // below.
        neverCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> neverChecked = isChecked);
        //点击取消框
        RxView.clicks(neverLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            // setChecked fires the change listener above, which updates neverChecked. For example,
            // false becomes true after one row tap.
            neverCheckBox.setChecked(!neverChecked);
        });
        // throttleFirst lets the first click through and drops the rest for one second, so a
        // double tap dismisses once.
        RxView.clicks(cancelView).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            dismiss();
        });

    }

    @Override
    public Dialog createDialog() {
        dialog = new Dialog(mContext, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.literacy_result_dialog_layout);
        setupImmersive(dialog.getWindow());
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener is told before super.onDismiss runs. With no listener set, the checked
        // value is dropped.
        if (tryLoadData() != null) {
            tryLoadData().onNeverRemind(neverChecked);
        }
        super.onDismiss(dialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.literacy_result_dialog_layout;
    }

    public interface OnNeverRemindListener {
        public void onNeverRemind(boolean checked);
    }

    public OnNeverRemindListener tryLoadData() {
        return neverListener;
    }

    public void setNeverListener(OnNeverRemindListener neverListener) {
        this.neverListener = neverListener;
    }
}
