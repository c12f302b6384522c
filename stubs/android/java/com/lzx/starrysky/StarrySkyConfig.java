// Stand-in for StarrySky's StarrySkyConfig and its builder (not served; here one class). Kept: the cache folder
// (setCacheDestFileDir), the notification config (setNotificationConfig) and the audio-focus listener
// (setOnAudioFocusChangeListener). The switches (newBuilder(), isAutoManagerFocus, isCreateRefrainPlayer, isOpenCache,
// isOpenNotification, isUserService) are taken and not used: this player caches nothing, always shows its
// notification and always asks for focus.
package com.lzx.starrysky;

import com.lzx.starrysky.notification.NotificationConfig;

public class StarrySkyConfig {
    public String cacheDir;
    public NotificationConfig notificationConfig;
    public AudioFocusChangeListener focusChangeListener;

    public StarrySkyConfig newBuilder() { return this; }
    public StarrySkyConfig isAutoManagerFocus(boolean on) { return this; }
    public StarrySkyConfig isCreateRefrainPlayer(boolean on) { return this; }
    public StarrySkyConfig isOpenCache(boolean on) { return this; }
    public StarrySkyConfig isOpenNotification(boolean on) { return this; }
    public StarrySkyConfig isUserService(boolean on) { return this; }

    public StarrySkyConfig setCacheDestFileDir(String cacheDir) {
        this.cacheDir = cacheDir;
        return this;
    }

    public StarrySkyConfig setNotificationConfig(NotificationConfig notificationConfig) {
        this.notificationConfig = notificationConfig;
        return this;
    }

    public StarrySkyConfig setOnAudioFocusChangeListener(AudioFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
        return this;
    }

    /** Builds the config (the builder is the config). */
    public StarrySkyConfig build() {
        return this;
    }
}
