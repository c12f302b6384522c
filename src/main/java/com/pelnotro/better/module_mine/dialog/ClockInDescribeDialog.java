/*
 * Shows a full-screen clock-in description dialog whose only control is a close icon.
 * onCreateDialog builds the styled, title-less window and sizes it. onCreateView then inflates the
 * layout and wires the close icon to dismiss the Dialog stored in the shared field, which
 * onCreateDialog must have set by the time the icon is tapped.
 */
package com.pelnotro.better.module_mine.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.utils.ScreenUtils;
import com.pelnotro.better.module_mine.R;

public class ClockInDescribeDialog extends BaseDialogFragment {
    private Dialog dialog;

    private void initViews(View v) {
        setupWindow();
        ImageView close = (ImageView) v.findViewById(R.id.iv_close);
        // The lambda reads the dialog field at click time, not when the listener is bound.
        close.setOnClickListener(view -> dialog.dismiss());
    }

    private void setupWindow() {
    }

    /**
     * Creates an instance with an empty arguments Bundle, so no data is passed in.
     */
    public static ClockInDescribeDialog tryLoadData() {
        ClockInDescribeDialog dialog = new ClockInDescribeDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(mContext, R.style.NormalDialogStyle);
        // Must come before setContentView, because requesting a window feature after content is
        // added throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.clockin_dialog_describe_layout);
        Window window = dialog.getWindow();
        setupImmersive(window);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is the full screen height (factor 1.0) cast to int, and the width matches the
        // parent.
        params.height = (int) (ScreenUtils.getScreenHeight(mContext) * 1.0);
        window.setAttributes(params);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.clockin_dialog_describe_layout, container, false);
        initViews(v);
        return v;
    }
}
