/*
 * Reads per-app usage limits from the launcher's content provider and decides whether an app may
 * be used now. getAppLimitData and getAllAppLimitData turn each provider row into a PadSlot whose
 * PadConfig holds the package name, a minute limit, an enabled flag and a list of forbid periods.
 * getAppLimitStatus takes the single-package result, checks it against usage records from
 * AppUsageTimeDataManager and the current time, and returns a STATUS_ constant or -1. All three
 * methods are synchronized on the instance, so a status check never interleaves with a list read.
 */
package com.milalio.ai.middleware.manager.pad;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.milalio.ai.middleware.manager.pad.config.PadConfig;
import com.milalio.ai.middleware.manager.pad.config.PadConfig.PadItem;
import com.milalio.ai.middleware.manager.pad.config.PadSlot;
import com.milalio.ai.middleware.manager.pad.appusagestats.AppUsageRecord;
import com.milalio.ai.middleware.manager.pad.appusagestats.AppUsageTimeDataManager;
import com.milalio.ai.middleware.manager.pad.b.StringUtils;
import com.milalio.ai.middleware.manager.pad.b.TimeUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The provider is reached through the ContentResolver taken once from the first context. That
 * context stays for the life of the singleton, and no method here clears it.
 */
public class NxAppUsageManager {
    //实例对象
    public static NxAppUsageManager instance;
    //上下文
    public Context context = null;
    //内容提供者
    public ContentResolver contentResolver = null;

    /*不受限制*/
    public static final int STATUS_NOT_LIMITED = 0;
    /*不可使用*/
    public static final int STATUS_IN_FORBID_PERIOD = 1;
    /*不可使用*/
    public static final int STATUS_USAGE_LIMIT_REACHED = 2;
    /*不可使用*/
    public static final int STATUS_TOTAL_LIMIT_REACHED = 3;
    /**
     * Both readers query this table: one filtered by package name, the other reading every row.
     */
    public static final Uri LIMIT_DATA_URI = Uri.parse("content://launcherProvider/TABLE_APP_LIMITDATA");

    public NxAppUsageManager(Context context) {
        this.context = context;
        contentResolver = this.context.getContentResolver();
    }

    /**
     * Lazy singleton without locking; only the first caller's context is used.
     */
    public static NxAppUsageManager getInstance(Context context) {
        if (instance == null) {
            instance = new NxAppUsageManager(context);
        }
        return instance;
    }

