/*
 * Fills NumberPickerView wheels with day lists from resources and works out how many days a month
 * has. It also formats millisecond timestamps into fixed date patterns with Locale.CHINA and the
 * device's default time zone. Instance methods need the Context given to the constructor, and
 * static methods work on epoch milliseconds passed as decimal strings. currentTime reuses one
 * SimpleDateFormat per thread through a ThreadLocal.
 */
package com.melrirex.project628all.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.melrirex.project628all.R;
import com.melrirex.project628all.widget.NumberPickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * description：时间工具类
 */
public class TimeUtil {

    //标准时间格式
    public static final String FORMAT_DATE_1 = "yyyy-MM-dd";
    //中文时间格式
    public static final String FORMAT_DATE_2 = "MM月dd日";
    //简单时间格式
    public static final String FORMAT_DATE_3 = "MM/dd";
    //自定义时间格式
    public static final String FORMAT_DATE_5 = "yyyyMMddHHmm";
    public static final String FORMAT_DATE_6 = "yyyyMMdd";
    //标准时间全格式
    public static final String FORMAT_DATE_7 = "yyyy-MM-dd HH:mm:ss";
    private static final String TAG = TimeUtil.class.getSimpleName();
    /**
     * One formatter per thread; the pattern is fixed by the first dataFormat call on that thread.
     */
    private static ThreadLocal<SimpleDateFormat> DataLocal = new ThreadLocal<>();
    private Context mContext;

    public TimeUtil(Context context) {
        mContext = context;
    }

    public void setData(NumberPickerView picker, String[] value, int hintId,
                        int vauleLength, int defaultValue) {
        LogUtil.i(TAG, "setData --- maxValue = " + vauleLength);
        LogUtil.i(TAG, "setData --- defaultValue = " + defaultValue);
        Resources resources = mContext.getResources();
        // A hintId of -1 means no hint text is set.
        if (-1 != hintId) {
            picker.setHintText(resources.getString(hintId));
        }
        picker.setDisplayedValues(value);
        picker.setMinValue(0);
        // The picker's range is set to 0 through vauleLength exactly as passed.
        picker.setMaxValue(vauleLength);
        picker.setValue(defaultValue);
    }

    public int getNewDay(int mYear, int mMonth) {
        Calendar cal = Calendar.getInstance();
        // The day is set to 1 before the month so that a day such as 31 cannot roll a short month
        // over into the next one.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, mYear);
        // mMonth is 1-based here, so a 0-based value from getCurrentMonth must be increased by 1
        // first; for example, (2024, 2) gives 29 and (2023, 2) gives 28.
        cal.set(Calendar.MONTH, mMonth - 1);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public String[] changeDay(NumberPickerView picker, int mYear, int mMonth) {
        String[] dayValues = new String[] {};
        switch (getNewDay(mYear, mMonth)) {
            case 28:
                dayValues = mContext.getResources().getStringArray(R.array.array_day_28);
                break;
            case 29:
                dayValues = mContext.getResources().getStringArray(R.array.array_day_29);
                break;
            case 30:
                dayValues = mContext.getResources().getStringArray(R.array.array_day_30);
                break;
            case 31:
                dayValues = mContext.getResources().getStringArray(R.array.array_day_31);
                break;
        }
        // The picker is refilled only when the month length differs from its current size; for
        // example, moving from January (31) to February 2023 (28) loads array_day_28.
        if (getNewDay(mYear, mMonth) != picker.getRawContentSize()) {
            picker.refreshByNewDisplayedValues(dayValues);
        }
        return dayValues;
    }

    /**
     * 获取当前时间
     */
    public String getCurrentTime(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 获取设置数据的时间
     *
     * @param timeMillis 设置的时间
     * @param format     格式
     */
    public String getTimeByTimeMillis(long timeMillis, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return sdf.format(new Date(timeMillis));
    }

    /**
     * 日期转换（2000/01/02 20:20:20）
     */
    public static String stringToDetailDate(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
        // time must be epoch milliseconds in decimal; a non-numeric or null string makes
        // Long.parseLong throw NumberFormatException.
        return sdf.format(new Date(Long.parseLong(time)));
    }

    /**
     * 日期转换（2000/01/02）
     */
    public static String stringToDate(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
        return sdf.format(new Date(Long.parseLong(time)));
    }

    /**
     * 日期转换（01/01）
     */
    public static String stringToSimpleDate(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd", Locale.CHINA);
        return sdf.format(new Date(Long.parseLong(time)));
    }

    /**
     * 月（1）
     */
    public static String stringToSimpleMonth(String time) {
        // Pattern M has no zero padding, so a January timestamp gives 1 and a November one gives
        // 11.
        SimpleDateFormat sdf = new SimpleDateFormat("M", Locale.CHINA);
        return sdf.format(new Date(Long.parseLong(time)));
    }

    /**
     * 年（2000）
     */
    public static String stringToSimpleYear(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.CHINA);
        return sdf.format(new Date(Long.parseLong(time)));
    }

    /**
     * 获取当前时间
     */
    public static String getCurrentTime() {
        // Returns epoch milliseconds as a string, in the form the stringTo methods take.
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 获取当前年份
     */
    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 获取当前月份（从0开始）
     */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    /**
     * 当前日期转换为String（yyyyMMdd）
     */
    public static String currentTime() {
        return dataFormat(FORMAT_DATE_6).format(new Date(System.currentTimeMillis()));
    }

    private static SimpleDateFormat dataFormat(String formatStr) {
        // The formatter is created once per thread, with FORMAT_DATE_7 when formatStr is empty;
        // later calls on that thread return it whatever pattern they pass.
        if (DataLocal.get() == null)
            DataLocal.set(new SimpleDateFormat(TextUtils.isEmpty(formatStr) ? FORMAT_DATE_7 : formatStr, Locale.CHINA));
        return DataLocal.get();
    }
}
