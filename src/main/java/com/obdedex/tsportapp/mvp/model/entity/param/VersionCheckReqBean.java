/*
 * The request body carrying the device OS and current app version for an update check.
 * createRequesBody sends toString's serialization in an OkHttp body.
 */
package com.obdedex.tsportapp.mvp.model.entity.param;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Body of rest/common/checkAppUpdate.
 */
public class VersionCheckReqBean implements BaseReqParam {

    private String device_os;
    private String app_version;

    public String getDevice_os() {
        return device_os;
    }

    public void setDevice_os(String device_os) {
        this.device_os = device_os;
    }

    public String getApp_version() {
        return app_version;
    }

    /**
     * Stored as given; this class compares no versions.
     */
    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    @Override
    public RequestBody createRequesBody() {
        return RequestBody.create(MediaType.parse(RequestMethodType.SEND_TYPE), toString());
    }

    @Override
    public String toString() {
        return ParamUtil.obj2FormStr(this);
    }
}
