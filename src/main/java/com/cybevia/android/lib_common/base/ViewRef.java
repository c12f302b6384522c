package com.cybevia.android.lib_common.base;

import java.lang.ref.WeakReference;

/**
 * Presenter 基类: holds the view between attachView (in the screen's onCreate) and detachView (in
 * its onDestroy). getView() is null outside that span, so callbacks that arrive late check it.
 */
public class ViewRef<V> extends BasePresenter {
    private WeakReference<V> viewRef;

    @SuppressWarnings("unchecked")
    public void attachView(BaseView view) {
        this.viewRef = new WeakReference<>((V) view);
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }
}
