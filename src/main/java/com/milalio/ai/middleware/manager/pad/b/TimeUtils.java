/*
 * Converts between epoch milliseconds and date-time strings in a few fixed patterns, and formats
 * second counts for display. Each method builds its own SimpleDateFormat, so no formatter is
 * shared between calls. The date methods use the device's default time zone, while
 * floorToDayMillis works on plain epoch arithmetic. The parse methods return 0 for empty or
 * unreadable input, and formatDateMinute treats 0 as empty. That lets normalizeToMinute pass a
 * parse result straight on.
 */
package com.milalio.ai.middleware.manager.pad.b;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint({"SimpleDateFormat"})
public class TimeUtils {
  public static final long MILLIS_PER_DAY = 86400000L;
  
  public static int getDayOfMonth() {
    // Field 5 is Calendar.DAY_OF_MONTH, read from the current time in the default zone.
    return Calendar.getInstance().get(5);
  }
  
  // Seconds as "mm:ss" below one hour, otherwise as hours and minutes
  public static String formatDuration(int paramInt) {
    // Zero and negative counts both show as 00:00.
    if (paramInt <= 0)
      return "00:00";
    // Whole minutes. Example: 125 s gives 2 minutes and 5 seconds, so "02:05".
    int i = paramInt / 60;
    if (i < 60) {
      StringBuilder stringBuilder1 = new StringBuilder();
      stringBuilder1.append(padTwoDigits(i));
      stringBuilder1.append(":");
      stringBuilder1.append(padTwoDigits(paramInt % 60));
      return stringBuilder1.toString();
    } 
    // Whole hours; the seconds are dropped from here on. Example: 3725 s is 62 minutes, which is 1
    // hour and 2 minutes, written "1小时02分钟".
    int j = i / 60;
    // From 100 hours up (360000 s), a fixed cap string comes back in the colon form, not the
    // hour-minute form.
    if (j > 99)
      return "99:59:59"; 
    StringBuilder stringBuilder2 = new StringBuilder();
    stringBuilder2.append(j);
    stringBuilder2.append("小时");
    stringBuilder2.append(padTwoDigits(i % 60));
    stringBuilder2.append("分钟");
    return stringBuilder2.toString();
  }
  
  public static String formatDateTime(long paramLong) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    return simpleDateFormat.format(new Date(paramLong));
  }
  
  public static String normalizeDateTime(String paramString) {
    if (TextUtils.isEmpty(paramString))
      return ""; 
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    try {
      Date date = simpleDateFormat.parse(paramString);
      // Returns Date.toString(), not the input pattern. A failed parse gives "".
      return date.toString();
    } catch (ParseException parseException) {
      parseException.printStackTrace();
      return "";
    } 
  }
  
  public static long currentTimeMillis() {
    return System.currentTimeMillis();
  }
  
  public static String padTwoDigits(int paramInt) {
    // Only 0 to 9 get a leading zero: 7 becomes "07", while 12 stays "12" and -3 stays "-3".
    if (paramInt >= 0 && paramInt < 10) {
      StringBuilder stringBuilder1 = new StringBuilder();
      stringBuilder1.append("0");
      stringBuilder1.append(Integer.toString(paramInt));
      return stringBuilder1.toString();
    } 
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("");
    stringBuilder.append(paramInt);
    return stringBuilder.toString();
  }
  
  public static String formatDate(long paramLong) {
    return (new SimpleDateFormat("yyyy-MM-dd")).format(new Date(paramLong));
  }
  
  // Unparseable input turns into 0 and gives "", like empty input.
  public static String normalizeToMinute(String paramString) {
    if (TextUtils.isEmpty(paramString))
      return ""; 
    // Seconds are dropped on the way, so a yyyy-MM-dd HH:mm:ss string comes back as yyyy-MM-dd
    // HH:mm.
    long paramLong = parseDateTimeMillis(paramString);
    return formatDateMinute(paramLong);
  }
  
  public static long getDayStartMillis(long paramLong) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    // Formatting to a date only and parsing it back yields midnight of that day in the default
    // zone.
    String str = simpleDateFormat.format(new Date(paramLong));
    try {
      return simpleDateFormat.parse(str).getTime();
    } catch (ParseException parseException) {
      parseException.printStackTrace();
      return 0L;
    } 
  }
  
  public static String formatChineseDateTime(String paramString) {
    if (StringUtils.isEmpty(paramString))
      return ""; 
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    try {
      // DateFormat.parse(String) need not consume the whole text, so anything after the minutes is
      // ignored.
      Date date = simpleDateFormat.parse(paramString);
      return simpleDateFormat2.format(date);
    } catch (ParseException parseException) {
      parseException.printStackTrace();
      return "";
    } 
  }
  
  public static long parseDateTimeMillis(String paramString) {
    if (TextUtils.isEmpty(paramString))
      return 0L; 
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    try {
      Date date = simpleDateFormat.parse(paramString);
      if (date != null)
        return date.getTime(); 
    } catch (ParseException parseException) {
      parseException.printStackTrace();
    } 
    return 0L;
  }
  
  public static String formatDateMinute(long paramLong) {
    // Only exactly 0 counts as empty; negative values are still formatted.
    if (paramLong == 0L)
      return ""; 
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    return simpleDateFormat.format(new Date(paramLong));
  }
  
  public static long floorToDayMillis(long paramLong) {
    // Integer division truncates to a whole day counted from the epoch in UTC, not local midnight.
    // Example: 90000000 becomes 86400000.
    return paramLong / 86400000L * 86400000L;
  }
  
  public static long parseDateMillis(String paramString) {
    if (TextUtils.isEmpty(paramString))
      return 0L; 
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    try {
      Date date = simpleDateFormat.parse(paramString);
      if (date != null)
        return date.getTime(); 
    } catch (ParseException parseException) {
      parseException.printStackTrace();
    } 
    return 0L;
  }
  
  public static long parseMinuteMillis(String paramString) {
    if (TextUtils.isEmpty(paramString))
      return 0L; 
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    try {
      Date date = simpleDateFormat.parse(paramString);
      if (date != null)
        return date.getTime(); 
    } catch (ParseException parseException) {
      parseException.printStackTrace();
    } 
    return 0L;
  }
  
  public static String formatDateTimeSeconds(long paramLong) {
    // Unlike formatDateTime, this gives "" for 0 and for negative values.
    if (paramLong <= 0L)
      return ""; 
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    try {
      Date date = new Date(paramLong);
      return simpleDateFormat.format(date);
    } catch (Exception exception) {
      exception.printStackTrace();
      return "";
    } 
  }
}
