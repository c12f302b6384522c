/*
 * Runs the system settings screen: it shows the cache size and version name, and binds
 * once-per-second click handlers to the logout button, the update row and four setting items.
 * Logout resets app state and routes to the login screen. The update row asks the presenter for
 * version info, and the reply arrives in showSchool. Clearing cache empties the cache, the record
 * table and folder on the io thread, and clears web storage and cookies on the main thread. The
 * other items open customer service, a settings app or the system settings, and the privacy
 * agreement dialog.
 */
package com.pelnotro.better.module_mine.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding3.view.RxView;
import com.music.windowUtil.FloatWindowHelper;
import com.cybevia.android.lib_common.app.AppInitializer;
import com.cybevia.android.lib_common.app.AppRuntime;
import com.cybevia.android.lib_common.base.BaseFragment;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.dialog.PrivacyAgreementFragment;
import com.cybevia.android.lib_common.livedata.WebSocketLiveData;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.db.model.RuntimeInfo;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.AppUpdater;
import com.cybevia.android.lib_common.utils.AppUtils;
import com.cybevia.android.lib_common.utils.CacheUtils;
import com.cybevia.android.lib_common.utils.FileUtils;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.websocket.WebSocketManager;
import com.cybevia.android.lib_common.widget.qiyu.QiyuHelper;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.dialog.DialogFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * @describe：系统设置fragment
 */
public class SystemFragment extends BaseFragment<SchoolContract.View2, MentalArithmeticPresenter> implements SchoolContract.View2 {
    private ImageView    quitButton;
    private ConstraintLayout updateGroup;
    private ConstraintLayout firstItem;
    private ConstraintLayout secondItem;
    private ConstraintLayout thirdItem;
    private ConstraintLayout fourthItem;
    /**
     * Unlike the other views, this one is not private, so other classes in the package can reach
     * it.
     */
    TextView       cachePriceText;
    private TextView mVersion;
    /**
     * The annotation names the versionInfo URL under the user/v2 path, with no progress display.
     */
    @com.cybevia.mvp_annotation.MethodName(url = "versionInfo", path = "user/v2", isShowProgress = false)
    String vi;
    /**
     * Holds the privacy dialog while it is shown. Null means none is open, which showPrivacyDialog
     * uses to avoid opening a second one.
     */
    private PrivacyAgreementFragment pa;


