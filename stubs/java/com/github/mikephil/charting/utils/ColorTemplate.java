// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3 API): only the members this app calls.
package com.github.mikephil.charting.utils;

/** Colour sets for charts. */
public final class ColorTemplate {
    /** The home page's pie colours: plain, distinct colours (blue, orange, green, red, purple, teal). */
    public static final int[] HOME_COLORS = {
            0xFF3F8EF7, 0xFFFFA53B, 0xFF4CC46B, 0xFFF25B5B, 0xFF9B6BE8, 0xFF2EC4C4
    };

    /**
     * The library's ColorTemplate has no HOME_COLORS; it offers other sets such as JOYFUL_COLORS
     * and MATERIAL_COLORS.
     */
    private ColorTemplate() {
    }
}
