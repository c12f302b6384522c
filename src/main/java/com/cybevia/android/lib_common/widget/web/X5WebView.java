package com.cybevia.android.lib_common.widget.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.Map;

/**
 * 网页视图 of the homework, agreement and game pages (the system WebView).
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Loads url sending headers (e.g. the login token) with the request. */
    public void loadUrlWithHeaders(String url, Map<String, String> headers, Context context) {
        loadUrl(url, headers);
    }
}
