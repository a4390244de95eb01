/*
 * Unlike the reply entities, it has a setter, so the form can store the typed text in it.
 */
package com.obdedex.tsportapp.mvp.model.entity.real;

import java.io.Serializable;

/**
 * One link row of the opinion form; link is what the user typed.
 */
public class RemoveLink implements Serializable {

    private String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
