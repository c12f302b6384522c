package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.utils.LogUtils;
import com.cybevia.android.lib_common.utils.SharedPrefs;
import com.cybevia.android.lib_common.widget.web.X5ViewClient;
import com.cybevia.android.lib_common.widget.web.X5ChromeClient;
import com.cybevia.android.lib_common.widget.web.X5WebConfigurer;
import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.adapter.MessageCenterAdapter;
import com.pelnotro.better.module_mine.dialog.DialogFactory;

/**
 * Builds a new detail dialog for each tapped message and stores its web and empty views on the
 * fragment, replacing the earlier ones.
 */
class MessageDetailClickListener implements MessageCenterAdapter.OnMessageClickListener {
    final MessageFragment fragment;

    MessageDetailClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessageClick(DataListBean data) {
        Dialog dialog = DialogFactory.createDialog(fragment.mContext, R.layout.popup_message_details);
        fragment.mWebView = dialog.findViewById(R.id.x5_web_message);
        fragment.mEmptyView = dialog.findViewById(R.id.web_empty_message);
        X5WebConfigurer.setup(fragment.mWebView, fragment.mContext);
        fragment.mWebView.loadUrl(data.getDetailUrl());

        SharedPrefs sharedPrefs = new SharedPrefs(fragment.mContext, "userInfo");
        String token = sharedPrefs.getString("token");
        // the token itself is not written to the log
        LogUtils.debugTag(fragment.TAG, "token===>" + (token != null ? "***" : "null"));
        // When this check holds, the method logs and returns before loadWithToken, the web clients
        // and the close handler are set.
        if (com.vise.utils.assist.d_2.a(data.getDetailUrl())) {
            LogUtils.debug("当前url地址为空");
            return;
        }
        // The token may be null here. It is passed on as read.
        fragment.loadWithToken(data.getDetailUrl(), token, fragment.mContext);
        fragment.mWebView.setWebChromeClient(new X5ChromeClient(null));
        fragment.mWebView.setWebViewClient(new X5ViewClient(fragment.mContext, fragment.mEmptyView, data.getDetailUrl()));
        dialog.findViewById(R.id.ll_image_error).setOnClickListener(new DismissClickListener(this, dialog));
    }
}
