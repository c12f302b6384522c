// Stand-in for StarrySky's NotificationConfig and its Builder (obfuscated notification.c_2 / c_2.a_2; not served):
// the activity the notification opens (e(String) class name; a() builds).
package com.lzx.starrysky.notification;

public class c_2 {
    public final String targetClass;

    c_2(String targetClass) {
        this.targetClass = targetClass;
    }

    public static class a_2 {
        private String targetClass;

        public a_2 e(String targetClass) {
            this.targetClass = targetClass;
            return this;
        }

        public c_2 a() {
            return new c_2(targetClass);
        }
    }
}
