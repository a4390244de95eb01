/*
 * The login request body. The caller sets the credentials, device facts and push client id, then
 * createRequesBody turns toString's output into an OkHttp body. Every field is boxed and starts
 * null, so a request built without some setter calls holds null for those fields.
 */
package com.obdedex.tsportapp.mvp.model.entity.param;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Body of rest/login2/goLogin. password is already MD5-hashed by the caller.
 * app_market -1 (as every caller sets it) keeps the field out of the body.
 */
public class LoginReqBean implements BaseReqParam {

    private String login_name;
    /**
     * Nothing here hashes or checks the value; setPassword stores exactly what it is given.
     */
    private String password;
    private String app_version;
    private String device_id;
    private String device_os;
    private String device_model;
    /**
     * Width and height are set separately, so setting one leaves the other null.
     */
    private Integer screen_width;
    private Integer screen_height;
    private String gt_client_id;
    /**
     * The setter takes an int, so -1 is stored as a real value. Whether it is left out of the body
     * is up to ParamUtil, not this class.
     */
    private Integer app_market;

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDevice_os() {
        return device_os;
    }

    public void setDevice_os(String device_os) {
        this.device_os = device_os;
    }

    public String getDevice_model() {
        return device_model;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public Integer getScreen_width() {
        return screen_width;
    }

    public void setScreen_width(int screen_width) {
        this.screen_width = screen_width;
    }

    public Integer getScreen_height() {
        return screen_height;
    }

    public void setScreen_height(int screen_height) {
        this.screen_height = screen_height;
    }

    public String getGt_client_id() {
        return gt_client_id;
    }

    public void setGt_client_id(String gt_client_id) {
        this.gt_client_id = gt_client_id;
    }

    public Integer getApp_market() {
        return app_market;
    }

    public void setApp_market(int app_market) {
        this.app_market = app_market;
    }

    /**
     * Rebuilt from the current fields on each call, so changes made after an earlier call are
     * picked up.
     */
    @Override
    public RequestBody createRequesBody() {
        return RequestBody.create(MediaType.parse(RequestMethodType.SEND_TYPE), toString());
    }

    @Override
    public String toString() {
        return ParamUtil.obj2FormStr(this);
    }
}
