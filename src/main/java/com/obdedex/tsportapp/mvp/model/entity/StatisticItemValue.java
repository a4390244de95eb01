/*
 * Pairs a float value with an item description and a type description; both strings start as "" so
 * an object from the empty constructor has no null text.
 */
package com.obdedex.tsportapp.mvp.model.entity;

public class StatisticItemValue {
    private float value;
    private String itemDescribe = "";
    private String typeDes = "";

    /**
     * This constructor stores its arguments as given, so passing null replaces the "" defaults
     * with null.
     */
    public StatisticItemValue(float value, String itemDescribe, String typeDes) {
        this.value = value;
        this.itemDescribe = itemDescribe;
        this.typeDes = typeDes;
    }

    public StatisticItemValue() {
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public String getItemDescribe() {
        return itemDescribe;
    }

    public void setItemDescribe(String itemDescribe) {
        this.itemDescribe = itemDescribe;
    }

    public String getTypeDes() {
        return typeDes;
    }

    public void setTypeDes(String typeDes) {
        this.typeDes = typeDes;
    }
}
