/*
 * Carries the messageId read from the scan-login QR code content.
 */
package com.pelnotro.learnbetter.module_main.bean;

/**
 * 扫码登录二维码内容：{"messageId": "..."}
 */
public class WebSocketMessageBean {
    private String messageId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
