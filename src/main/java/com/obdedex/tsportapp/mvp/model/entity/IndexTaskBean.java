/*
 * A plain holder filled through setters. text and subInfo have no getters and are read straight
 * from their public fields; weight has getWeight as well.
 */
package com.obdedex.tsportapp.mvp.model.entity;

/**
 * One sector of a home chart: its label (text), its share of the whole (weight, 0..1) and the
 * line shown under the label (subInfo, e.g. "P=80%").
 */
public class IndexTaskBean {

    public String text;
    public float weight;
    public String subInfo;

    public void setText(String text) {
        this.text = text;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setSubInfo(String subInfo) {
        this.subInfo = subInfo;
    }
}