    /**
     * Clears WebView storage and cookies. On API 21 and later, it removes session cookies and then
     * all cookies and flushes the change. Older versions remove cookies through the single-call
     * methods and sync through CookieSyncManager, which is created first so that getInstance has
     * an instance to return.
     */
    private void clearWebData() {
        WebStorage webStorage = WebStorage.getInstance();
        webStorage.deleteAllData();

        CookieSyncManager.createInstance(mContext);
        CookieManager cookieManager = CookieManager.getInstance();
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        // The work runs on the io scheduler, and results reach ClearCacheObserver on the main
        // thread. bindToLifecycle ties the subscription to the fragment's lifecycle.
        Observable.create((ObservableOnSubscribe<String>) subscriber -> {
            CacheUtils.clearAllCache(mContext);
            // A value is emitted only when the recomputed size text starts with the character 0.
            // Any other text emits nothing and never completes.
            if (CacheUtils.getTotalCacheSize(mContext).startsWith("0")) {
                subscriber.onNext(CacheUtils.getTotalCacheSize(mContext));
                subscriber.onComplete();
            }
            // This step runs whether or not a value was emitted, after onComplete when one was,
            // and still on the io thread.
            clearRecordDir();
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ClearCacheObserver(this));
    }

    /**
     * 联系客服
     */
    private void openCustomerService() {
        QiyuHelper.openService(mContext, null, null, null);
    }

    /**
     * 清除Record文件夹
     */
    private void clearRecordDir() {
        // Deletes every row of the record table in the app's DAO session, then the .Record
        // directory on disk.
        AppRuntime.getInstance().getDaoSession().getRecordDao().deleteAll();
        FileUtils.deleteDir(FileUtils.getDir(".Record"));
    }

    /***
     * 初始化控件
     */
    private void initViews() {
        quitButton = findView(R.id.system_btn);
        updateGroup = findView(R.id.system_update_group);
        firstItem = findView(R.id.system_constraint_item1);
        secondItem = findView(R.id.system_constraint_item2);
        thirdItem = findView(R.id.system_constraint_item3);
        fourthItem = findView(R.id.system_constraint_item4);
        mVersion = findView(R.id.system_version_tv);

        cachePriceText = findView(R.id.tv_cache_price);
        cachePriceText.setText(CacheUtils.getTotalCacheSize(mContext));
        mVersion.setText("最美课本 当前版本号：V" + AppUtils.getVersionName(mContext));

        // Clicks are bound only after every view is found, because bindClicks subscribes to each
        // of them.
        bindClicks();
    }

    @SuppressLint("CheckResult")
    private void bindClicks() {
        RxView.clicks(quitButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(obj -> {
            Dialog dialog = DialogFactory.createSimpleDialog(mContext, R.layout.popup_quit_register);
            ImageView mCancel = dialog.findViewById(R.id.btn_cancel);
            ImageView mConfirm = dialog.findViewById(R.id.btn_confirm);
            RxView.clicks(mConfirm).throttleFirst(1, TimeUnit.SECONDS).subscribe(obj1 -> {
                // Confirming logout stops the float window, re-initialises app state, closes the
                // web socket, clears its live data and resets the runtime info. It then routes to
                // the login activity and finishes this activity.
                FloatWindowHelper.getInstance().stop();

                AppInitializer.init(mContext);
                WebSocketManager.getInstance().close();
                WebSocketLiveData.getInstance().clear();
                DatabaseManager.getInstance().setRuntimeInfo(RuntimeInfo.create(mContext));
                ARouter.getInstance().build("/main/LoginNewActivity")
                        .navigation();
                mActivity.finish();
                dialog.dismiss();
            });
            RxView.clicks(mCancel).throttleFirst(1, TimeUnit.SECONDS).subscribe(obj1 -> dialog.dismiss());

        });
        //更新版本
        RxView.clicks(updateGroup).throttleFirst(1, TimeUnit.SECONDS).subscribe(obj -> {
            Map<String, String> map = new HashMap<>();
            // platformType is sent as the string "5", and the reply is handled in showSchool.
            map.put("platformType", String.valueOf(5));
            presenter.fetchSchool(map);
        });

        //联系客服
        RxView.clicks(firstItem).throttleFirst(1, TimeUnit.SECONDS).subscribe(r -> openCustomerService());

        //消除缓存
        RxView.clicks(secondItem).throttleFirst(1, TimeUnit.SECONDS).subscribe(obj -> {
            Dialog dialog = DialogFactory.createSimpleDialog(mContext, R.layout.popup_clear_cache);
            ImageView cancel = dialog.findViewById(R.id.btn_cancel);
            ImageView confirm = dialog.findViewById(R.id.btn_confirm);

            dialog.setCanceledOnTouchOutside(true);

            RxView.clicks(confirm).throttleFirst(1, TimeUnit.SECONDS).subscribe(obj1 -> {
                // Cache clearing starts asynchronously while web data is cleared at once on this
                // thread. The dialog closes right away, so cache clearing may still be running
                // after it is gone.
                clearCache();
                clearWebData();
                dialog.dismiss();
            });

            RxView.clicks(cancel).throttleFirst(1, TimeUnit.SECONDS).subscribe(obj2 -> dialog.dismiss());
        });

        //系统设置
        RxView.clicks(thirdItem).throttleFirst(1, TimeUnit.SECONDS).subscribe(obj -> {
            // Launches the settings app when its package is installed, and otherwise opens the
            // system Settings screen.
            boolean isInstall = AppUtils.isAppInstalled(mContext, "com.milalio.ai.settings");
            if (isInstall) {
                launchApp(mContext, "com.milalio.ai.settings");
            } else {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });
        //个人隐私协议
        RxView.clicks(fourthItem).throttleFirst(1, TimeUnit.SECONDS).subscribe(obj -> showPrivacyDialog(0));
    }

    /***
     * 版本更新
     * */
    @Override
    public void showSchool(DataBean RespBean) {
        // A null response and a non-matching comparison both show the same up-to-date toast, while
        // an empty version string returns without any message.
        if (RespBean != null) {
            String versionCode = AppUtils.getVersionName(mContext);
            String newVersionCode = RespBean.getVersionNum();
            if (StringUtils.isEmpty(newVersionCode)) {
                return;
            }
            // Only a result of exactly -1 opens the update dialog, and 0, 1 or any other value
            // shows the up-to-date toast.
            int b = StringUtils.compareVersion(newVersionCode, versionCode);
            if (b == -1) {
                new AppUpdater(this.getActivity(), RespBean.getDownUrl(), RespBean.getUpdateDescription(), newVersionCode, RespBean.getForceUpdate()).showVersionDialog();
            } else {
                ToastUtil.show(getActivity(), "已是最新版本", 2000);
            }
        } else {
            ToastUtil.show(getActivity(), "已是最新版本", 2000);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_system;
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initViews();
    }

    @Override
    protected MentalArithmeticPresenter createPresenter() {
        presenter = new MentalArithmeticPresenter();
        return presenter;
    }

    /**
     * The type is passed as the dialog's position. Clicks made while a dialog is open are ignored
     * until its cancel callback resets pa to null.
     */
    private void showPrivacyDialog(int type) {
        if (pa == null) {
            pa = PrivacyAgreementFragment.createWithPosition(type);
            pa.show(getActivity().getSupportFragmentManager(), null);
            pa.setCancelCallback(() -> pa = null);
        }
    }

    /**
     * Looks up the package's launch intent from the trimmed name, and starts nothing when no such
     * intent exists.
     */
    private static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName.trim());
        if (intent != null) {
            // NEW_TASK lets a non-activity context start it, SINGLE_TOP reuses an instance already
            // at the top, and NO_ANIMATION skips the transition.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivity(intent);
        }
    }
}
