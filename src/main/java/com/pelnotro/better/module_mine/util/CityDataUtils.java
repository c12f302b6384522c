/*
 * Helpers for the province, city and district data. One reads a whole assets file as UTF-8 text;
 * the other tells whether a name string is usable.
 */
package com.pelnotro.better.module_mine.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 读取 assets 中的省市区数据
 */
public class CityDataUtils {

    /**
     * 读出 assets 文件的全部文本；读不到时返回空串
     */
    public String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream. The loop stops on that and also on a read
            // of 0 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decodes once, after all bytes are read, so a multibyte character split across two
            // buffers stays whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            // On any read error, including a missing file, the caller gets an empty string rather
            // than null.
            return "";
        }
    }

    /**
     * 名称串无效：为空，或只是行政区划代码（全是数字），此时改用另一个串
     */
    public static boolean isInvalid(String name) {
        // For example, "" and "12" both give true.
        return TextUtils.isEmpty(name) || TextUtils.isDigitsOnly(name);
    }
}
