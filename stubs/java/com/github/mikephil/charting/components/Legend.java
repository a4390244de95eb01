// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3 API): only the members this app calls.
package com.github.mikephil.charting.components;

/**
 * The legend: one coloured form and the label of each slice, stacked at the chart's left edge.
 * With LegendForm.EMPTY no form is drawn (and empty labels draw nothing).
 */
public class Legend {
    public enum LegendVerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    public enum LegendForm {
        /**
         * The library also has NONE, DEFAULT, CIRCLE and LINE forms; only these two exist here.
         */
        EMPTY, SQUARE
    }

    private boolean enabled = true;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendForm form = LegendForm.SQUARE;

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        this.verticalAlignment = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