    /**
     * 获取应用使用限制数据
     */
    public synchronized PadSlot getAppLimitData(String packageName) {
        // Every matching row overwrites data, so with duplicate rows for one package the last row
        // wins. With no row or a null cursor the result is null.
        PadSlot data = null;
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(LIMIT_DATA_URI, null, "packageName = ?", new String[]{packageName}, null);
            if (cursor != null) {
                // On an empty cursor moveToFirst leaves it after the last row, so the loop body
                // never runs.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    data = new PadSlot();
                    PadConfig config = new PadConfig();
                    config.setName(cursor.getString(cursor.getColumnIndex("packageName")));
                    config.setLabel(cursor.getString(cursor.getColumnIndex("deviceUserName")));
                    // limitUseTime is stored as the config's order; getAppLimitStatus compares it
                    // with used minutes, and 0 or less means no usage limit.
                    config.setOrder(cursor.getInt(cursor.getColumnIndex("limitUseTime")));
                    // Only the value 1 counts as enabled; 0 or any other number disables the
                    // forbid-period check.
                    config.setEnabled(cursor.getInt(cursor.getColumnIndex("limit")) == 1);
                    String times = cursor.getString(cursor.getColumnIndex("forbidTime"));
                    // limitTotal becomes the slot's level; getAppLimitStatus treats level 2 as the
                    // total limit being reached.
                    int priority = cursor.getInt(cursor.getColumnIndex("limitTotal"));
                    if (times != null && !StringUtils.isEmpty(times)) {
                        // forbidTime holds periods separated by ';', each as start,end. Example:
                        // "a,b;c,d" gives two items, (value a, key b) and (value c, key d).
                        String[] time = times.split(";");
                        List<PadItem> limitTime = new ArrayList<>();
                        for (int i = 0; i < time.length; i++) {
                            // An entry without a comma makes index 1 throw. The catch below then
                            // leaves data as a fresh slot with no group set.
                            String forbidStart = time[i].split(",")[0];
                            String forbidEnd = time[i].split(",")[1];
                            PadItem limitTimeInfo = new PadItem();
                            limitTimeInfo.setValue(forbidStart);
                            limitTimeInfo.setKey(forbidEnd);
                            limitTime.add(limitTimeInfo);
                        }
                        config.setItems(limitTime);
                    }
                    data.setLevel(priority);
                    data.setGroup(config);
                    cursor.moveToNext();
                }
                // Closing here and nulling the reference stops the finally block from closing it
                // twice; finally closes it only when an exception skipped this.
                cursor.close();
                cursor = null;
            }
        } catch (Exception e) {
            Log.e("NXMidlleWare", "getAppLimitData" + " catch Exception: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return data;
    }

    /**
     * 获取所有应用使用限制列表
     */
    public synchronized List<PadSlot> getAllAppLimitData() {
        // Builds one PadSlot per row with the same column mapping as getAppLimitData. The list is
        // empty when the table is empty or the cursor is null.
        List<PadSlot> list = new ArrayList<>();
        PadSlot data = null;
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(LIMIT_DATA_URI, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    data = new PadSlot();
                    PadConfig config = new PadConfig();
                    config.setName(cursor.getString(cursor.getColumnIndex("packageName")));
                    config.setLabel(cursor.getString(cursor.getColumnIndex("deviceUserName")));
                    config.setOrder(cursor.getInt(cursor.getColumnIndex("limitUseTime")));
                    config.setEnabled(cursor.getInt(cursor.getColumnIndex("limit")) == 1);
                    String times = cursor.getString(cursor.getColumnIndex("forbidTime"));
                    int priority = cursor.getInt(cursor.getColumnIndex("limitTotal"));
                    if (times != null && !StringUtils.isEmpty(times)) {
                        String[] time = times.split(";");
                        List<PadItem> limitTime = new ArrayList<>();
                        for (int i = 0; i < time.length; i++) {
                            String forbidStart = time[i].split(",")[0];
                            String forbidEnd = time[i].split(",")[1];
                            PadItem limitTimeInfo = new PadItem();
                            limitTimeInfo.setValue(forbidStart);
                            limitTimeInfo.setKey(forbidEnd);
                            limitTime.add(limitTimeInfo);
                        }
                        config.setItems(limitTime);
                    }
                    data.setLevel(priority);
                    data.setGroup(config);
                    list.add(data);
                    cursor.moveToNext();
                }
                cursor.close();
                cursor = null;
            }
        } catch (Exception e) {
            // On an exception the rows already added are kept and returned; the failing row and
            // those after it are lost.
            Log.e("NXMidlleWare", "getAppLimitData" + " catch Exception: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 应用使用限制的状态
     */
    @SuppressLint("NewApi")
    public synchronized int getAppLimitStatus(String packageName) {
        // A null result here, meaning no row for the package, leads to STATUS_NOT_LIMITED below.
        PadSlot data = getAppLimitData(packageName);
        AppUsageTimeDataManager manager = AppUsageTimeDataManager.getInstance(context);
        // Usage statistics are reloaded on every status check before the list is read.
        manager.loadUsageStats(0);
        List<AppUsageRecord> list = manager.getUsageStatsList();
        if (data != null && list != null) {
            Log.i("NXMidlleWare", "getAppLimitStatus package = " + packageName + " use size=" + list.size());
            try {
                // The provider name must match ignoring case, yet usage records below are matched
                // case-sensitively. A name that differs only in case can therefore pass here and
                // find no usage record.
                if (data.getGroup().getName().equalsIgnoreCase(packageName)) {
                    long curTime = TimeUtils.currentTimeMillis();
                    // The total-limit check comes first, so it applies whether or not the limit
                    // flag is enabled.
                    if (data.getLevel() == 2 || data.getGroup().getPriority() == 2) {
                        return STATUS_TOTAL_LIMIT_REACHED;
                    }
                    List<AppUsageRecord> apps = list.stream().filter(p -> p.getPackageName().equals(packageName)).collect(Collectors.toList());
                    if (apps.size() > 0) {
                        Log.i("NXMidlleWare", "getAppLimitStatus limit time = " + apps.get(0).getUsageTime());
                        // Milliseconds are turned into whole minutes by integer division before
                        // BigDecimal, so the value is truncated. Example: 359999 ms gives 359 s,
                        // then 5 minutes. With order 5 the usage limit counts as reached.
                        int time = new BigDecimal(((long) apps.get(0).getUsageTime() / 1000 / 60)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                        //已用时间大于等于限制时间时，进入禁用状态
                        if (data.getGroup().getOrder() > 0 && data.getGroup().getOrder() <= time) {
                            return STATUS_USAGE_LIMIT_REACHED;
                        }
                    }
                    // With the flag off, only the total and usage-minute checks above apply, and
                    // forbid periods are ignored.
                    if (!data.getGroup().isEnabled()) {
                        Log.i("NXMidlleWare", "getAppLimitStatus islimit = " + data.getGroup().isEnabled());
                        return STATUS_NOT_LIMITED;
                    }
                    Log.i("NXMidlleWare", "getAppLimitStatus time size=" + data.getGroup().getItems().size());
                    // getItems() was only set when forbidTime was non-empty. An exception from
                    // this loop is caught below and the method returns -1.
                    for (int i = 0; i < data.getGroup().getItems().size(); i++) {
                        Log.i("NXMidlleWare", "getAppLimitStatus start time =" + data.getGroup().getItems().get(i).getValue() + " end time=" + data.getGroup().getItems().get(i).getKey());
                        long startTime = TimeUtils.parseDateTimeMillis(data.getGroup().getItems().get(i).getValue());
                        long endTime = TimeUtils.parseDateTimeMillis(data.getGroup().getItems().get(i).getKey());
                        Log.i("NXMidlleWare", "curTime:" + curTime + " startTime:" + startTime + " endTime:" + endTime);
                        // Bounds are exclusive: a current time exactly equal to a period's start
                        // or end is not inside it.
                        if (curTime > startTime && curTime < endTime) {
                            return STATUS_IN_FORBID_PERIOD;
                        }
                    }
                    // 不在任何禁用时段内：可以使用
                    return STATUS_NOT_LIMITED;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("NXMidlleWare", "getAppLimitStatus package = " + packageName + " data have null");
            // A missing row or a null usage list both mean the app is not limited.
            return STATUS_NOT_LIMITED;
        }

        // -1 is not one of the STATUS_ constants. It is returned when the name does not match or
        // on an exception.
        return -1;
    }
}
