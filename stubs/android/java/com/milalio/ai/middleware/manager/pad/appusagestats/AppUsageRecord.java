// Stand-in for the pad middleware's usage record (com.milalio pad system, not published): one app's
// foreground time (ms) in the loaded period.
package com.milalio.ai.middleware.manager.pad.appusagestats;

public class AppUsageRecord {
    private final String packageName;
    private final long usageTime;

    public AppUsageRecord(String packageName, long usageTime) {
        this.packageName = packageName;
        this.usageTime = usageTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getUsageTime() {
        return usageTime;
    }
}
