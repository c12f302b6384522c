/*
 * Reads device strategies from the NxDeviceStrategyContentProvider table and turns them into
 * StrategyInfo objects, writing system properties for two strategy names along the way.
 * getStrategy fetches the rows for one name, while getAllStrategies fetches every row and groups
 * them by name. Both fold repeated rows for the same name into one object by joining each text
 * field with a semicolon. Both are synchronized on the instance, so a query and its property
 * writes run one at a time per instance, which getInstance shares across callers.
 */
package com.milalio.ai.middleware.manager.pad;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.milalio.ai.middleware.manager.pad.appusagestats.AppUsageRecord;
import com.milalio.ai.middleware.manager.pad.b.SystemUtils;
import com.milalio.ai.middleware.pad.StrategyInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NxStrategyManager {

    /**
     * Strategy names matched against the provider's value column; of these, only
     * IGNORE_FUNC_APP_INSTALL triggers a side effect in this class.
     */
    public static final String IGNORE_SERVICE_MINIPROGRAM_QRCODE = "IGNORE_SERVICE_MINIPROGRAM_QRCODE";
    public static final String IGNORE_SERVICE_VOICE_LAUNCHER = "IGNORE_SERVICE_VOICE_LAUNCHER";
    public static final String IGNORE_SERVICE_SPEECH_VOICE = "IGNORE_SERVICE_SPEECH_VOICE";
    public static final String IGNORE_SERVICE_APP_REQUEST = "IGNORE_SERVICE_APP_REQUEST";
    public static final String IGNORE_SERVICE_APP_CONTROL = "IGNORE_SERVICE_APP_CONTROL";
    public static final String IGNORE_SERVICE_APP_STATISTICS = "IGNORE_SERVICE_APP_STATISTICS";
    public static final String PULLUP_APP_PACKAGE_NAME = "PULLUP_APP_PACKAGE_NAME"; //拉起app
    public static final String PULLUP_APP_SERVICE_NAME = "PULLUP_APP_SERVICE_NAME"; //拉起app服务
    public static final String STARTUP_LAUNCHER_OPEN_APPLICATION = "STARTUP_LAUNCHER_OPEN_APPLICATION";
    public static final String IGNORE_FUNC_APP_INSTALL = "IGNORE_FUNC_APP_INSTALL"; // 禁用软件安装卸载
    public static final String SETTING_LAUNCHER_BACKGROUND_IMAGE = "SETTING_LAUNCHER_BACKGROUND_IMAGE";
    public static final String OPEN_SERVICE_NX_LEASE = "OPEN_SERVICE_NX_LEASE";
    /**
     * Table queried by both lookup methods; each row holds the strategy name in its value column
     * plus the per-entry fields read below.
     */
    public static final Uri STRATEGY_LIST_URI =
            Uri.parse("content://NxDeviceStrategyContentProvider/TABLE_DATA_STRATEGY_LIST");
    public static NxStrategyManager sInstance;
    public ContentResolver contentResolver = null;
    public Context context = null;
    public List<AppUsageRecord> usageStats;

    public NxStrategyManager(Context context) {
        super();

        this.context = context;
        this.contentResolver = this.context.getContentResolver();
    }

    /**
     * Creates the instance on the first call only; a context passed on later calls is ignored, and
     * the first one's content resolver serves every query.
     */
    public static NxStrategyManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NxStrategyManager(context);
            return sInstance;
        }

        return sInstance;
    }

    /**
     * Returns one StrategyInfo merged from every row whose value equals strategy, or null when the
     * cursor is null, no row matches, or the first row fails to read. Each later row appends its
     * field after a semicolon, so rows with packageName a then b give a;b, and a null column adds
     * the text null. If a later row throws, the error is printed and the partly merged object is
     * still returned.
     */
    synchronized public StrategyInfo getStrategy(String strategy) {
        StrategyInfo value = null;

        Cursor cursor = null;

        try {
            // 查询数据

            cursor =
                    this.contentResolver.query(
                            STRATEGY_LIST_URI, null, "value = ?", new String[]{strategy}, null);

            if (null == cursor) {
                Log.e("NXMidlleWare", "get strategy cursor is null");
                return null;
            }

            Log.e("NXMidlleWare", "get strategy count=" + cursor.getCount());
            // The result of moveToFirst is not checked; on an empty cursor isAfterLast is already
            // true, so the loop does not run and null is returned.
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                // getColumnIndex gives -1 for a missing column, which makes getString throw and
                // ends the loop through the catch below.
                String tmpStrategy = cursor.getString(cursor.getColumnIndex("value"));
                String arguments = cursor.getString(cursor.getColumnIndex("arguments"));
                String downloadUrl = cursor.getString(cursor.getColumnIndex("downloadUrl"));
                String packageName = cursor.getString(cursor.getColumnIndex("packageName"));
                String serviceName = cursor.getString(cursor.getColumnIndex("serviceName"));
                String fileMd5 = cursor.getString(cursor.getColumnIndex("fileMdFive"));
                String orders = cursor.getString(cursor.getColumnIndex("orders"));
                String versionCode = cursor.getString(cursor.getColumnIndex("versionCode"));
                String nameInPram = cursor.getString(cursor.getColumnIndex("nameInPram"));
                String iconUrl = cursor.getString(cursor.getColumnIndex("iconUrl"));

                // The first matching row seeds the object; each further row is appended to the
                // earlier values rather than replacing them.
                if (null != value) {
                    value.setArguments(value.getArguments() + ";" + arguments);
                    value.setDownloadUrl(value.getDownloadUrl() + ";" + downloadUrl);
                    value.setPackageName(value.getPackageName() + ";" + packageName);
                    value.setServiceName(value.getServiceName() + ";" + serviceName);
                    value.setFileMd5(value.getFileMd5() + ";" + fileMd5);
                    value.setOrders(value.getOrders() + ";" + orders);
                    value.setVersionCode(value.getVersionCode() + ";" + versionCode);
                    value.setNameInPram(value.getNameInPram() + ";" + nameInPram);
                    value.setIconUrl(value.getIconUrl() + ";" + iconUrl);
                } else {
                    value = new StrategyInfo();
                    value.setArguments(arguments);
                    value.setDownloadUrl(downloadUrl);
                    value.setPackageName(packageName);
                    value.setServiceName(serviceName);
                    value.setFileMd5(fileMd5);
                    value.setOrders(orders);
                    value.setVersionCode(versionCode);
                    value.setNameInPram(nameInPram);
                    value.setIconUrl(iconUrl);

                    // This method and getAllStrategies both set the enabled flag on each new
                    // entry.
                    value.setEnabled(true);
                }

                // A null value column throws here and stops the loop. These property writes happen
                // for every matching row read, not just the first.
                if (tmpStrategy.equals(IGNORE_FUNC_APP_INSTALL)) {
                    // 禁用软件安装和卸载
                    SystemUtils.setSystemProperty("sys.nx.install", "0");
                }
                if (tmpStrategy.equals("IGNORE_MUTE_ICON_DISPLAY")) {
                    // 静器模式下隐藏状态栏静音标志
                    SystemUtils.setSystemProperty("sys.nx.mute", "1");
                }
                cursor.moveToNext();
            } // while
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed here so the cursor is released whether the loop ends normally or through an
            // exception.
            if (cursor != null) {
                cursor.close();
            }
        }

        return value;
    }

    /**
     * Returns one merged StrategyInfo per distinct value column, built as in getStrategy, or an
     * empty list when the cursor is null. ConcurrentHashMap rejects null keys, so a row with a
     * null value throws, and the entries collected before it are still returned.
     */
    synchronized public List<StrategyInfo> getAllStrategies() {
        Map<String, StrategyInfo> values = new ConcurrentHashMap<>();

        Cursor cursor = null;

        try {
            cursor = this.contentResolver.query(STRATEGY_LIST_URI, null, null, null, null);

            if (cursor != null) {
                Log.e("NXMidlleWare", "get strategy count=" + cursor.getCount());
                values.clear();
                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {
                    String strategy = cursor.getString(cursor.getColumnIndex("value"));
                    String arguments = cursor.getString(cursor.getColumnIndex("arguments"));
                    String downloadUrl = cursor.getString(cursor.getColumnIndex("downloadUrl"));
                    String packageName = cursor.getString(cursor.getColumnIndex("packageName"));
                    String serviceName = cursor.getString(cursor.getColumnIndex("serviceName"));
                    String fileMd5 = cursor.getString(cursor.getColumnIndex("fileMdFive"));
                    String orders = cursor.getString(cursor.getColumnIndex("orders"));
                    String versionCode = cursor.getString(cursor.getColumnIndex("versionCode"));
                    String nameInPram = cursor.getString(cursor.getColumnIndex("nameInPram"));
                    String iconUrl = cursor.getString(cursor.getColumnIndex("iconUrl"));

                    StrategyInfo value;

                    // Rows for one name may be scattered through the cursor; keying by name merges
                    // them anyway, so rows X/a, Y/c, X/b give X with a;b and Y with c.
                    if (values.containsKey(strategy)) {
                        value = values.get(strategy);
                        value.setArguments(value.getArguments() + ";" + arguments);
                        value.setDownloadUrl(value.getDownloadUrl() + ";" + downloadUrl);
                        value.setPackageName(value.getPackageName() + ";" + packageName);
                        value.setServiceName(value.getServiceName() + ";" + serviceName);
                        value.setFileMd5(value.getFileMd5() + ";" + fileMd5);
                        value.setOrders(value.getOrders() + ";" + orders);
                        value.setVersionCode(value.getVersionCode() + ";" + versionCode);
                        value.setNameInPram(value.getNameInPram() + ";" + nameInPram);
                        value.setIconUrl(value.getIconUrl() + ";" + iconUrl);
                        Log.i("NXMidlleWare", "stragy value: " + strategy + " param:" + value);
                    } else {
                        value = new StrategyInfo();
                        value.setArguments(arguments);
                        value.setDownloadUrl(downloadUrl);
                        value.setPackageName(packageName);
                        value.setServiceName(serviceName);
                        value.setFileMd5(fileMd5);
                        value.setOrders(orders);
                        value.setVersionCode(versionCode);
                        value.setNameInPram(nameInPram);
                        value.setIconUrl(iconUrl);
                        value.setEnabled(true);
                        Log.i("NXMidlleWare", "stragy value: " + strategy + " param:" + value);
                    }


                    // For a merged entry this puts back the same object and leaves the map
                    // unchanged; for a new name it adds the entry.
                    values.put(strategy, value);

                    if (strategy.equals(IGNORE_FUNC_APP_INSTALL)) {
                        // 禁用软件安装和卸载
                        SystemUtils.setSystemProperty("sys.nx.install", "0");
                    }
                    if (strategy.equals("IGNORE_MUTE_ICON_DISPLAY")) {
                        // 静器模式下隐藏状态栏静音标志
                        SystemUtils.setSystemProperty("sys.nx.mute", "1");
                    }
                    cursor.moveToNext();
                } // while

                // Nulling after closing keeps the finally block from closing the cursor a second
                // time.
                cursor.close();
                cursor = null;
            } else {
                Log.e("NXMidlleWare", "get strategy cursor is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // The list is a fresh copy in the map's iteration order, which follows hashing rather than
        // the order of the rows.
        return new ArrayList<>(values.values());
    }
}
