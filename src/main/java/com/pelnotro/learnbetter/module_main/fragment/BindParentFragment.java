/*
 * Shows the bind-parent step as a dialog and, on the enter button, closes it, opens the home
 * activity by route and finishes the hosting activity.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.jakewharton.rxbinding3.view.RxView;
import com.pelnotro.learnbetter.module_main.R;

import java.util.concurrent.TimeUnit;

/**
 * 绑定家长：注册流程的最后一页，"进入学习" 进入首页。
 */
public class BindParentFragment extends BaseDialogFragment {

    private Dialog dialog;

    public static BindParentFragment newInstance() {
        BindParentFragment fragment = new BindParentFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public Dialog createDialog() {
        dialog = new Dialog(mContext, R.style.LoadingDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getLayoutId());
        // NOT_TOUCH_MODAL lets touches outside the dialog's window reach the windows behind it.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        // Returning true for the back key consumes it, so back can't dismiss the dialog; other
        // keys pass on.
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> keyCode == KeyEvent.KEYCODE_BACK);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_parent;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        // throttleFirst keeps only the first click in each second, so a double tap can't start the
        // home activity twice.
        RxView.clicks(findView(R.id.main_bind_parent_enter_btn))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> {
                    dismiss();
                    ARouter.getInstance().build("/app/MainActivity").navigation();
                    // Finishing the host closes the screen that showed this dialog, so back from
                    // home doesn't return to it.
                    mActivity.finish();
                });
    }
}
