/*
 * Converts dp to pixels with the display density and reads the display size in pixels; all methods
 * are static, and the private constructor stops instances being made.
 */
package com.obdedex.tsportapp.mvp.tools;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp to px conversion and screen size.
 */
public class DensityUtil {

    private DensityUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest for positive values: 3dp at density 1.5 is
        // 4.5, plus 0.5 gives 5. Negative input truncates toward zero.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Same as dip2px, with the density of the system resources.
     */
    public static int dp2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
