package com.cybevia.android.lib_common.websocket;

import okhttp3.Response;

/**
 * WebSocket监听
 */
public interface WebSocketCallback {
    /**
     * 连接成功
     *
     * @param response 服务器返回
     */
    void onOpen(final Response response);
    
    /**
     * 连接关闭时
     *
     * @param code   code
     * @param reason reason
     */
    void onClosed(final int code, final String reason);
    
    /**
     * 接收到消息
     *
     * @param text 文本类型
     */
    void onMessage(final String text);
    
    /**
     * 连接时异常
     */
    void onConnectFailed();
}
