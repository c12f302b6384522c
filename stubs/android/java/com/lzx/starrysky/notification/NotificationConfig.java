// Stand-in for StarrySky's NotificationConfig and its Builder (not served):
// the activity the notification opens (setTargetClass(String) class name; build()).
package com.lzx.starrysky.notification;

public class NotificationConfig {
    public final String targetClass;

    NotificationConfig(String targetClass) {
        this.targetClass = targetClass;
    }

    public static class Builder {
        private String targetClass;

        public Builder setTargetClass(String targetClass) {
            this.targetClass = targetClass;
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig(targetClass);
        }
    }
}
