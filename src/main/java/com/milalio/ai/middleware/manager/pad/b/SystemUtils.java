/*
 * Reads and writes Android system properties through reflection on the hidden
 * android.os.SystemProperties class, finds the package of the front task, and checks whether a
 * package is installed or has a launcher entry. All methods are static and keep no state. The
 * property methods catch their exceptions, log them under the NXMidlleWare tag, and either fall
 * back to the caller's default or do nothing. The package checks return false for an empty package
 * name.
 */
package com.milalio.ai.middleware.manager.pad.b;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.List;

public class SystemUtils {
    /**
     * Looks up the static get(String, String) by reflection and calls it with the key and the
     * default. The class object passed to invoke is ignored because the method is static. If the
     * lookup or the call fails, the second argument is returned.
     */
    public static String getSystemProperty(String paramString1, String paramString2) {
        try {
            try {
                Class<?> class_ = Class.forName("android.os.SystemProperties");
                Class[] arrayOfClass = new Class[2];
                Class<String> clazz2 = String.class;
                arrayOfClass[0] = clazz2;
                arrayOfClass[1] = clazz2;
                Method method = class_.getMethod("get", arrayOfClass);
                Object[] arrayOfObject = new Object[2];
                arrayOfObject[0] = paramString1;
                arrayOfObject[1] = paramString2;
                return (String)method.invoke(class_, arrayOfObject);
            } catch (Exception exception1) {
                Log.e("NXMidlleWare", exception1.getMessage().getClass().getName());
                return paramString2;
            }
        } catch (Throwable exception) {
            // also reached when the exception above has no message
        }
        return paramString2;
    }

    /**
     * Calls the static set(String, String) the same way. Any failure is logged by exception class
     * name only and then swallowed, so the caller gets no sign that the write did not happen.
     */
    public static void setSystemProperty(String paramString1, String paramString2) {
        try {
            Class<?> class_ = Class.forName("android.os.SystemProperties");
            Class[] arrayOfClass = new Class[2];
            Class<String> clazz = String.class;
            arrayOfClass[0] = clazz;
            arrayOfClass[1] = clazz;
            Method method = class_.getMethod("set", arrayOfClass);
            Object[] arrayOfObject = new Object[2];
            arrayOfObject[0] = paramString1;
            arrayOfObject[1] = paramString2;
            method.invoke(class_, arrayOfObject);
            return;
        } catch (Exception exception) {
            Log.e("NXMidlleWare", exception.getClass().getName());
            return;
        }
    }
    /**
     * Asks the activity service for at most one running task, which is the front one, and returns
     * the package of its top activity. An empty list gives null.
     */
    public static String getTopPackageName(Context context) {
        List list =
                ((ActivityManager)context.getSystemService("activity")).getRunningTasks(1);
        if (list.size() > 0)
            return ((ActivityManager.RunningTaskInfo)list.get(0)).topActivity.getPackageName();
        return null;
    }

    public static boolean isAppInstalled(Context paramContext, String paramString) {
        if (TextUtils.isEmpty(paramString))
            return false;
        if (paramContext == null)
            return false;
        try {
            PackageManager packageManager = paramContext.getPackageManager();
            // The name is trimmed first, so " pkg " and "pkg" match the same package. A
            // NameNotFoundException is logged and becomes false.
            PackageInfo packageInfo = packageManager.getPackageInfo(paramString.trim(), 0);
            if (packageInfo != null)
                return true;
            Log.e("NXMidlleWare", "isAppInstall failed : ");
        } catch (PackageManager.NameNotFoundException exception) {
            Log.e("NXMidlleWare", "isAppInstall NameNotFoundException : " + exception.getMessage());
        }
        return false;
    }

    public static boolean hasLaunchIntent(Context paramContext, String paramString) {
        if (TextUtils.isEmpty(paramString)) {
            Log.e("NXMidlleWare", "hasLaunchIntentForPackage package name is null. ");
            return false;
        }
        PackageManager packageManager = paramContext.getPackageManager();
        return (packageManager.getLaunchIntentForPackage(paramString.trim()) != null);
    }
}
