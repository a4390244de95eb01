/*
 * Provides device description strings and a device identifier that stays the same across calls.
 * getIMEI first reads a value cached in shared preferences under "imei". If that value is invalid,
 * it asks the telephony service for the device id, and if that is also invalid it makes a random
 * UUID-based string; the result is then cached. isHighQuantityDevice decides on OS level and heap
 * limit alone.
 */
package com.obdedex.tsportapp.mvp.presenter.tools;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.xinhuamm.xinhuasdk.utils.DataHelper;

import java.util.UUID;

import timber.log.Timber;

/**
 * Description：获得唯一码
 */

public class IMEI_random_tool {
    /**
     * 系统Android+版本
     */
    public static String getPhoneOs() {
        return "Android" + android.os.Build.VERSION.RELEASE;
    }

    /**
     * 设备型号
     */
    public static String getPhoneModel() {
        return android.os.Build.MODEL;
    }

    /**
     * IMEI 如果读取IMEI 得到null或者“”或者”00000....“之类的无效数字，则生成随机数
     */
    public static String getIMEI(Context mContext) {
        String imei=null;
        try {
            imei = DataHelper.getStringSF(mContext, "imei");
            // The telephony lookup only runs when the cached value is missing or invalid, so once
            // a good value is stored it is returned unchanged.
            if (isErrorImei(imei)) {
                TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                imei = tm.getDeviceId();
                if (isErrorImei(imei)) {
                    imei = randomImei();
                }
                DataHelper.setStringSF(mContext, "imei", imei);
            }
        } catch (Exception e) {
            // Any exception from the preference read, the telephony call or the store ends here.
            // The value is then replaced with a fresh random id and a store is tried once more.
            imei = randomImei();
            DataHelper.setStringSF(mContext, "imei", imei);
        }
        return imei;
    }


    private static boolean isErrorImei(String imei) {
        // A stored literal "null" string counts as invalid, as does any id of leading zeros such
        // as "000000000000000".
        return imei == null || imei.equals("") || imei.equals("null") || imei.startsWith("00000");
    }

    private static String randomImei() {
        String randomImei = UUID.randomUUID().toString();
        if (randomImei != null && randomImei.contains("-")) {
            // A 36-character UUID with four hyphens becomes 32 hex characters.
            randomImei = randomImei.replaceAll("-", "");
        }
        Timber.i( "IMEI_random_tool随机生成的imei=" + randomImei);
        return randomImei;
    }

    /**
     * 判断是否为高质量设备
     *
     * @return true为高质量设备；否则为低质量
     */
    public static boolean isHighQuantityDevice() {
        // 系统版本Android 5.0以上，最大内存在128M以上
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP)
            return false;
        // maxMemory is the heap limit for this process; 128 * 1024 * 1024 = 134217728 bytes.
        if (Runtime.getRuntime().maxMemory() < 128 * 1024 * 1024)
            return false;
        return true;
    }

}
