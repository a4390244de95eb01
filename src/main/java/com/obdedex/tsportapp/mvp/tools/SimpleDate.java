/*
 * Converts between date strings, Date objects and epoch-millisecond strings with SimpleDateFormat,
 * compares two formatted times, and labels an hour as a part of the day; the comparison and
 * birthday setup both parse through formStr2Date.
 */
package com.obdedex.tsportapp.mvp.tools;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SimpleDate {

    /**
     * 时间格式的字符串转换成Date格式
     *
     * @param time
     * @param tiemFormater
     * @return
     */
    public static Date formStr2Date(String time, String tiemFormater) {
        Date date = null;
        try {
            // A new formatter is made on each call, so no instance is shared between threads.
            SimpleDateFormat sdf = new SimpleDateFormat(tiemFormater);
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 比较时间的先后
     *
     * @param begin
     * @param end
     * @param timeFormater
     * @return
     */
    public static boolean isEndLtBegin(String begin, String end, String timeFormater) {
        // Either time empty returns false; a null format falls back to "yyyy-MM-dd HH:mm:ss".
        if (!TextUtils.isEmpty(begin) && !TextUtils.isEmpty(end)) {
            if (timeFormater == null) {
                timeFormater = "yyyy-MM-dd HH:mm:ss";
            }
            long beginLong = SimpleDate.formStr2Date(begin, timeFormater).getTime();
            long endLong = SimpleDate.formStr2Date(end, timeFormater).getTime();
            // Equal times count as end not after begin: with format "HH:mm", begin and end both
            // "09:30" return true.
            if (endLong > beginLong) {//结束时间大于开始时间
                return false;
            } else {//结束时间早于或等于开始时间
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * 将时间转化成字符串
     *
     * @param srcTimeStr
     * @param formater
     * @return
     */
    public static String formDate2Str(String srcTimeStr, String formater) {
        String targetTimeStr = "";
        if (srcTimeStr != null && formater != null) {
            try {
                SimpleDateFormat dataFormater = new SimpleDateFormat(formater);
                // The source must be epoch milliseconds as decimal text; a non-numeric value or
                // bad pattern throws and the input comes back unchanged, while a null argument
                // yields "".
                targetTimeStr = dataFormater.format(new Date(Long.parseLong(srcTimeStr))).toString();
            } catch (Exception e) {
                e.printStackTrace();
                // 格式化失败时原样返回
                targetTimeStr = srcTimeStr;
            }
        }
        return targetTimeStr;
    }

    /**
     * 根据时间返回 清晨（8点及以前）上午（12点及以前） 下午（18点及以前） 晚上
     *
     * @param date
     * @return
     */
    public static String getNoonInfo(Date date) {
        if (date == null) {
            return "";
        } else {
            // The hour is read in the default time zone and each bound is inclusive: 8 gives 清晨,
            // 12 gives 上午, 18 gives 下午, 19 onward gives 晚上.
            int hour = date.getHours();
            if (hour <= 8) {
                return "清晨";
            } else if (hour <= 12) {
                return "上午";
            } else if (hour <= 18) {
                return "下午";
            } else {
                return "晚上";
            }
        }
    }

    /**
     * 通过日期格式化得到制定的日期
     *
     * @param date
     * @param formater
     * @return
     */
    public static String formDate2Str(Date date, String formater) {
        String returnTime = "";
        try {
            // A null date or format, or a pattern that throws, yields an empty string.
            if (date != null && formater != null) {
                SimpleDateFormat dataFormater = new SimpleDateFormat(formater);
                returnTime = dataFormater.format(date).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnTime;
    }

    /**
     * 将毫秒数格式化为简短时间
     *
     * @param timeMillis
     * @return
     */
    public static String getTime(long timeMillis) {
        // Formatting is delegated entirely to the shared TimeUtil instance.
        String str = TimeUtil.getInstance().formatShortTimeByMills(timeMillis);
        return str;
    }

    /**
     * 根据原始字符串生成Calendar，为空时默认1990-01-01
     *
     * @param birthday
     * @return
     */
    public static Calendar initBirthdayDate(String birthday) {
        if (birthday == null || birthday.equals("")) {
            birthday = "1990-01-01";
        }
        // The date is parsed with "yyyy-MM-dd" and placed into a Calendar using the default time
        // zone and locale.
        Date birthdayD = SimpleDate.formStr2Date(birthday, "yyyy-MM-dd");
        Calendar birthdayCalendar = Calendar.getInstance();
        birthdayCalendar.setTime(birthdayD);
        return birthdayCalendar;
    }
}
