/*
 * Converts a color resource or ARGB int into a "#rrggbb" string by dropping the alpha byte from
 * its hex form.
 */
package com.obdedex.tsportapp.mvp.tools;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class FgColorUtil {

    public static String getStringColorByRes(Context context, int colorId) {
        int intColor = ContextCompat.getColor(context, colorId);
        return getStringColorByInt(intColor);
    }

    public static String getStringColorByInt(int colorInt) {
        //return :#17adeb
        String ret_rgb_hex = "#" + Integer.toHexString(colorInt).substring(2);
        return ret_rgb_hex;
    }
}
