// Stand-in for the pad launcher's content provider (authority "launcherProvider", part of the com.milalio pad
// system, not published). It keeps the launcher's app-limit table TABLE_APP_LIMITDATA (one row per package:
// packageName, deviceUserName, limitUseTime minutes, limit 0/1, forbidTime "start,end;start,end" as
// "yyyy-MM-dd HH:mm:ss", limitTotal) in its own in-memory SQLite database: rows inserted are the rows queried.
// Not in the manifest (the app does not own it): a host registers it, e.g. Robolectric.setupContentProvider.
package com.milalio.ai.launcher;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class LauncherProvider extends ContentProvider {
    public static final String AUTHORITY = "launcherProvider";
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE TABLE_APP_LIMITDATA (_id INTEGER PRIMARY KEY AUTOINCREMENT, packageName TEXT,"
                + " deviceUserName TEXT, limitUseTime INTEGER DEFAULT 0, \"limit\" INTEGER DEFAULT 0, forbidTime TEXT,"
                + " limitTotal INTEGER DEFAULT 0)");
        return true;
    }

    private static String table(Uri uri) {
        return uri.getLastPathSegment();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues quoted = new ContentValues();
        for (String key : values.keySet()) {
            // "limit" is an SQL keyword: every column name goes in quoted
            Object v = values.get(key);
            quoted.put("\"" + key + "\"", v == null ? null : String.valueOf(v));
        }
        long id = db.insert(table(uri), null, quoted);
        return id < 0 ? null : Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/" + table(uri);
    }
}
