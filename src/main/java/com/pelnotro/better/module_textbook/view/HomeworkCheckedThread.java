/*
 * Sends one empty message, code 1000, to the handler of the bridge's activity, which does the
 * actual refresh.
 */
package com.pelnotro.better.module_textbook.view;

/**
 * 已选择答案：通知页面刷新提交按钮（消息 1000）
 */
class HomeworkCheckedThread extends Thread {
    final HomeworkJsBridge bridge;

    HomeworkCheckedThread(HomeworkJsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.activity.handler.sendEmptyMessage(1000);
    }
}
