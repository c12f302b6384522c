/*
 * Watches for SMS changes and, on each change, reads the newest inbox message. If the body
 * contains the keyword, it stores the first four-digit run as the code and sends message 1 to the
 * handler. Callers register the observer, wait for that message, then read the stored value
 * through getCode.
 */
package com.cybevia.android.lib_common.f;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能描述: 监听短信内容
 */

public class SmsObserver extends ContentObserver {
    // Context
    private Context context;
    // Handler
    private Handler handler;
    // logTag
    private static String logTag = "SMSContentObserver";
    // 验证码长度
    private String codePattern = "\\d{4}";
    // 目标手机号
    private String senderAddress = "10690000000000";
    // 关键字
    private String keyword = "示例应用";
    // 验证码
    private String code;

    /**
     * 功能描述: 短信内容监听
     */
    public SmsObserver(Context context, Handler handler) {
        // Passing the handler to ContentObserver makes onChange run on that handler's thread.
        super(handler);
        this.context = context;
        this.handler = handler;
    }


    /**
     * 功能描述: 判断发件人号码是否匹配
     */
    private boolean isSenderMatch(String sender) {
        return senderAddress.equals(sender);
    }

    /**
     * 功能描述: 判断短信中是否包含关键字
     */
    private boolean containsKeyword(String messageBody) {
        if (TextUtils.isEmpty(messageBody)) {
            return false;
        }
        // 编译正则表达式
        Pattern pattern = Pattern.compile(keyword);
        // 创建匹配器
        Matcher matcher = pattern.matcher(messageBody);
        // 查找是否有匹配的部分
        return matcher.find();
    }

    /**
     * 功能描述: 从短信内容中提取验证码（这里假设验证码由4位数字组成）
     */
    private String extractCode(String messageBody) {
        if (TextUtils.isEmpty(messageBody)) {
            return null;
        }

        // The first four consecutive digits win; e.g. "code 987654" yields "9876".
        Pattern pattern = Pattern.compile(codePattern);
        Matcher matcher = pattern.matcher(messageBody);

        if (matcher.find()) {
            return matcher.group();
        }
        return null;
    }

    @Override
    public void onChange(boolean selfChange) {

        Log.i(logTag, "the sms table has changed");
        Uri inboxUri = Uri.parse("content://sms/inbox");
        // Sorting by date descending puts the newest message first, so only that row is read.
        Cursor cursor = context.getContentResolver().query(
                inboxUri, null, null, null, "date desc");
        if (cursor != null && cursor.moveToFirst()) {
            if (cursor.getCount() > 0) {
                Log.i(logTag, "the number of send is " + cursor.getCount());
                StringBuilder sb = new StringBuilder();
                cursor.moveToFirst();
                String body;
                try {
                    body = cursor.getString(cursor.getColumnIndex("body"));
                    String phone = cursor
                            .getString(cursor.getColumnIndex("address"));
                    Log.i(logTag, "phone : " + phone);
                } finally {
                    // Closes the cursor before the body is parsed, because only the copied strings
                    // are needed afterwards.
                    cursor.close();
                }

                if (containsKeyword(body)) {
                    String extractedCode = extractCode(body);
                    // A failed extraction keeps any earlier code instead of clearing it.
                    if (!TextUtils.isEmpty(extractedCode)) {
                        code = extractedCode;
                    }
                    // Sent whenever the keyword matches, even if no code was found, with the
                    // builder's contents as its object.
                    Message message = handler.obtainMessage(1, sb.toString());
                    message.sendToTarget();
                }
            }
        } else if (cursor != null) {
            // Closes a cursor that came back empty, since the branch above closes only non-empty
            // ones.
            cursor.close();
        }
    }

    /**
     * 功能描述: 获取验证码
     */
    public String getCode() {
        return this.code;
    }
}
