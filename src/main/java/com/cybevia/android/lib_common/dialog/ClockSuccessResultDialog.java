/*
 * Shows a check-in result popup with a consecutive-day count and a flower gain, both passed as
 * ints through the fragment arguments. newInstance stores the two values, and initViews reads them
 * back and fills the two texts. The close button dismisses the dialog built in createDialog and
 * then calls the optional close listener. The back key is consumed, so the close button is the
 * user's way out.
 */
package com.cybevia.android.lib_common.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.base.BaseDialogFragment;

/**
 * 打卡完成展示Dialog
 */
public class ClockSuccessResultDialog extends BaseDialogFragment {
    //打卡天数
    private static final String KEY_SCORE = "score";
    //鲜花数
    private static final String KEY_FLOWER = "flower";
    //dialog
    private Dialog dialog;
    //天数
    private TextView dayText;
    //鲜花数量
    private TextView flowerNumText;
    //展示打卡数据
    private int score;
    //领取鲜花数
    private int flower;
    //关闭按钮回调
    private OnCloseListener closeListener;

    public void setCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public Dialog createDialog() {
        dialog = new Dialog(mContext, R.style.NormalDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.clocksuccess_result_dialog_layout);
        setupImmersive(dialog.getWindow());
        // 屏蔽键盘返回
        dialog.setOnKeyListener((dialog, keyCode, event) -> {
            //按返回键
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.clocksuccess_result_dialog_layout;
    }

    /**
     * The values go into the arguments Bundle rather than fields because arguments survive
     * fragment re-creation.
     */
    public static ClockSuccessResultDialog newInstance(int score, int flower) {
        ClockSuccessResultDialog dialog = new ClockSuccessResultDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SCORE, score);
        bundle.putInt(KEY_FLOWER, flower);
        dialog.setArguments(bundle);
        return dialog;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        if (getArguments() != null) {
            // Missing keys read as 0, so a fragment made with the no-arg constructor shows "+0"
            // and 0 days.
            score = getArguments().getInt(KEY_SCORE, 0);
            flower = getArguments().getInt(KEY_FLOWER, 0);
        }
        dayText = (TextView) findView(R.id.clock_success_result_day);
        flowerNumText = (TextView) findView(R.id.clock_success_result_flower_num);
        // For flower = 5 this shows "+5". For score = 3 the next line shows the day text with 3.
        flowerNumText.setText("+" + flower);
        dayText.setText("连续打卡" + score + "天");
        // Dismisses before notifying; closeListener is notified only when one is set.
        findView(R.id.clock_success_result_close).setOnClickListener(view1 -> {
            // Uses the dialog built in createDialog, so that method must have run before the
            // click. The listener receives the same dialog, already dismissed.
            dialog.dismiss();
            if (closeListener != null) {
                closeListener.onClose(dialog);
            }
        });
    }

    public interface OnCloseListener {
        public void onClose(Dialog dialog);
    }
}
