/*
 * Carries the data for one statistics banner: a type and a tag string, a centre number and its
 * description shown as strings, and a list of StatisticItemValue entries. Every field is set and
 * read only through plain getters and setters, with no validation or defaults, so any field can be
 * null.
 */
package com.obdedex.tsportapp.mvp.ui.main.fragment;

import com.obdedex.tsportapp.mvp.model.entity.StatisticItemValue;

import java.util.List;

public class BannerTestBean {
    private String StatisticType;
    private String StatisticTag;
    private String centerNum;
    private String centerDescribe;
    private List<StatisticItemValue> itemDatas;

    public String getStatisticType() {
        return StatisticType;
    }

    public void setStatisticType(String statisticType) {
        StatisticType = statisticType;
    }

    public String getStatisticTag() {
        return StatisticTag;
    }

    public void setStatisticTag(String statisticTag) {
        StatisticTag = statisticTag;
    }

    public String getCenterNum() {
        return centerNum;
    }

    public void setCenterNum(String centerNum) {
        this.centerNum = centerNum;
    }

    public String getCenterDescribe() {
        return centerDescribe;
    }

    public void setCenterDescribe(String centerDescribe) {
        this.centerDescribe = centerDescribe;
    }

    public List<StatisticItemValue> getItemDatas() {
        return itemDatas;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list are visible through
     * getItemDatas.
     */
    public void setItemDatas(List<StatisticItemValue> itemDatas) {
        this.itemDatas = itemDatas;
    }
}
