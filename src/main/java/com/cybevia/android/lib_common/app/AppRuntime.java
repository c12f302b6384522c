/*
 * Keeps process-wide static state: the application context, a session id and a greenDAO DaoSession
 * opened on "greenDaoApplication.db". init must run before getDaoSession returns a session, and
 * setDaoSession can replace it at any time. getInstance hands out the single instance, whose
 * instance methods read and write the same static fields.
 */
package com.cybevia.android.lib_common.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cybevia.android.lib_common.db.DaoMaster;
import com.cybevia.android.lib_common.db.DaoSession;
import com.cybevia.android.lib_common.db.DevOpenHelper;

public class AppRuntime {
    /**
     * volatile so an id written by setSessionId on one thread is seen by getSessionId on another.
     */
    public static volatile String sessionId;
    private static final AppRuntime INSTANCE = new AppRuntime();
    private static DaoSession daoSession;
    public static Context appContext = null;

    private AppRuntime() {
    }

    public static void init(Context context) {
        appContext = context;
        String session = sessionId;
        initGreenDao(context);
        initPlaceholder(context);
    }

    private static void initGreenDao(Context context) {
        SQLiteDatabase writableDatabase = new DevOpenHelper(context, "greenDaoApplication.db", null).getWritableDatabase();
        // The session is built over one writable database opened here, and every later DAO call
        // shares it.
        DaoMaster daoMaster = new DaoMaster(writableDatabase);
        daoSession = daoMaster.newSession();
    }

    private static void initPlaceholder(Context context) {
    }

    public static void warmUp() {
    }

    /**
     * Returns null until init or setDaoSession has run.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

    public static void setDaoSession(DaoSession daoSession) {
        AppRuntime.daoSession = daoSession;
    }


    public static AppRuntime getInstance() {
        return INSTANCE;
    }

    public void setSessionId(String sid) {
        sessionId = sid;
    }

    public static String getSessionId() {
        return sessionId;
    }
}
