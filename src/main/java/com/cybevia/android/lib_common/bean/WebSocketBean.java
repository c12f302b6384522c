package com.cybevia.android.lib_common.bean;

/**
 * WebSocket 消息: type 1 鉴权 (app → server, with the token) / 鉴权成功, 2 账号在别处登录 (time: that login, ms), 3 扫码登录的消息 id (message), 4 新 token (message).
 */
public class WebSocketBean {
    private int type;
    private String token;
    private int clientType;
    private String message;
    private String time;

    public WebSocketBean(int type, String token, int clientType) {
        this.type = type;
        this.token = token;
        this.clientType = clientType;
    }

    public int getType() {
        return type;
    }

    public String getToken() {
        return token;
    }

    public int getClientType() {
        return clientType;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }
}
