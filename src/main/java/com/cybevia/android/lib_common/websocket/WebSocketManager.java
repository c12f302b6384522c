/*
 * A singleton facade over WebSocketCore. An init call stores the Application, then configures and
 * connects the core. After that, connect, reconnect, sendText, sendBytes and close forward to the
 * core. Each of those five returns without acting while no Application has been stored.
 * isConnected and setListener forward with no such check.
 */
package com.cybevia.android.lib_common.websocket;

import android.annotation.SuppressLint;
import android.app.Application;

import com.cybevia.android.lib_common.utils.LogUtils;

import okio.ByteString;

/**
 * WebSocket管理类
 */
public class WebSocketManager {
    private static final String TAG = WebSocketManager.class.getSimpleName();//相关tag
    /**
     * The instance keeps an Application reference in a static field, so lint's static-field-leak
     * warning is suppressed here.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile WebSocketManager instance;

    /**
     * Read only as a null check that marks whether an init has run.
     */
    private Application application;

    private WebSocketManager() {

    }

    /**
     * 获取单例
     */
    public static WebSocketManager getInstance() {
        // Double-checked locking. The volatile field makes the instance created in the
        // synchronized block visible to other threads.
        if (instance == null) {
            synchronized (WebSocketManager.class) {
                if (instance == null) {
                    instance = new WebSocketManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     *
     * @param application       application
     * @param url               url
     * @param maxReconnectCount 最大重连次数
     * @param intervalMs        重连间隔
     * @param heartBeatRate     心跳间隔
     * @param heartBeatData     心跳内容
     */
    public void init(Application application, String url, int maxReconnectCount, int intervalMs, int heartBeatRate, String heartBeatData) {
        this.application = application;
        // A value of -1 for the count, interval or rate keeps the core's current setting. The core
        // connects at the end of its init.
        WebSocketCore.getInstance().init(url, maxReconnectCount, intervalMs, heartBeatRate, heartBeatData);
        LogUtils.log(TAG, "初始化");
    }

    /**
     * 初始化
     *
     * @param application application
     * @param url         url
     * @param heartBeat   心跳
     */
    public void init(Application application, String url, String heartBeat) {
        this.application = application;
        // Passing -1 three times keeps the core's defaults of 5 retries, a 5000 ms interval and a
        // 5000 ms heartbeat, unless an earlier init changed them.
        WebSocketCore.getInstance().init(url, -1, -1, -1, heartBeat);
    }

    /**
     * 连接
     */
    public void connect() {
        LogUtils.log(TAG, "连接");
        // Before any init the call is logged and then dropped.
        if (application == null) {
            return;
        }
        WebSocketCore.getInstance().connect();
    }

    /**
     * 是否已经连接
     */
    public boolean isConnected() {
        // Not guarded by the Application check, so it answers before init too, giving false until
        // a socket opens.
        LogUtils.log(TAG, "已连接");
        return WebSocketCore.getInstance().isConnected();
    }

    /**
     * 重新连接
     */
    public void reconnect() {
        LogUtils.log(TAG, "重新连接");
        if (application == null) {
            return;
        }
        WebSocketCore.getInstance().reconnect();
    }

    /**
     * 字符发送
     */
    public void sendText(String msg) {
        LogUtils.log(TAG, "发送消息String");
        if (application == null) {
            return;
        }
        // The core returns false when not connected, and that result is not passed back to the
        // caller.
        WebSocketCore.getInstance().sendText(msg);
    }

    /**
     * 字节发送
     */
    public void sendBytes(ByteString byteString) {
        LogUtils.log(TAG, "发送消息ByteString");
        if (application == null) {
            return;
        }
        WebSocketCore.getInstance().sendBytes(byteString);
    }

    /**
     * 关闭连接
     */
    public void close() {
        LogUtils.log(TAG, "关闭连接");
        if (application == null) {
            return;
        }
        WebSocketCore.getInstance().close();
    }

    /**
     * 设置监听
     *
     * @param listener 回调
     */
    public void setListener(WebSocketCallback listener) {
        // Also unguarded, so a listener set before init already receives the first connection's
        // events.
        WebSocketCore.getInstance().setListener(listener);
    }
}
