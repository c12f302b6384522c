/*
 * Shows a no-network dialog that Back cannot close: cancel dismisses it, and confirm opens a fixed
 * settings package if it is installed, otherwise the system Settings screen. The override of
 * initViews(View, Bundle) finds the two text views and then calls the private initViews, which
 * binds throttled click handlers; the dialog stored by onCreateDialog is what cancel dismisses.
 * tryLoadData creates an instance with an empty arguments bundle.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding3.view.RxView;
import com.cybevia.android.lib_common.base.BaseDialogFragment;
import com.cybevia.android.lib_common.utils.AppUtils;
import com.pelnotro.learnbetter.module_main.R;

import java.util.concurrent.TimeUnit;

public class NotNetWorkFragment extends BaseDialogFragment {

    /**
     * Assigned in onCreateDialog; the cancel handler dismisses through it.
     */
    private Dialog dialog;
    private TextView cancelView;
    private TextView sureView;

    private void initViews() {
        bindListeners();
    }

    @SuppressLint("CheckResult")
    private void bindListeners() {
        // throttleFirst keeps one click per second on each view, so rapid taps neither dismiss
        // twice nor open settings repeatedly.
        RxView.clicks(cancelView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> dialog.dismiss());

        RxView.clicks(sureView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The package check comes first; launchApp also does nothing when the package
                    // has no launch intent.
                    if (AppUtils.isAppInstalled(mContext, "com.milalio.ai.settings")) {
                        launchApp(mContext, "com.milalio.ai.settings");
                    } else {
                        // Opening settings leaves this dialog showing.
                        startActivity(new Intent(Settings.ACTION_SETTINGS));
                    }
                });
    }

    /**
     * Static factory; the arguments bundle is empty.
     */
    public static NotNetWorkFragment tryLoadData() {
        NotNetWorkFragment fragment = new NotNetWorkFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);

        cancelView = (TextView) findView(R.id.not_net_work_dialog_cancel);

        sureView = (TextView) findView(R.id.not_net_work_dialog_sure);

        // Runs after both views are found, because binding dereferences them.
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(mContext, R.style.NormalDialogStyle);
        //通过Dialog取消标题，最好在setContentView前，不然会报错“requestFeature() must be called before adding content”
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_not_net_work);

        Window window = dialog.getWindow();
        setupImmersive(window);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //防止按返回键退出
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                // Other keys go on to default handling.
                return false;
            }
        });
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        // Same layout that onCreateDialog sets as the dialog content.
        return R.layout.fragment_not_net_work;
    }

    /**
     * 启动其他应用
     *
     * @param context     Context
     * @param packageName 包名
     */
    private static void launchApp(Context context, String packageName) {
        // getLaunchIntentForPackage returns null when the package is absent or has no launcher
        // activity, and then nothing starts.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName.trim());
        if (intent != null) {
            // NEW_TASK lets a non-activity context start the app, SINGLE_TOP reuses an instance
            // already on top, and NO_ANIMATION skips the transition.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivity(intent);
        }
    }
}
