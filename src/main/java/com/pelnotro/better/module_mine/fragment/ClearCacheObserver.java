/*
 * Observes the cache-clearing stream of SystemFragment: each emitted string is taken as the new
 * cache size and shown in the fragment's cache label after a completion toast.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.toast.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ClearCacheObserver implements Observer<String> {

    final SystemFragment fragment;
    ClearCacheObserver(SystemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(String cacheSize) {
        ToastUtil.show(fragment.mContext, "清理完成");
        fragment.cachePriceText.setText(cacheSize);
    }

    /**
     * Only onNext acts; completion and errors leave the screen as it is.
     */
    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onSubscribe(Disposable d) {

    }
}
