/*
 * A repeating task that sends WebSocketCore's heartbeat text at most once per heartBeatRate
 * milliseconds and reposts itself on the core's handler.
 */
package com.cybevia.android.lib_common.websocket;

import android.text.TextUtils;

import com.cybevia.android.lib_common.utils.LogUtils;

/**
 * 心跳任务
 */
class HeartBeatTask implements Runnable {
    final WebSocketCore client;

    HeartBeatTask(WebSocketCore client) {
        this.client = client;
    }

    @Override
    public void run() {
        // With a rate of 5000, a run 4999 ms after the last send only reposts. A lastHeartBeatTime
        // of 0 sends at once.
        if (System.currentTimeMillis() - client.lastHeartBeatTime >= client.heartBeatRate) {
            client.lastHeartBeatTime = System.currentTimeMillis();
            if (TextUtils.isEmpty(client.heartBeatData)) {
                LogUtils.print(WebSocketCore.getTag(), "心跳数据为空");
                // Returning here skips the repost, so the loop stops until onOpen posts the task
                // again.
                return;
            }
            boolean isSend = client.sendText(client.heartBeatData);
            LogUtils.print("心跳是否发送成功" + isSend + "time:" + client.lastHeartBeatTime);
        }
        client.handler.postDelayed(this, client.heartBeatRate);
    }
}
