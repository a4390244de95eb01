/*
 * Formats durations given in milliseconds or seconds as clock-style or minute and second strings
 * for display. A lazily created singleton is the only way in, and the methods keep no state
 * between calls. Each formatter returns an empty string for zero unless its show flag asks for a
 * zeroed form.
 */
package com.obdedex.tsportapp.mvp.tools;

import android.text.TextUtils;

import java.util.Locale;

/**
 * <pre>
 *     desc  :  时间转换；
 * </pre>
 */

public class TimeUtil {

    /**
     * volatile is what lets the double-checked locking in getInstance hand other threads a fully
     * built instance.
     */
    private static volatile TimeUtil instance = null;

    private TimeUtil(){ }

    public static TimeUtil getInstance(){
        if(instance == null){
            synchronized (TimeUtil.class){
                if(instance==null){
                    instance = new TimeUtil();
                }
            }
        }
        return instance;
    }

    public String formatShortTimeByMills(long mills){
        return formatShortTimeByMills(mills,true,true);
    }

    /**
     * <p/>
     *     mills=0, result = "00:00"（show为false时为空串）
     *             不足一小时, result = "mm:ss"
     *             超过一小时, result = "HH:mm:ss"（showHour为false时为总分钟数"mm:ss"）
     * @param mills 时间戳
     * @param show 为0时是否显示“00:00”
     * @param showHour 超过一小时时是否单独显示小时
     * @return String
     */
    public String formatShortTimeByMills(long mills,boolean show,boolean showHour){
        String result = "";
        if(mills==0){
            if(show){
                result = "00:00";
            }
        } else {
            // min takes whole seconds modulo one hour, so it stays in 0 to 59 even past an hour.
            // For example, 3,725,000 ms gives 1 h, 2 min and 5 s.
            long hour = mills/3600000;
            long min = mills/1000%3600/60;
            long sec = mills/1000%60;
            if(hour==0){
                result = String.format(Locale.CHINA,"%02d:%02d",min,sec);
            } else {
                // Those 3,725,000 ms show as "01:02:05", or with showHour false the hour is folded
                // into the minutes as "62:05".
                if(showHour){
                    result = String.format(Locale.CHINA,"%02d:%02d:%02d",hour,min,sec);
                } else {
                    result = String.format(Locale.CHINA,"%02d:%02d",60*hour+min,sec);
                }
            }
        }
       return result;
    }

    /**
     * 根据秒数显示，如：02:08表示2小时8分钟
     * @param second
     * @param show
     * @return
     */
    public String formateSecendToHourMin(long second,boolean show){
        String result = "";
        if(second==0){
            if(show){
                result = "00:00";
            }
        } else {
            // Leftover seconds are dropped: 7,680 s and 7,739 s both give "02:08".
            long hour = second/3600;
            long minute = (second - hour*3600)/60;
            result = String.format(Locale.CHINA,"%02d:%02d",hour,minute);
        }
        return result;
    }
    /**
     *
     * @param mills 时间戳
     * @param show 为0时是否显示“00:00”
     * @return String
     */
    public String formatHourAndMinByMills(long mills,boolean show){
        String result = "";
        if(mills==0){
            if(show){
                result = "00:00";
            }
        } else {
            long hour = mills/3600000;
            long min = mills/1000%3600/60;
            long sec = mills/1000%60;
            // The format depends on size. Under an hour it is minutes:seconds, and from an hour up
            // it is hours:minutes, so "01:02" can stand for 1 min 2 s or for 1 h 2 min.
            if(hour==0){
                result = String.format(Locale.CHINA,"%02d:%02d",min,sec);
            } else {
                result = String.format(Locale.CHINA,"%02d:%02d",hour,min);
            }
        }
        return result;
    }

    /**
     * 返回AA’BB’’格式的秒
     * seconds 秒
     * @return String
     */
    public String formatMmSs(long seconds){
        return formatCommaTime(seconds,false);
    }

    public String formatCommaTime(long seconds,boolean show){
        String result = "";
        if(seconds!=0){
            // 125 s gives "02'05''", while 5 s omits the minutes and gives "05''".
            long minites = seconds/60;
            long secondss = seconds%60;
            if(minites==0){
                result = String.format(Locale.CHINA,"%02d''",secondss);
            } else {
                result = String.format(Locale.CHINA,"%02d'%02d''",minites,secondss);
            }
        } else {
            if(show){
                result = String.format(Locale.CHINA,"%02d''",0);
            }
        }
        return result;
    }

    public String formatShortTimeByMills(int secs){
        // The 1000L literal makes the multiplication run in long, so large second counts do not
        // overflow int.
        return formatShortTimeByMills(secs*1000L);
    }

    public String formatString(String endTime) {
        if(TextUtils.isEmpty(endTime)){
            return "";
        }else{
            // Cuts off everything from the last colon, e.g. "18:30:00" becomes "18:30".
            int lastColon = endTime.lastIndexOf(":");
            return endTime.substring(0, lastColon);
        }
    }


}
