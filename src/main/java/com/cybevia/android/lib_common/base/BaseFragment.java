/*
 * Base fragment that binds a screen's lifecycle to the event bus and a presenter, and answers
 * BaseView calls for it. onAttach keeps the context and any BaseActivity host, and onCreate
 * registers on the bus and attaches the presenter. onViewCreated records the root for findView,
 * then runs initViews and loadData in that order; onDestroy unregisters and detaches. It also
 * offers helpers that empty Glide's memory and disk caches.
 */
package com.cybevia.android.lib_common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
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
 * fragment 基类: inflates getLayoutId(), creates and attaches the presenter, then calls
 * initViews and loadData once the view exists.
 */
public abstract class BaseFragment<V extends BaseView, P extends ViewRef<V>> extends ViewFinderFragment implements BaseView,
        RequestCallback, ExplainReasonCallbackWithBeforeParam, ForwardToSettingsCallback {

    public final String TAG = getClass().getSimpleName();
    public Context mContext;
    public Context context;
    public BaseActivity mActivity;
    /**
     * Typed as a ViewRef, so it can be attached directly; a subclass may set it before onCreate to
     * skip createPresenter.
     */
    public P presenter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
        this.context = context;
        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            mActivity = (BaseActivity) activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Its @Subscribe methods receive the events posted on the bus, as the activity's do.
        EventBus.getInstance().register(this);
        if (presenter == null) {
            presenter = createPresenter();
        }
        // Unlike BaseDialogFragment, no instanceof is needed because P extends ViewRef; only a
        // null presenter is skipped.
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // manager adds the view itself.
        return getLayoutId() == 0 ? null : inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before initViews so findView works inside initViews and loadData.
        rootView = view;
        initViews(savedInstanceState);
        // Runs after initViews, so loadData can use the views initViews has set up.
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
        if (presenter != null) {
            // Paired with attachView in onCreate; afterwards getView() returns null for callbacks
            // that arrive late.
            presenter.detachView();
        }
    }

    @LayoutRes
    protected int getLayoutId() {
        // 0 means no layout, and onCreateView then returns null.
        return 0;
    }

    protected P createPresenter() {
        return null;
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void loadData() {
    }

    /** Empties Glide's memory cache of decoded images. */
    public void clearMemoryCache() {
        // Before onAttach mContext is null and both cache helpers do nothing.
        if (mContext != null) {
            Glide.get(mContext).clearMemory();
        }
    }

    /** Empties Glide's disk cache (on a worker thread, as Glide requires). */
    public void clearDiskCache() {
        if (mContext != null) {
            // The thread holds the application context rather than the fragment's context.
            final Context appContext = mContext.getApplicationContext();
            // Each call starts a new thread, so the disk cache may still be being cleared when
            // this method returns.
            new Thread(() -> Glide.get(appContext).clearDiskCache(), "clear-disk-cache").start();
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
        // Without a context the error is only logged.
        if (mContext != null) {
            ToastUtil.showShort(mContext, errorMessage);
        }
    }

    @Override
    public void showResult(boolean actionSuccess, String rejectResultMessageIfFailed) {
    }

    @Override
    public void showException(Throwable throwable) {
        LogUtils.info(TAG, "showException " + throwable);
    }

    @Override
    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
    }

    @Override
    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList, boolean beforeRequest) {
    }

    /**
     * Empty PermissionX callbacks for subclasses to override as needed.
     */
    @Override
    public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
    }
}
