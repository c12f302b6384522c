package com.cybevia.android.lib_common.livedata;

/**
 * WebSocket type 3 message ids (the QR login page waits for them).
 */
public class WebSocketLiveData extends ResettableLiveData<String> {
    private WebSocketLiveData() {
    }

    public static WebSocketLiveData getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final WebSocketLiveData INSTANCE = new WebSocketLiveData();
    }
}
