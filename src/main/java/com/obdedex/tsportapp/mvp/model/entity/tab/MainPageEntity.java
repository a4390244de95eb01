/*
 * Pairs a bottom-navigation tab with the fragment class it opens, plus optional arguments. The
 * constructor sets only the tab and class.
 */
package com.obdedex.tsportapp.mvp.model.entity.tab;

import android.os.Bundle;

public class MainPageEntity {
    private TabEntity bottomNavEntity;
    Class fragmentClassName;
    /**
     * Stays null unless setBundle is called, so readers must allow for no arguments.
     */
    Bundle bundle;

    public MainPageEntity(TabEntity bottomNavEntity, Class fragmentClassName) {
        this.bottomNavEntity = bottomNavEntity;
        this.fragmentClassName = fragmentClassName;
    }

    public TabEntity getBottomNavEntity() {
        return bottomNavEntity;
    }

    public void setBottomNavEntity(TabEntity bottomNavEntity) {
        this.bottomNavEntity = bottomNavEntity;
    }

    public Class getFragmentClassName() {
        return fragmentClassName;
    }

    public void setFragmentClassName(Class fragmentClassName) {
        this.fragmentClassName = fragmentClassName;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
