/*
 * Maps a bound account's platform key ("wx", "sina", "qq", "toutiao") to a numeric type and to a
 * display string from resources; both fall back to the "sina" result for empty or unknown keys.
 */
package com.obdedex.tsportapp.mvp.tools;

import android.content.Context;
import android.text.TextUtils;

import com.obdedex.tsportapp.R;

public class BindAcountUtil {

    /**
     * Codes are wx 0, sina 1, toutiao 2, qq 3; empty or unrecognized input keeps the default 1.
     */
    public static int getIntTypeByName(String name_str) {
        int int_int = 1;//default
        if (!TextUtils.isEmpty(name_str)) {
            if ("wx".equals(name_str)) {
                int_int = 0;
            } else if ("sina".equals(name_str)) {
                int_int = 1;
            } else if ("qq".equals(name_str)) {
                int_int = 3;
            } else if ("toutiao".equals(name_str)) {
                int_int = 2;
            }
        }
        return int_int;
    }

    /**
     * Comparisons are case-sensitive, so "WX" gets the weibo string.
     */
    public static String getChineseName(Context context, String type) {
        if (TextUtils.isEmpty(type)) {
            return context.getString(R.string.bind_detail_type_weibo);
        } else if ("wx".equals(type)) {
            return context.getString(R.string.bind_detail_type_weixin);
        } else if ("sina".equals(type)) {
            return context.getString(R.string.bind_detail_type_weibo);
        } else if ("qq".equals(type)) {
            return context.getString(R.string.bind_detail_type_qq);
        } else if ("toutiao".equals(type)) {
            return context.getString(R.string.bind_detail_type_toutiao);
        } else {
            return context.getString(R.string.bind_detail_type_weibo);
        }
    }

}
