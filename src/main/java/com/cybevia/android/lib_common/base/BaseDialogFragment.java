/*
 * Base dialog fragment that binds a screen's lifecycle to the event bus and an optional presenter,
 * and answers BaseView calls for it. onAttach keeps the context and, when the host is a
 * BaseActivity, that activity. onCreate registers on the bus and attaches the presenter.
 * onViewCreated records the content root that findView searches, then calls initViews, and
 * onDestroy undoes the registration and the attachment. Loading calls go to the host BaseActivity
 * and errors become a short toast.
 */
package com.cybevia.android.lib_common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cybevia.android.lib_common.event.EventBus;
import com.cybevia.android.lib_common.toast.ToastUtil;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

/**
 * dialog fragment 基类: the dialog comes from createDialog() (else the default one), the content
 * from getLayoutId() (else what the dialog was given); initViews runs once the content exists.
 */
public abstract class BaseDialogFragment<V extends BaseView, P extends BasePresenter> extends ViewFinderDialogFragment implements BaseView,
        RequestCallback, ExplainReasonCallbackWithBeforeParam, ForwardToSettingsCallback {

    public final String TAG = getClass().getSimpleName();
    /**
     * mContext and context hold the same attach context; showError checks mContext, so before
     * onAttach an error is only logged.
     */
    public Context mContext;
    public Context context;
    public Activity activity;
    /**
     * Stays null when the host is not a BaseActivity, which turns showLoading and hideLoading into
     * no-ops.
     */
    public BaseActivity mActivity;
    public P presenter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
        this.context = context;
        this.activity = getActivity();
        if (activity instanceof BaseActivity) {
            mActivity = (BaseActivity) activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Its @Subscribe methods receive the events posted on the bus, as the activity's do.
        EventBus.getInstance().register(this);
        // A presenter set before onCreate is kept; createPresenter only fills a null field, and it
        // may itself return null.
        if (presenter == null) {
            presenter = createPresenter();
        }
        // P is bounded by BasePresenter, not ViewRef, so only a ViewRef presenter receives the
        // view; the instanceof test also skips a null presenter.
        if (presenter instanceof ViewRef) {
            ((ViewRef<?>) presenter).attachView(this);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = createDialog();
        // A null from createDialog falls back to the superclass's dialog.
        return dialog != null ? dialog : super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Shown as a dialog (no container) the layout goes into a frame, which keeps its root's size
        // when the dialog's setContentView gives the frame MATCH_PARENT.
        return getLayoutId() == 0 ? null : container != null ? inflater.inflate(getLayoutId(), container, false)
                : inflater.inflate(getLayoutId(), new FrameLayout(inflater.getContext()), true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before initViews so findView inside initViews searches this content rather than
        // relying on getView().
        rootView = view;
        initViews(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate, and detachView with attachView, so presenter
        // callbacks that arrive later see a null view.
        EventBus.getInstance().unregister(this);
        if (presenter instanceof ViewRef) {
            ((ViewRef<?>) presenter).detachView();
        }
    }

    public Dialog createDialog() {
        return null;
    }

    @LayoutRes
    protected int getLayoutId() {
        return 0;
    }

    protected P createPresenter() {
        return null;
    }

    protected void initViews(View view, Bundle savedInstanceState) {
    }

    /**
     * Full screen without status or navigation bar, as the pad screens are; the bars stay hidden
     * after a swipe brings them back (IMMERSIVE_STICKY).
     */
    public void setupImmersive(Window window) {
        // A null window is ignored, so callers need not check it.
        if (window == null) {
            return;
        }
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The immersive flags exist from API 19 (KITKAT); below it only FLAG_FULLSCREEN applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public void showLoading() {
        if (mActivity != null) {
            mActivity.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mActivity != null) {
            mActivity.hideLoading();
        }
    }

    @Override
    public void showError(int errorCode, String errorMessage) {
        LogUtils.info(TAG, "showError " + errorCode + " " + errorMessage);
        if (mContext != null) {
            ToastUtil.showShort(mContext, errorMessage);
        }
    }

    /**
     * No-op by default; subclasses that report an action's outcome override it.
     */
    @Override
    public void showResult(boolean actionSuccess, String rejectResultMessageIfFailed) {
    }

    @Override
    public void showException(Throwable throwable) {
        LogUtils.info(TAG, "showException " + throwable);
    }

    /**
     * Empty PermissionX callbacks; a subclass overrides the ones it needs when it passes this
     * fragment as a request's callback.
     */
    @Override
    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
    }

    @Override
    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList, boolean beforeRequest) {
    }

    @Override
    public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
    }
}
