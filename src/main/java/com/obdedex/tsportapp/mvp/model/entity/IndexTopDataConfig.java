/*
 * Plain holder for one set of top-of-page figures: a float percentage, a statistic string and a
 * description for the left side and the right side, and a flag that says whether the right unit is
 * shown. Callers either fill every value at once through the six-argument constructor or start
 * from the empty constructor and use the setters. It has no logic of its own.
 */
package com.obdedex.tsportapp.mvp.model.entity;

public class IndexTopDataConfig {
    private float percentValue;
    private String leftStatistic;
    private String leftDescribe;
    private String rightStatistic;
    private String rightDescribe;
    /**
     * Its getter is isShowRightUnit() and its setter is setShowRightUnit(), following the usual
     * boolean accessor naming.
     */
    private boolean isShowRightUnit;

    public IndexTopDataConfig(float percentValue, String leftStatistic, String leftDescribe, String rightStatistic, String rightDescribe, boolean isShowRightUnit) {
        this.percentValue = percentValue;
        this.leftStatistic = leftStatistic;
        this.leftDescribe = leftDescribe;
        this.rightStatistic = rightStatistic;
        this.rightDescribe = rightDescribe;
        this.isShowRightUnit = isShowRightUnit;
    }

    /**
     * Leaves percentValue at 0, the four strings null and isShowRightUnit false until the setters
     * are called.
     */
    public IndexTopDataConfig() {
    }

    public float getPercentValue() {
        return percentValue;
    }

    public void setPercentValue(float percentValue) {
        this.percentValue = percentValue;
    }

    public String getLeftStatistic() {
        return leftStatistic;
    }

    public void setLeftStatistic(String leftStatistic) {
        this.leftStatistic = leftStatistic;
    }

    public String getLeftDescribe() {
        return leftDescribe;
    }

    public void setLeftDescribe(String leftDescribe) {
        this.leftDescribe = leftDescribe;
    }

    public String getRightStatistic() {
        return rightStatistic;
    }

    public void setRightStatistic(String rightStatistic) {
        this.rightStatistic = rightStatistic;
    }

    public String getRightDescribe() {
        return rightDescribe;
    }

    public void setRightDescribe(String rightDescribe) {
        this.rightDescribe = rightDescribe;
    }

    public boolean isShowRightUnit() {
        return isShowRightUnit;
    }

    public void setShowRightUnit(boolean showRightUnit) {
        isShowRightUnit = showRightUnit;
    }
}
