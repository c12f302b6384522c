package com.cybevia.android.lib_common.websocket;

import android.os.Handler;

import com.cybevia.android.lib_common.utils.LogUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * WebSocket控制
 */
public class WebSocketCore {
    /**
     * One shared instance driven by both WebSocketService and WebSocketManager, so the settings
     * from the last init win.
     */
    private static volatile WebSocketCore instance;
    /**
     * 相关配置
     */
    private int maxReconnectNum = 5;//最大重连次数
    private int reconnectIntervalMs = 5000;//重连间隔

    /****
     * 连接中和已连接
     */
    WebSocket webSocket;
    boolean connected;

    /**********************心跳******************/
    //心跳数据
    String heartBeatData;
    //心跳间隔
    int heartBeatRate = 5000;
    //上一次心跳发送时间
    long lastHeartBeatTime;
    //心跳Handler
    Handler handler;

    //线程任务
    Runnable heartBeatRunnable;

    /**
     * 其他
     */
    private static final String TAG = WebSocketCore.class.getSimpleName();//相关tag

    //重连次数 (reset when a connection opens)
    int reconnectCount = 0;

    /**
     * 回调
     */
    WebSocketCallback listener;

    private OkHttpClient httpClient;
    private Request request;

    /**
     * new Handler() binds to the calling thread's Looper, so the first getInstance call must come
     * from a thread that has one.
     */
    private WebSocketCore() {
        handler = new Handler();
        heartBeatRunnable = new HeartBeatTask(this);
    }


    /****
     * 获取单例
     *
     * @return WebSocketCore
     */
    static WebSocketCore getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (WebSocketCore.class) {
                if (instance == null) {
                    instance = new WebSocketCore();
                }
            }
        }
        return instance;
    }

    /**
     * WebSocket相关监听
     */
    private WebSocketListener createListener() {
        return new SocketListener(this);
    }

    /**
     * 关闭
     */
    public void close() {
        if (isConnected()) {
            webSocket.close(1001, "客户端主动关闭连接");
        }
    }

    /**
     * 连接
     */
    public void connect() {
        // A socket still opening counts too, so a second call before onOpen opens no second socket.
        if (webSocket != null) {
            return;
        }
        // Needs init first, because httpClient and request are set only there; each call creates a
        // new SocketListener.
        webSocket = httpClient.newWebSocket(request, createListener());
    }

    /**
     * 是否已连接
     *
     * @return 是否已连接
     */
    public boolean isConnected() {
        // webSocket is set in connect and cleared on close or failure, and connected only in
        // onOpen, so a socket that is still opening counts as not connected.
        return webSocket != null && connected;
    }

    /**
     * 重连
     */
    public void reconnect() {
        // With the default of 5, connect is retried while the count is 0 through 5, six times, and
        // after that only logs, until a connection opens again and resets the count.
        if (reconnectCount > maxReconnectNum) {
            LogUtils.print("reconnect over " + maxReconnectNum + ",please check url or network");
        } else {
            // Connects on the handler's thread once the interval has passed.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    connect();
                }
            }, reconnectIntervalMs);
            reconnectCount++;
        }
    }

    static String getTag() {
        return TAG;
    }

    /**
     * 初始化
     *
     * @param url               url
     * @param maxReconnectNum   最大失败重连次数
     * @param reconnectInterval 每次重连间隔
     * @param heartBeatRate     心跳每次间隔
     * @param heartBeatData     心跳内容
     */
    public void init(String url, int maxReconnectNum, int reconnectInterval, int heartBeatRate, String heartBeatData) {
        // -1 in any numeric argument keeps the current value; heartBeatData is always replaced,
        // even with null.
        if (maxReconnectNum != -1) {
            this.maxReconnectNum = maxReconnectNum;
        }
        if (reconnectInterval != -1) {
            this.reconnectIntervalMs = reconnectInterval;
        }

        if (heartBeatRate != -1) {
            this.heartBeatRate = heartBeatRate;
        }
        this.heartBeatData = heartBeatData;

        httpClient = new OkHttpClient.Builder()
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
        request = new Request.Builder()
                .url(url)
                .build();
        // Always connects at once; a later init builds a new client but connects again only if no
        // socket is open or opening.
        connect();
    }

    /**
     * 发送文字
     *
     * @param text 文字
     * @return 是否发送成功
     */
    public boolean sendText(String text) {
        if (!isConnected()) {
            return false;
        }
        return webSocket.send(text);
    }

    /**
     * 发送字节数组
     *
     * @param bytes 字节数组
     * @return 是否发送成功
     */
    public boolean sendBytes(ByteString bytes) {
        if (!isConnected()) {
            return false;
        }
        return webSocket.send(bytes);
    }

    /**
     * 设置监听
     *
     * @param listener 回调
     * @return 当前实例
     */
    public WebSocketCore setListener(WebSocketCallback listener) {
        this.listener = listener;
        return this;
    }
}
