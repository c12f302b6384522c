package com.pelnotro.better.module_home.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.BaseWebViewClient;

/**
 * SudokuWebActivity 中 WebView 的加载状态监听器。
 * <p>
 * 扩展 {@link BaseWebViewClient}，在 {@code onPageStarted} 时显示 Loading，
 * 在 {@code onPageFinished} 时隐藏 Loading。
 * </p>
 */
class SudokuWebViewClient extends BaseWebViewClient {
    /** 宿主 Activity，用于控制 Loading */
    final SudokuWebActivity activity;

    /**
     * context, empty and homeUrl go to the base class; this subclass only adds loading control on
     * the activity.
     */
    SudokuWebViewClient(SudokuWebActivity activity, Context context, EmptyLayout empty, String homeUrl) {
        super(context, empty, homeUrl);
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView app, String url) {
        // super runs first so the base handling is done before loading is hidden.
        super.onPageFinished(app, url);
        activity.hideLoading();
    }

    @Override
    public void onPageStarted(WebView app, String url, Bitmap b) {
        // super runs first so the base handling is done before loading is shown.
        super.onPageStarted(app, url, b);
        activity.showLoading();
    }
}
