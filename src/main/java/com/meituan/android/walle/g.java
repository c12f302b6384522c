/*
 * Reads the channel name and extra key-value data stored in the installed APK file. Every lookup
 * first gets the APK path from the application's sourceDir through d, then passes that file to
 * ChannelReader. When no path can be found, each method returns null, except b(Context, String),
 * which returns the given default.
 */
package com.meituan.android.walle;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * 渠道读取类：识别并读取分配的渠道和渠道信息
 */
public final class g {

    private g() {
    }

    @Nullable
    public static String a(@NonNull Context context) {
        // Passes a null default, so the result is null whenever no channel info can be read.
        return b(context, null);
    }

    /**
     * 获取渠道
     *
     * @param context        上下文
     * @param defaultChannel 默认渠道
     * @return 当前apk包的渠道
     */
    @Nullable
    public static String b(@NonNull Context context, @NonNull String defaultChannel) {
        ChannelInfo channelInfo = b(context);
        // The default is used only when no ChannelInfo comes back; otherwise the result is
        // whatever getChannel returns, even if that is null.
        return channelInfo == null ? defaultChannel : channelInfo.getChannel();
    }

    /**
     * 获取渠道和打包时自定义的信息
     *
     * @param context 上下文
     * @return 渠道和打包时自定义的信息
     */
    @Nullable
    public static Map<String, String> c(@NonNull Context context) {
        String file = d(context);
        if (TextUtils.isEmpty(file)) {
            return null;
        }
        return ChannelReader.getMap(new File(file));
    }

    @Nullable
    private static String d(@NonNull Context context) {
        // Any Throwable from reading the application info is swallowed and file stays null, so
        // callers treat it as having no APK path.
        String file = null;
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo == null) {
                return null;
            }
            file = applicationInfo.sourceDir;
        } catch (Throwable throwable) {
            //no op
        }
        return file;
    }

    /**
     * 获取指定渠道信息的额外数据
     *
     * @param extraKey 指定渠道的key
     * @return extraKey对应的额外数据
     */
    @Nullable
    public static String a(@NonNull Context context, @NonNull String extraKey) {
        Map<String, String> channel2 = c(context);
        // Both a missing map and a missing key give null.
        return channel2 == null ? null : channel2.get(extraKey);
    }

    /**
     * 获取渠道信息
     *
     * @param context 上下文
     * @return 渠道信息
     */
    @Nullable
    public static ChannelInfo b(@NonNull Context context) {
        String file = d(context);
        if (TextUtils.isEmpty(file)) {
            return null;
        }
        return ChannelReader.get(new File(file));
    }
}
