package com.cybevia.android.lib_common.net.callback;

/**
 * 接口回调（主线程）：onSuccess 收到信封 {"code","msg","data"} 中的 data，已按 T 解析；
 * 业务码非 200 或网络失败时回调 onError / onFailure(code, msg)。
 * Subclasses override one of onError / onFailure; a call to either reaches the one overridden.
 */
public abstract class ResponseCallback<T> {

    private boolean routing;

    public abstract void onSuccess(T t);

    public void onError(int code, String msg) {
        if (routing) {
            return;
        }
        routing = true;
        try {
            onFailure(code, msg);
        } finally {
            routing = false;
        }
    }

    public void onFailure(int code, String msg) {
        if (routing) {
            return;
        }
        routing = true;
        try {
            onError(code, msg);
        } finally {
            routing = false;
        }
    }
}
