/*
 * Hands context, empty layout and url straight to BaseWebViewClient and keeps the owning
 * ChangelistWrongBookActivity in a package-visible field; it overrides nothing itself.
 */
package com.pelnotro.better.module_textbook.view;

import android.content.Context;

import com.cybevia.android.lib_common.widget.EmptyLayout;
import com.cybevia.android.lib_common.widget.web.BaseWebViewClient;

/**
 * 订正记录页面的 WebViewClient
 */
class ChangelistWebViewClient extends BaseWebViewClient {
    final ChangelistWrongBookActivity activity;

    ChangelistWebViewClient(ChangelistWrongBookActivity activity, Context context, EmptyLayout emptyLayout, String url) {
        super(context, emptyLayout, url);
        this.activity = activity;
    }
}
