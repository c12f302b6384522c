/*
 * Opens a message's detail page in a dialog when a message item is clicked. It inflates the
 * dialog, stores its web view and empty layout on the fragment, initialises the web view and loads
 * the detail URL. It then reads the saved token and, for a non-empty URL, reloads the page through
 * loadWithToken and attaches web clients and a close handler.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.SharedPrefs;
import com.cybevia.android.lib_common.widget.web.BaseWebViewClient;
import com.cybevia.android.lib_common.widget.web.BaseWebChromeClient;
import com.cybevia.android.lib_common.widget.web.WebViewHelper;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.adapter.MessageCenterAdapter;
import com.pelnotro.better.module_mine.dialog.DialogFactory;

class MessageDetailClickListener implements MessageCenterAdapter.OnMessageClickListener {
    final MessageFragment fragment;

    MessageDetailClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessageClick(DataListBean data) {
        Dialog dialog = DialogFactory.createSimpleDialog(fragment.mContext, R.layout.popup_message_details);
        fragment.webView = dialog.findViewById(R.id.x5_web_message);
        fragment.emptyLayout = dialog.findViewById(R.id.web_empty_message);
        WebViewHelper.init(fragment.webView, fragment.mContext);
        fragment.webView.loadUrl(data.getDetailUrl());

        // The token is read from the userInfo preferences, and only whether it is present is
        // logged.
        SharedPrefs sharedPrefs = new SharedPrefs(fragment.mContext, "userInfo");
        String token = sharedPrefs.getString("token");
        // the token itself is not written to the log
        LogUtils.debugTag(fragment.TAG, "token===>" + (token != null ? "***" : "null"));
        // An empty detail URL returns here, so the dialog then gets no web clients and no close
        // handler.
        if (android.text.TextUtils.isEmpty(data.getDetailUrl())) {
            LogUtils.debug("当前url地址为空");
            return;
        }
        fragment.loadWithToken(data.getDetailUrl(), token, fragment.mContext);
        fragment.webView.setWebChromeClient(new BaseWebChromeClient(null));
        fragment.webView.setWebViewClient(new BaseWebViewClient(fragment.mContext, fragment.emptyLayout, data.getDetailUrl()));
        dialog.findViewById(R.id.ll_image_error).setOnClickListener(new DismissClickListener(this, dialog));
    }
}
