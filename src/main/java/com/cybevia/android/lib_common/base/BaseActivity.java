/*
 * Provides the common base for the app's activities. onCreate sets a shared frame layout, inserts
 * the subclass layout into it, applies window flags, creates and attaches a presenter, then hands
 * off to initData. The frame supplies a throttled back button, a back-to-main button and a
 * network-error overlay that refreshNetworkState toggles. The most recently resumed instance is
 * the WebSocket listener: it sends an auth packet on open and dispatches incoming messages by type
 * to LiveData, preferences and a logout dialog. Helper methods wrap fragment transactions, the
 * loading dialog, analytics calls and vendor dark status bar tweaks done through reflection.
 */
package com.cybevia.android.lib_common.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.bean.WebSocketBean;
import com.cybevia.android.lib_common.manager.ActivityTracker;
import com.cybevia.android.lib_common.app.UserPreferences;
import com.cybevia.android.lib_common.net.DatabaseManager;
import com.cybevia.android.lib_common.db.model.RuntimeInfo;
import com.cybevia.android.lib_common.dialog.LoadDialog;
import com.cybevia.android.lib_common.dialog.LoginOutDialogFragment;
import com.cybevia.android.lib_common.event.EventBus;
import com.cybevia.android.lib_common.http.mode.GsonHelper;
import com.cybevia.android.lib_common.livedata.MusicStatusLiveData;
import com.cybevia.android.lib_common.livedata.WebSocketLiveData;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.AppContextUtils;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.cybevia.android.lib_common.websocket.WebSocketCallback;
import com.cybevia.android.lib_common.websocket.WebSocketManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

/**
 * activity 基类
 */
public abstract class BaseActivity<V extends BaseView, P extends ViewRef<V>> extends RxAppCompatActivity implements BaseView, WebSocketCallback, RequestCallback, ExplainReasonCallback, ForwardToSettingsCallback, ExplainReasonCallbackWithBeforeParam {

    /**
     * Simple name of the runtime subclass, so each subclass logs under its own name.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * Both point at this instance but are only assigned in onCreate after setContentView. Before
     * that they are null, so handleNoNetwork, showLoading and logEvent depend on onCreate having
     * run.
     */
    public Activity activity;
    public Context context;
    /**
     * Set either by a subclass before onCreate reaches the presenter step or by createPresenter.
     * It is attached in onCreate and detached in onDestroy.
     */
    public P presenter;

    /**
     * Computed once when the class loads and shared by all instances. It stays false if the
     * reflective property lookup throws.
     */
    private static boolean miuiDarkStatusBarSupported = false;
    /**
     * Views from base_layout, looked up by bindViews. They stay null when getLayoutId returns 0,
     * because the overridden setContentView that calls bindViews is then never reached.
     */
    private ConstraintLayout baseParentLayout;
    private ConstraintLayout networkErrorLayout;
    private ImageView backButton;
    private ImageView networkErrorRefreshButton;
    private ImageView backToMainView;
    private LoadDialog loadDialog;
    /**
     * Set only on the DataBinding path of setContentView and unbound in onDestroy.
     */
    private ViewDataBinding binding;

    @SuppressLint("InlinedApi")
    private int getStatusBarMode() {
        // Picks one of four outcomes: 0 none, 1 MIUI, 2 Flyme, 3 the platform light status bar
        // flag. The Flyme test already writes the dark flag when it succeeds, and the mode 3
        // branch already sets the visibility flags. Those changes therefore take effect during
        // detection, and applyStatusBarMode repeats them.
        int statusBarSetProcess = 0;
        if (Build.VERSION.SDK_INT >= 19) {
            if (miuiDarkStatusBarSupported) {
                //咱们的优先级一号是MIUI
                statusBarSetProcess = 1;
            } else if (setFlymeDarkStatusBar(getWindow(), true)) {
                //优先级二就是FlymeOS咯
                statusBarSetProcess = 2;
            } else if (Build.VERSION.SDK_INT >= 23) {
                //最后是比较跟谷歌的AndroidNative方式
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                //系统控件风格改变
                statusBarSetProcess = 3;
            }
        }
        return statusBarSetProcess;
    }

