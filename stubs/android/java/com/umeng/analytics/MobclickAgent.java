// Stand-in for Umeng analytics (com.umeng.analytics, not served by Maven Central): a plain stand-in that sends
// nothing; it keeps the page and event counts of this process so the calls have an effect one can look at.
package com.umeng.analytics;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class MobclickAgent {
    private static final Map<String, Integer> EVENTS = new LinkedHashMap<>();
    private static int resumed;

    private MobclickAgent() {
    }

    public static synchronized void onResume(Context context) {
        resumed++;
    }

    public static synchronized void onPause(Context context) {
        resumed = Math.max(0, resumed - 1);
    }

    public static synchronized void onEvent(Context context, String eventId) {
        Integer n = EVENTS.get(eventId);
        EVENTS.put(eventId, n == null ? 1 : n + 1);
    }

    public static synchronized Map<String, Integer> getEvents() {
        return new LinkedHashMap<>(EVENTS);
    }
}
