/*
 * Sends one empty message, code 1000, to refreshHandler of the bridge's activity; that handler
 * performs the refresh.
 */
package com.pelnotro.better.module_textbook.view;

/**
 * 已选择答案：通知错题再练页面刷新提交按钮（消息 1000）
 */
class OptionCheckedTask extends Thread {
    final WrongBookJsBridge bridge;

    OptionCheckedTask(WrongBookJsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.activity.refreshHandler.sendEmptyMessage(1000);
    }
}
