package com.cybevia.android.lib_common.widget.qiyu;

import android.content.Context;

import com.cybevia.android.lib_common.toast.ToastUtil;

/**
 * 在线客服: the customer-service SDK is not part of this build, so opening it says so.
 */
public class QiyuHelper {
    private QiyuHelper() {
    }

    public static void openService(Context context, String title, String source, String userInfo) {
        ToastUtil.show(context, "在线客服暂不可用");
    }
}
