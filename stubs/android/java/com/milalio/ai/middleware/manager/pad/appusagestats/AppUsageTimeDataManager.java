// Stand-in for the pad middleware's usage-time data manager (com.milalio pad system, not published): it reads
// the device's own usage statistics through Android's UsageStatsManager and sums each app's foreground time
// for one day (0 = today, 1 = yesterday, ...).
package com.milalio.ai.middleware.manager.pad.appusagestats;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppUsageTimeDataManager {
    private static AppUsageTimeDataManager instance;
    private Context context;
    private final List<AppUsageRecord> usageStatsList = new ArrayList<>();

    /** One manager; it reads through the application of the latest caller. */
    public static synchronized AppUsageTimeDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppUsageTimeDataManager();
        }
        instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return instance;
    }

    /** Loads the foreground time of every app on the day that lies daysAgo days back. */
    public synchronized void loadUsageStats(int daysAgo) {
        usageStatsList.clear();
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager == null) {
            return;
        }
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -daysAgo);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long start = day.getTimeInMillis();
        long end = Math.min(System.currentTimeMillis(), start + 24L * 3600 * 1000);
        List<UsageStats> stats = manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, start, end);
        Map<String, Long> sums = new LinkedHashMap<>();
        if (stats != null) {
            for (UsageStats s : stats) {
                Long sum = sums.get(s.getPackageName());
                sums.put(s.getPackageName(), (sum == null ? 0 : sum) + s.getTotalTimeInForeground());
            }
        }
        for (Map.Entry<String, Long> e : sums.entrySet()) {
            usageStatsList.add(new AppUsageRecord(e.getKey(), e.getValue()));
        }
    }

    public synchronized List<AppUsageRecord> getUsageStatsList() {
        return new ArrayList<>(usageStatsList);
    }
}
