/*
 * Adapts a title and two icon ids to the tab layout library's CustomTabEntity interface, which
 * reads them back through the three overridden getters.
 */
package com.obdedex.tsportapp.mvp.model.entity.tab;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of the main screen's bottom bar: its title and its icons when not selected and selected.
 */
public class TabEntity implements CustomTabEntity {

    private String title;
    private int unSelectedIcon;
    private int selectedIcon;

    /**
     * The argument order is unselected then selected; swapping them shows the selected icon on
     * idle tabs.
     */
    public TabEntity(String title, int unSelectedIcon, int selectedIcon) {
        this.title = title;
        this.unSelectedIcon = unSelectedIcon;
        this.selectedIcon = selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