    @SuppressLint("CheckResult")
    private void bindViews() {
        // These ids live in base_layout, so this must run after base_layout is the content view.
        // onCreate ensures that by setting it before calling the overridden setContentView.
        baseParentLayout = findViewById(R.id.base_parent_cl);
        backToMainView = findViewById(R.id.base_back_to_main);
        backButton = findViewById(R.id.base_back);
        networkErrorLayout = findViewById(R.id.base_network_error_cl);
        networkErrorRefreshButton = findViewById(R.id.base_network_error_refresh_btn);

        // 防抖：1 秒内只响应一次返回点击
        com.jakewharton.rxbinding3.view.RxView.clicks(backButton).throttleFirst(1L, TimeUnit.SECONDS).subscribe(throttleRefresh -> finish());

    }

    @SuppressLint("PrivateApi")
    private void setMiuiDarkStatusBar() {
        if (miuiDarkStatusBarSupported) {
            final Class<? extends Window> clazz = getWindow().getClass();
            // Reads the vendor flag constant from a hidden LayoutParams class and passes it to
            // setExtraFlags as both value and mask, which turns on just that bit. Any reflection
            // failure is printed and leaves the window unchanged.
            try {
                int darkModeFlag;
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                //状态栏字体设为深色
                extraFlagField.invoke(getWindow(), darkModeFlag, darkModeFlag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    static {
        // Reads the vendor UI version through the hidden SystemProperties.get and compares it as a
        // string. For example, "V8" counts as supported because '8' sorts after '6'. Support is
        // further limited to SDK levels below N.
        try {
            Class<?> spClass = Class.forName("android.os.SystemProperties");
            Method getMethod = spClass.getDeclaredMethod("get", String.class);
            String miuiInfo = (String) getMethod.invoke(spClass, "ro.miui.ui.version.name");
            miuiDarkStatusBarSupported = miuiInfo.compareTo("V6") >= 0 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works only below SDK N and with a non-null window. It reads the flag bit and the current
     * meizuFlags value through reflection, sets or clears the bit, and writes the attributes back.
     * It returns true only when all of that succeeded, which getStatusBarMode uses as its Flyme
     * test.
     */
    public static boolean setFlymeDarkStatusBar(Window window, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            boolean result = false;
            if (window != null) {
                try {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    darkFlag.setAccessible(true);
                    meizuFlags.setAccessible(true);
                    int bit = darkFlag.getInt(null);
                    int value = meizuFlags.getInt(lp);
                    // Example: with value 0b0100 and bit 0b0001, dark gives 0b0101 and light gives
                    // 0b0100, leaving other bits untouched.
                    if (dark) {
                        value |= bit;
                    } else {
                        value &= ~bit;
                    }

                    meizuFlags.setInt(lp, value);
                    // The modified LayoutParams only take effect once passed back through
                    // setAttributes.
                    window.setAttributes(lp);
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return result;
        } else {
            return false;
        }
    }

    /**
     * Hook read by setupImmersiveMode; subclasses return false to keep the normal system bars.
     */
    protected boolean isImmersiveEnabled() {
        return true;
    }

    protected void setupImmersiveMode() {
        if (!isImmersiveEnabled()) {
            return;
        }
        // Hides the status bar at the window level; the decor flags below also hide the navigation
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // KITKAT (19) and later use immersive sticky, so bars swiped into view hide again by
        // themselves. Older levels fall back to low profile, which only dims the bars.
        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                : View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LOW_PROFILE;
        getWindow().getDecorView().setSystemUiVisibility(flag);

        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                new ImmersiveUiListener(this)
        );

    }

    /**
     * Default visibility of the back-to-main button, applied in setContentView and whenever the
     * network overlay is hidden.
     */
    protected boolean isBackToMainVisible() {
        return true;
    }

    /**
     * Empty defaults for the view and permission callbacks; subclasses override only the ones they
     * need.
     */
    @Override
    public void showResult(boolean actionSuccess, String rejectResultMessageIfFailed) {

    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {

    }

    /**
     * 权限申请解释原因回调
     *
     * @param cb          回调作用域
     * @param grantedList 权限列表
     */
    @Override
    public void onExplainReason(com.permissionx.guolindev.request.ExplainScope cb, List<String> grantedList) {

    }

    /**
     * 权限申请解释原因回调
     *
     * @param cb          回调作用域
     * @param deniedPerms 被拒绝的权限
     */
    @Override
    public void onExplainReason(com.permissionx.guolindev.request.ExplainScope cb, List<String> deniedPerms, boolean everMoreDenied) {

    }

    /**
     * 权限申请回调
     *
     * @param chain          回调作用域
     * @param deniedPermList 被拒绝的权限
     */
    @Override
    public void onForwardToSettings(com.permissionx.guolindev.request.ForwardScope chain, List<String> deniedPermList) {

    }

    public boolean handleNoNetwork() {
        // Returns true and shows a toast with duration 2000 when offline, so callers can return
        // early. It uses context, which is null until onCreate has run.
        if (!NetworkUtils.isNetworkConnected()) {
            ToastUtil.show(context, context.getResources().getString(R.string.something_went_wrong_text), 2000);
            return true;
        }
        return false;
    }

    /**
     * 创建返回到首页的点击监听器
     * 子类可以重写此方法来自定义行为
     * 
     * @return View.OnClickListener
     */
    protected View.OnClickListener createBackToMainClickListener() {
        // The default target is the route /app/MainActivity, resolved through ARouter.
        // setContentView installs whatever this returns on the back-to-main button.
        return v -> {
            // 默认行为：跳转到主页
            ARouter.getInstance().build("/app/MainActivity").navigation();
        };
    }

    /**
     * 处理返回导航
     * 如果 Fragment BackStack 有多个 Fragment，则返回上一个 Fragment
     * 否则关闭 Activity
     */
    protected void popBackStackOrFinish() {
        // With two entries the top one is popped; with one entry the activity finishes instead.
        // The bottom back-stack fragment is therefore never popped on its own.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    /**
     * Default retry handler only logs. refreshNetworkState wires it to the overlay's refresh
     * button, and subclasses override it to reload.
     */
    protected void onNetworkRetryClick(View view) {
        LogUtils.info(TAG, "点击了网络重试按钮");
    }

    /**
     * 获取布局ID
     *
     * @return 布局ID
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 初始化数据，在 onCreate 末尾调用
     *
     * @param savedInstanceState 保存的状态
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * Hook run in onCreate after the layout and immersive flags are in place, but before the
     * presenter is created and initData runs.
     */
    protected void onBeforeInit() {
    }

    /**
     * 根据系统类型设置深色状态栏
     */
    @SuppressLint("InlinedApi")
    protected void applyStatusBarMode() {
        // Applies the dark status bar style for the mode found by getStatusBarMode; mode 0 leaves
        // the window as it is.
        switch (getStatusBarMode()) {
            case 1:
                setMiuiDarkStatusBar();
                break;
            case 2:
                setFlymeDarkStatusBar(getWindow(), true);
                break;
            case 3:
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                break;
            default:
                break;
        }
    }

    protected void disableAutofill() {
        // Autofill flags exist from API 26 (O). NO_EXCLUDE_DESCENDANTS removes the whole view tree
        // from autofill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(
                    View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }

    /**
     * 子类可重写此方法，返回该 Activity 的 Presenter
     *
     * @return Presenter
     */
    protected P createPresenter() {
        // Called in onCreate only when presenter is still null.
        return null;
    }

    /**
     * 是否需要使用 dataBindingUtil
     *
     * @return 是否使用 DataBinding 绑定布局
     */
    protected boolean useDataBinding() {
        // When true, setContentView inflates the layout through DataBindingUtil and getBinding
        // returns the result.
        return false;
    }

    protected <T extends ViewDataBinding> T getBinding() {
        // Unchecked cast to whatever type the caller expects. It returns null unless
        // useDataBinding is true and a layout was set.
        return (T) binding;
    }

    public void closeActivity() {
        // Skips finish when the activity is already finishing, so repeated calls do not run finish
        // twice.
        if (!this.isFinishing()) {
            finish();
        }

    }

    @Override
    public void showError(int errorCode, String errorMessage) {
        // Logs the class name, message and code, then shows the message as a short toast.
        LogUtils.info("onFail", getLocalClassName() + errorMessage + "Code:" + errorCode);
        ToastUtil.showShort(context, errorMessage);
    }

    @Override
    public void finish() {
        // The dialog is dismissed here directly because, once the activity is finishing,
        // hideLoading's isFinishing check stops it from dismissing. That includes the hideLoading
        // call in onDestroy.
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
        super.finish();
    }

    protected boolean isFullScreen() {
        return false;
    }

    public boolean refreshNetworkState() {


        // Returns true while offline. The overlay is only raised on the change from hidden to
        // visible, and while it is up the back-to-main button is hidden. Going online hides the
        // overlay and restores that button according to isBackToMainVisible. This needs the base
        // views, which stay null when no layout was set.
        LogUtils.info(TAG, "isNetwork" + NetworkUtils.isNetworkConnected());
        if (!NetworkUtils.isNetworkConnected()) {
            if (networkErrorLayout.getVisibility() == View.GONE) {
                networkErrorLayout.setVisibility(View.VISIBLE);
                networkErrorLayout.bringToFront();
                backToMainView.setVisibility(View.GONE);

                // Set here rather than in bindViews, so the retry handler is reattached each time
                // the overlay appears.
                networkErrorRefreshButton.setOnClickListener(this::onNetworkRetryClick);
            }

            return true;
        } else {
            if (networkErrorLayout.getVisibility() == View.VISIBLE) {
                networkErrorLayout.setVisibility(View.GONE);
                backToMainView.setVisibility(isBackToMainVisible() ? View.VISIBLE : View.GONE);
                backToMainView.bringToFront();
            }

        }

        return false;
    }

    /**
     * 是否启用切换效果
     *
     * @return 默认 true
     */
    protected boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item closes the activity; the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            closeActivity();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. base_layout must be the content view before
        // setContentView(getLayoutId()), so the override can find base_parent_cl. The presenter
        // must be attached before initData, so subclasses can use it there.
        super.onCreate(savedInstanceState);
        LogUtils.info("lifecycle", " >>>" + getLocalClassName() + "  onCreate <<<");

        EventBus.getInstance().register(this);
        // Calls the superclass version directly to bypass this class's own override, which expects
        // base_layout to be present already.
        super.setContentView(R.layout.base_layout);

        // 禁用自动填充功能
        disableAutofill();

        // A layout id of 0 skips inflation and bindViews entirely, leaving the base view fields
        // null.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        context = this;
        activity = this;

        setupImmersiveMode();
        onBeforeInit();

        // A subclass may assign presenter itself before this point; createPresenter is only the
        // fallback.
        if (presenter == null) {
            presenter = createPresenter();
        }

        if (presenter != null) {
            presenter.attachView(this);
        }

        initData(savedInstanceState);

        // Registered last, after initData, and unregistered in onDestroy.
        ActivityTracker.getInstance().register(this);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics agent can track the session.
        MobclickAgent.onResume(this);
        // The most recently resumed activity receives the callbacks, including the first onOpen of
        // a connection still opening.
        WebSocketManager.getInstance().setListener(this);
        LogUtils.info("lifecycle", " >>>" + getLocalClassName() + "  onResume <<<");

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down what onCreate set up: releases the binding, unregisters from the tracker,
        // detaches the presenter, closes any loading dialog and leaves the event bus.
        if (binding != null) {
            binding.unbind();
        }

        LogUtils.info("lifecycle", " >>>" + getLocalClassName() + "  onDestroy <<<");

        ActivityTracker.getInstance().unregister(this);
        final int sdk = Build.VERSION.SDK_INT;

        if (this.presenter != null) {
            this.presenter.detachView();
        }

        // hideLoading does nothing while the activity is finishing. This call therefore only
        // dismisses the dialog when the activity is destroyed without finish, such as on a
        // configuration change.
        this.hideLoading();
        EventBus.getInstance().unregister(this);
    }

    public void logEvent(String eventId) {
        LogUtils.info("Project", "eventId====>" + eventId);
        // Logs the event id, then forwards it to the analytics agent using the activity context.
        MobclickAgent.onEvent(context, eventId);
    }

    @Override
    public void showLoading() {
        try {
            // The dialog is created once and reused. It is only shown when the activity is not
            // finishing and the dialog is not already showing; any exception while showing is
            // printed instead of thrown.
            if (loadDialog == null) {
                loadDialog = new LoadDialog(this, true);
            }
            if (activity != null && !activity.isFinishing() && !this.loadDialog.isShowing()) {
                loadDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {

        // Does nothing once the activity is finishing; finish() covers that case itself.
        if (activity != null && this.loadDialog != null && !activity.isFinishing() && this.loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void showException(Throwable throwable) {
        LogUtils.info(getLocalClassName() + "---" + throwable);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar up arrow through the regular back handling.
        onBackPressed();
        return true;
    }

    @Override
    public void setContentView(int layoutId) {
        // Only the layoutId overload is overridden. Instead of replacing the content, it rebinds
        // the base views and adds the inflated layout as a full-size child of base_parent_cl. Each
        // call runs bindViews again, which adds another throttled back-button subscription.
        bindViews();
        if (baseParentLayout != null) {
            // The layout is inflated with no parent, so its root's own layout params are dropped
            // and the MATCH_PARENT params passed to addView apply instead.
            if (useDataBinding()) {
                binding = DataBindingUtil.bind(((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutId, null));
                baseParentLayout.addView(binding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            } else {
                baseParentLayout.addView(getLayoutInflater().inflate(layoutId, null), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }


        // Runs even when base_parent_cl was not found, so base_layout must contain
        // base_back_to_main.
        backToMainView.setVisibility(isBackToMainVisible() ? View.VISIBLE : View.GONE);
        backToMainView.bringToFront();
        LogUtils.info(TAG, "isNeed" + isBackToMainVisible());
        // 使用可重写的方法创建点击监听器
        backToMainView.setOnClickListener(createBackToMainClickListener());
    }

    /**
     * Returns the first visible fragment in the order the FragmentManager lists them, or null when
     * none is visible.
     */
    public Fragment getVisibleFragment() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }

        return null;
    }

    /**
     * All fragment helpers below reject a null fragment, tag it with its simple class name and
     * commit allowing state loss. They may be called after onSaveInstanceState, at the risk of the
     * change being lost on restore.
     */
    protected void addFragment(BaseFragment fragment, @IdRes int containerId) {
        AppContextUtils.requireNonNull(fragment);
        getSupportFragmentManager()
                .beginTransaction()
                .add(
                        containerId,
                        fragment,
                        fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    public void setBackToMainVisible(boolean visible) {
        if (backToMainView != null) {
            backToMainView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only enter and exit animations are set, so popping this entry runs without animation.
     */
    protected void replaceFragmentWithAnimation(BaseFragment fragment, @IdRes int containerId) {
        AppContextUtils.requireNonNull(fragment);
        getSupportFragmentManager();
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.in_from_left, R.anim.out_to_right)
                .replace(
                        containerId,
                        fragment,
                        fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * The back-stack entry uses the class simple name, so popBackStack reverses this replace.
     */
    protected void replaceFragmentWithBackStack(BaseFragment fragment, @IdRes int containerId) {
        AppContextUtils.requireNonNull(fragment);//判空
        getSupportFragmentManager();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(
                        containerId, //容器ID，表示要将Fragment放置在哪个视图容器中
                        fragment,    //要添加或替换的Fragment
                        fragment.getClass().getSimpleName()) //Fragment的标签，用于在返回栈时查找Fragment
                .addToBackStack(fragment.getClass().getSimpleName()) //将事务添加到返回栈
                .commitAllowingStateLoss(); //提交事务
    }
    //替换但不加入返回栈
    protected void replaceFragmentNoBackStack(BaseFragment fragment, @IdRes int containerId) {
        // Without a back-stack entry, back navigation cannot bring the replaced fragment back.
        AppContextUtils.requireNonNull(fragment);
        getSupportFragmentManager();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(
                        containerId,
                        fragment,
                        fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * All four animations are set, so the reverse slide also plays when this entry is popped.
     */
    protected void addFragmentWithAnimation(BaseFragment fragment, @IdRes int containerId) {
        AppContextUtils.requireNonNull(fragment);
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right)
                .add(
                        containerId,
                        fragment,
                        fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * Adds on top of whatever the container holds, keeping the earlier fragment in place
     * underneath.
     */
    protected void addFragmentToBackStack(BaseFragment fragment, @IdRes int containerId) {
        AppContextUtils.requireNonNull(fragment);
        getSupportFragmentManager()
                .beginTransaction()
                .add(
                        containerId,
                        fragment,
                        fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    protected void removeFragment(BaseFragment fragment) {
        AppContextUtils.requireNonNull(fragment);
        getSupportFragmentManager()
                .beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Hide and show keep the fragment added and only toggle whether its view is visible.
     */
    protected void hideFragment(BaseFragment fragment) {
        AppContextUtils.requireNonNull(fragment);
        getSupportFragmentManager()
                .beginTransaction()
                .hide(fragment)
                .commitAllowingStateLoss();
    }

    protected void showFragment(BaseFragment fragment) {
        AppContextUtils.requireNonNull(fragment);
        getSupportFragmentManager()
                .beginTransaction()
                .show(fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onConnectFailed() {
        LogUtils.info(TAG, "webSocket连接失败！");
    }

    @Override
    public void onOpen(Response response) {
        LogUtils.info(TAG, "webSocket连接成功！");
        // Auth state lives in UserPreferences, where 0 means not yet authenticated. It is set to 1
        // before sending, so later opens skip the packet while it stays 1; a server reply of type
        // 1 sets it again.
        if (UserPreferences.getInstance().getWebSocketType() == 0) {
            LogUtils.info(TAG, "未鉴权");
            //未鉴权则鉴权，
            UserPreferences.getInstance().setWebSocketType(1);
            // Sends a WebSocketBean of type 1 carrying the stored token, serialized to JSON.
            WebSocketManager.getInstance().sendText(
                    GsonHelper.getInstance().toJson(
                            new WebSocketBean(1, UserPreferences.getInstance().getToken(), 0)));
        } else {
            LogUtils.info(TAG, "已鉴权");
        }
    }

    @Override
    public void onMessage(String message) {
        LogUtils.info(TAG, "webSocket连接返回值===>" + message);

        //会封装到webSocketBean内
        WebSocketBean webSocketBean = GsonHelper.getInstance().fromJson(message, WebSocketBean.class);

        // Dispatches on the bean's type: 2 forces logout, 1 confirms auth, 3 forwards a message id
        // and 4 replaces the stored token. Other types are only logged.
        if (webSocketBean.getType() == 2) {
            // Type 2 sets the music status to 3 and resets it, then shows the logout dialog with
            // the message time parsed as a long. A non-numeric time throws NumberFormatException.
            MusicStatusLiveData.getInstance().setValue(3);
            MusicStatusLiveData.getInstance().reset();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(LoginOutDialogFragment.newInstance(Long.parseLong(webSocketBean.getTime())), "webSocketFragmentTag")
                    .commitAllowingStateLoss();
            return;
        } else if (webSocketBean.getType() == 1) {
            LogUtils.info(TAG, "鉴权成功");
            UserPreferences.getInstance().setWebSocketType(1);
        } else if (webSocketBean.getType() == 3) {
            String messageID = webSocketBean.getMessage();
            LogUtils.info(TAG, "MessageId====>" + messageID);
            // Null ids are dropped, so observers only receive real values.
            if (messageID != null) {
                WebSocketLiveData.getInstance().setValue(messageID);
            }

        } else if (webSocketBean.getType() == 4) {
            String messageID = webSocketBean.getMessage();

            LogUtils.info(TAG, "接收到登录讯息");
            //清除空白字符及*号
            String finalMessage = messageID.replaceAll("[\\s*\t\n\r]", "");

            // For example, " ab*c" becomes "abc". That text is stored as the token, and a fresh
            // RuntimeInfo is then saved to the database.
            UserPreferences.getInstance().setToken(finalMessage);
            DatabaseManager.getInstance().save(RuntimeInfo.create(context));
        }


    }

    @Override
    public void onClosed(int code, String reason) {
        LogUtils.info(TAG, "webSocket连接关闭！");

    }


}
