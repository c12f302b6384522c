/*
 * Shows the clock-in success popup with the number of flowers earned. newInstance puts the count
 * into the arguments Bundle under FLOWER_NUM_KEY. initViews reads it back, displays it with a
 * leading plus sign, and then hands this dialog to a ClockInDelayTask that runs on a new
 * background thread.
 */
package com.pelnotro.better.module_mine.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.pelnotro.better.module_mine.R;

public class ClockInSuccessDialog extends BaseDialogFragment {
    private static final String FLOWER_NUM_KEY = "flowernum";
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int flowerNum;
    Dialog dialog;
    DismissListener dismissListener;

    @Override
    public Dialog createDialog() {
        dialog = new Dialog(mContext, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.clockin_dialog_success_layout);
        setupImmersive(dialog.getWindow());
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.clockin_dialog_success_layout;
    }

    public static ClockInSuccessDialog newInstance(int number) {
        ClockInSuccessDialog dialog = new ClockInSuccessDialog();
        Bundle args = new Bundle();
        args.putInt(FLOWER_NUM_KEY, number);
        dialog.setArguments(args);
        return dialog;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    protected void initViews(View v, Bundle dataBundle) {
        super.initViews(v, dataBundle);
        if (getArguments() != null) {
            // getInt returns 0 if the key is absent, for example when the instance was not built
            // by newInstance.
            flowerNum = getArguments().getInt(FLOWER_NUM_KEY);
        }
        TextView text = (TextView) findView(R.id.clock_in_success_flower_num);
        // A count of 5 is shown as "+5".
        text.setText("+" + flowerNum);
        // A new thread is started on every call to initViews.
        new Thread(new ClockInDelayTask(this)).start();
    }

    public interface DismissListener {
        void onDismiss(Dialog dialog);
    }
}
