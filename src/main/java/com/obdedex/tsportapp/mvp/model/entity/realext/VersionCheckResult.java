/*
 * Extends the generic result, without a type argument, with update details: the latest version
 * string, the update mode, the download link and a modification text.
 */
package com.obdedex.tsportapp.mvp.model.entity.realext;

import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;

/**
 * The fields are package-private, so classes in this package can read them without the accessors.
 */
public class VersionCheckResult extends BaseResult{

    String lastest_app_version;//版本号
    int app_update_mode = 1;//升级方式，默认 1
    String lastest_app_url;//app 安装下载链接
    /**
     * Like the version string and the link, this text stays null until set, while the update mode
     * falls back to 1.
     */
    String modification;

    public int getApp_update_mode() {
        return app_update_mode;
    }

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
