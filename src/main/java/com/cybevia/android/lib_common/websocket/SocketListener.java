/*
 * Receives OkHttp WebSocket events for the single WebSocketCore and keeps the core's shared state
 * in step: the socket reference, the connected flag, the retry count and the heartbeat time. Every
 * report to the app's WebSocketCallback is posted to the main thread. An open with status 101
 * resets retries and starts the heartbeat. A failure clears the handler's queue and may schedule a
 * reconnect. Both closing events clear the state and report onClosed with the same code and
 * reason.
 */
package com.cybevia.android.lib_common.websocket;

import android.os.Handler;
import android.text.TextUtils;

import com.vise.utils.handler.HandlerUtil;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * 监听对象
 */
class SocketListener extends WebSocketListener {
    final WebSocketCore client;

    SocketListener(WebSocketCore client) {
        super();
        this.client = client;
    }

    @Override
    public void onOpen(final WebSocket webSocket, final Response response) {
        super.onOpen(webSocket, response);
        client.webSocket = webSocket;
        //101表示客户端请求升级协议，并且服务器已经确认切换协议
        client.connected = response.code() == 101;

        // Any status other than 101 is treated as a failed open and goes through the retry limit
        // in reconnect.
        if (!client.connected) {
            client.reconnect();
        } else {
            // Resetting the count means a later drop gets the full number of retries again.
            client.reconnectCount = 0;
            HandlerUtil.runOnUiThread(() -> {
                if (client.listener != null) {
                    client.listener.onOpen(response);
                }
                if (client.handler == null) {
                    client.handler = new Handler();
                }
            });
            // 开启心跳包
            client.handler.postDelayed(client.heartBeatRunnable, 0L);
        }
    }

    @Override
    public void onMessage(final WebSocket webSocket, final String text) {
        super.onMessage(webSocket, text);
        // As in onOpen, the listener is read on the main thread: a message that comes before any
        // screen has resumed (type 3 of the first connection as the pad starts) goes to the screen
        // resumed by the time the main thread runs it.
        HandlerUtil.runOnUiThread(() -> {
            if (client.listener != null) {
                client.listener.onMessage(text);
            }
        });
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);
        if (client.listener != null) {
            // Binary frames reach the text-only callback as Base64 strings.
            HandlerUtil.runOnUiThread(() -> client.listener.onMessage(bytes.base64()));
        }
    }

    @Override
    public void onFailure(final WebSocket webSocket, final Throwable t, final Response response) {
        super.onFailure(webSocket, t, response);
        client.webSocket = null;
        client.connected = false;
        if (client.handler != null) {
            // This drops the pending heartbeat and any reconnect still queued, before the
            // reconnect below posts a new one.
            client.handler.removeCallbacksAndMessages(null);
        }
        if (client.listener != null) {
            HandlerUtil.runOnUiThread(() -> client.listener.onConnectFailed());
        }
        // A null or empty message, or exactly "Socket closed", ends here without a retry.
        if (!TextUtils.isEmpty(t.getMessage()) && !t.getMessage().equals("Socket closed")) {
            client.reconnect();
        }
    }

    @Override
    public void onClosing(final WebSocket webSocket, final int code, final String reason) {
        super.onClosing(webSocket, code, reason);
        client.webSocket = null;
        client.connected = false;
        // Zeroing lastHeartBeatTime makes the first heartbeat after the next open send at once.
        client.lastHeartBeatTime = 0;
        if (client.listener != null) {
            HandlerUtil.runOnUiThread(() -> client.listener.onClosed(code, reason));
        }
    }

    @Override
    public void onClosed(final WebSocket webSocket, final int code, final String reason) {
        super.onClosed(webSocket, code, reason);
        client.webSocket = null;
        client.connected = false;
        client.lastHeartBeatTime = 0;
        if (client.listener != null) {
            HandlerUtil.runOnUiThread(() -> client.listener.onClosed(code, reason));
        }
    }
}
