// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3 API): only the members this app calls.
package com.github.mikephil.charting.formatter;

/** Turns a slice value into the text drawn on it. */
public interface IValueFormatter {
    /**
     * The library's method also takes the entry, the data set index and a ViewPortHandler, while
     * here only the value is passed.
     */
    String getFormattedValue(float value);
}
