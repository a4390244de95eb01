// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3 API): only the members this app calls.
package com.github.mikephil.charting.components;

/** The chart's description label (this app only switches it off; the stand-in has no text to draw). */
public class Description {
    /**
     * Even when enabled, this stub draws nothing, while the library draws the description text at
     * the chart's bottom right.
     */
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
