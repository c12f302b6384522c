/*
 * A started service that drives the WebSocketCore singleton through Intents. Each static helper
 * builds an Intent carrying an action number plus its arguments. onStartCommand reads the action
 * and calls the matching private method, which forwards to the core. Callers therefore reach init,
 * connect, reconnect, send and close without holding the core. setListener and isConnected skip
 * the Intent and use the core directly. The service is never bound and returns START_STICKY for
 * every command that carries an action.
 */
package com.cybevia.android.lib_common.websocket;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.Nullable;

import okio.ByteString;

/**
 * 后台WebSocket
 */
public class WebSocketService extends Service {
    
    private static final String TAG = "WebSocketService";
    /**
     * key
     */
    //动作
    private static final String KEY_ACTION = "webSocketActionName";
    //初始化
    private static final int ACTION_INIT = 1;
    //连接
    private static final int ACTION_CONNECT = 2;
    //重连
    private static final int ACTION_RECONNECT = 3;
    //发文
    private static final int ACTION_SEND_TEXT = 4;
    //发字节
    private static final int ACTION_SEND_BYTES = 5;
    //关闭
    private static final int ACTION_CLOSE = 6;
    //未知
    private static final int ACTION_UNKNOWN = 0;
    //连接
    private static final String KEY_NET_URL = "netUrl";
    //最大连接次数
    private static final String KEY_MAX_NUM = "webSocketMaxNum";
    //多少毫秒重连
    private static final String KEY_RECONNECT_TIME = "webSocketReconnectTime";
    //多少毫秒心跳
    private static final String KEY_HEART_BEAT_RATE = "heartBeatRate";
    //心跳内容
    private static final String KEY_HEART_BEAT_DATA = "heartBeatRateData";
    //文本消息
    private static final String KEY_MESSAGE_TEXT = "messageString";
    //字节消息
    private static final String KEY_MESSAGE_BYTES = "messageByteString";
    
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }
    
    /**
     * init
     *
     * @param netUrl         netUrl
     * @param maxReconnect   maxReconnect
     * @param reconnectTime  reconnectTime
     * @param heartBeatRate  heartBeatRate
     * @param heartBeatData  heartBeatData
     */
    private void initSocket(String netUrl, int maxReconnect, int reconnectTime, int heartBeatRate, String heartBeatData) {
        WebSocketCore.getInstance().init(netUrl, maxReconnect, reconnectTime, heartBeatRate, heartBeatData);
    }
    
    /**
     * close
     */
    private void closeSocket() {
        // The core only closes a connected socket, using close code 1001, so this does nothing
        // while the socket is still opening or already down.
        WebSocketCore.getInstance().close();
    }
    
    /**
     * 连接
     */
    private void connectSocket() {
        WebSocketCore.getInstance().connect();
    }
    
    /**
     * 重新连接
     */
    private void reconnectSocket() {
        // The core schedules a connect after its interval, and only while the retry count has not
        // passed the maximum.
        WebSocketCore.getInstance().reconnect();
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky service can be restarted by the system with a null Intent. That case, and
        // extras without an action, leave the core untouched.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null || !bundle.containsKey(KEY_ACTION)) {
            return super.onStartCommand(intent, flags, startId);
        }
        // A missing or unknown number falls to the default branch, which does nothing, but
        // START_STICKY is still returned.
        int action = bundle.getInt(KEY_ACTION, ACTION_UNKNOWN);
        switch (action) {
            case ACTION_INIT:
                String netUrl = bundle.getString(KEY_NET_URL);
                // startInit always puts all five keys, so these reads get the caller's values. A
                // -1 tells the core to keep its current setting, and the core's init connects at
                // once.
                int maxReconnect = bundle.getInt(KEY_MAX_NUM);
                int reconnectTime = bundle.getInt(KEY_RECONNECT_TIME);
                int heartBeatRate = bundle.getInt(KEY_HEART_BEAT_RATE);
                String heartBeatData = bundle.getString(KEY_HEART_BEAT_DATA);
                initSocket(netUrl, maxReconnect, reconnectTime, heartBeatRate, heartBeatData);
                break;
            case ACTION_CONNECT:
                connectSocket();
                break;
            case ACTION_RECONNECT:
                reconnectSocket();
                break;
            case ACTION_SEND_TEXT:
                String messageString = bundle.getString(KEY_MESSAGE_TEXT);
                // This resolves to the private one-argument sendText, not the static overload that
                // takes a Context.
                sendText(messageString);
                break;
            case ACTION_SEND_BYTES:
                // Bytes travel as a plain byte array, as the static sendBytes puts them, and are
                // wrapped back into a ByteString here. A null array, which that helper stores for
                // a null message, sends nothing.
                byte[] messageByteString = bundle.getByteArray(KEY_MESSAGE_BYTES);
                if (messageByteString != null) {
                    sendBytes(ByteString.of(messageByteString));
                }
                break;
            case ACTION_CLOSE:
                closeSocket();
                break;
            default:
                break;
        }
        // START_STICKY asks the system to recreate the service after it is killed. The null-Intent
        // check above covers the restart.
        return START_STICKY;
    }
    
    /**
     * 发送文字
     *
     * @param messageString messageString
     */
    private void sendText(String messageString) {
        // The core returns false when the socket is not connected. That result is dropped, so
        // senders get no feedback.
        WebSocketCore.getInstance().sendText(messageString);
    }
    
    /**
     * 发送字节
     *
     * @param message message
     */
    private void sendBytes(ByteString message) {
        WebSocketCore.getInstance().sendBytes(message);
    }
    
    /**
     * 相关方法
     *
     * @param context context
     */
    public static void startConnect(Context context) {
        Intent intent = new Intent(context, WebSocketService.class);
        intent.putExtra(KEY_ACTION, ACTION_CONNECT);
        // startService hands the command to onStartCommand, creating the service first if it is
        // not running. The command is therefore carried out later, not within this call.
        context.startService(intent);
    }
    
    public static void startReconnect(Context context) {
        Intent intent = new Intent(context, WebSocketService.class);
        intent.putExtra(KEY_ACTION, ACTION_RECONNECT);
        context.startService(intent);
    }
    
    public static void startInit(Context context, String netUrl, int maxReconnect,
                                 int reconnectTime, int heartBeatRate,
                                 String heartBeatData) {
        Intent intent = new Intent(context, WebSocketService.class);
        intent.putExtra(KEY_ACTION, ACTION_INIT);
        intent.putExtra(KEY_NET_URL, netUrl);
        intent.putExtra(KEY_MAX_NUM, maxReconnect);
        intent.putExtra(KEY_RECONNECT_TIME, reconnectTime);
        intent.putExtra(KEY_HEART_BEAT_RATE, heartBeatRate);
        intent.putExtra(KEY_HEART_BEAT_DATA, heartBeatData);
        context.startService(intent);
    }
    
    /**
     * Same as the full startInit with -1 for the count, interval and rate, so the core keeps its
     * values for those three.
     */
    public static void startInit(Context context, String netUrl, String heartBeatData) {
        Intent intent = new Intent(context, WebSocketService.class);
        intent.putExtra(KEY_ACTION, ACTION_INIT);
        intent.putExtra(KEY_NET_URL, netUrl);
        intent.putExtra(KEY_MAX_NUM, -1);
        intent.putExtra(KEY_RECONNECT_TIME, -1);
        intent.putExtra(KEY_HEART_BEAT_RATE, -1);
        intent.putExtra(KEY_HEART_BEAT_DATA, heartBeatData);
        context.startService(intent);
    }
    
    public static void sendText(Context context, String messageString) {
        Intent intent = new Intent(context, WebSocketService.class);
        intent.putExtra(KEY_ACTION, ACTION_SEND_TEXT);
        intent.putExtra(KEY_MESSAGE_TEXT, messageString);
        context.startService(intent);
    }
    
    public static void sendBytes(Context context, ByteString message) {
        Intent intent = new Intent(context, WebSocketService.class);
        intent.putExtra(KEY_ACTION, ACTION_SEND_BYTES);
        // The ByteString is turned into a byte array for the Intent, and a null message becomes a
        // null extra that onStartCommand skips.
        intent.putExtra(KEY_MESSAGE_BYTES, message != null ? message.toByteArray() : null);
        context.startService(intent);
    }
    
    public static void startClose(Context context) {
        Intent intent = new Intent(context, WebSocketService.class);
        intent.putExtra(KEY_ACTION, ACTION_CLOSE);
        context.startService(intent);
    }
    
    /**
     * Unlike the helpers above, this and isConnected call the core directly with no Intent. They
     * take effect at once, not when the service next handles a command.
     */
    public static void setListener(WebSocketCallback webSocketCallback) {
        WebSocketCore.getInstance().setListener(webSocketCallback);
    }
    
    public static boolean isConnected() {
        return WebSocketCore.getInstance().isConnected();
    }
}
