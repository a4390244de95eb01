/*
 * Extends the raw base result, which has no declared payload type, with version check data: the
 * latest app version, the latest app URL, a modification text and an update mode. Values are only
 * stored and returned through accessors.
 */
package com.obdedex.tsportapp.mvp.model.entity.extends_result;

import com.obdedex.tsportapp.mvp.model.entity.realbean.BaseResult;

public class VersionCheck_RxBaseResult extends BaseResult {
    /**
     * Package-private fields, so classes in this package can reach them without the accessors.
     */
    String lastest_app_version;
    String lastest_app_url;
    String modification;
    int app_update_mode= 1; // 1,常规升级；2，强制升级

    public int getApp_update_mode() {
        return app_update_mode;
    }

    /**
     * Takes any int; values other than 1 and 2 are stored as given.
     */
    public void setApp_update_mode(int app_update_mode) {
        this.app_update_mode = app_update_mode;
    }

    public String getLastest_app_url() {
        return lastest_app_url;
    }

    public void setLastest_app_url(String lastest_app_url) {
        this.lastest_app_url = lastest_app_url;
    }

    public String getLastest_app_version() {
        return lastest_app_version;
    }

    public void setLastest_app_version(String lastest_app_version) {
        this.lastest_app_version = lastest_app_version;
    }

    public String getModification() {
        return modification;
    }

    public void setModification(String modification) {
        this.modification = modification;
    }
}
