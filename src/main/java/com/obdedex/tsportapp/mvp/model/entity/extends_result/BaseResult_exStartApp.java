/*
 * Base result whose payload is a User, extended with oss storage settings (file bucket, endpoint
 * name, access key id and secret, and file URL prefix), a media service URL, a release flag and a
 * parent-side flag. Each field is only stored and returned through its getter and setter pair, and
 * the class holds no logic of its own.
 */
package com.obdedex.tsportapp.mvp.model.entity.extends_result;

import com.obdedex.tsportapp.mvp.model.entity.realbean.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realbean.User;

public class BaseResult_exStartApp extends BaseResult<User> {
    /**
     * All the string settings below are null until set, and callers must handle that case.
     */
    private String oss_file_bucket;
    private String oss_endpoint_name;
    private String aliyun_access_key_id;
    private String file_url_prefix;
    private String aliyun_access_key_secret;
    private String media_service_url;

    /**
     * Primitive int, so it reads 0 when absent; nothing here gives meaning to its other values.
     */
    private int app_release_flag;

    public void setOss_file_bucket(String oss_file_bucket) {
        this.oss_file_bucket = oss_file_bucket;
    }

    public String getOss_file_bucket() {
        return oss_file_bucket;
    }

    public void setOss_endpoint_name(String oss_endpoint_name) {
        this.oss_endpoint_name = oss_endpoint_name;
    }

    public String getOss_endpoint_name() {
        return oss_endpoint_name;
    }

    public void setAliyun_access_key_id(String aliyun_access_key_id) {
        this.aliyun_access_key_id = aliyun_access_key_id;
    }

    public String getAliyun_access_key_id() {
        return aliyun_access_key_id;
    }

    public void setFile_url_prefix(String file_url_prefix) {
        this.file_url_prefix = file_url_prefix;
    }

    public String getFile_url_prefix() {
        return file_url_prefix;
    }

    public void setApp_release_flag(int app_release_flag) {
        this.app_release_flag = app_release_flag;
    }

    public int getApp_release_flag() {
        return app_release_flag;
    }

    public void setAliyun_access_key_secret(String aliyun_access_key_secret) {
        this.aliyun_access_key_secret = aliyun_access_key_secret;
    }

    public String getAliyun_access_key_secret() {
        return aliyun_access_key_secret;
    }

    public String getMedia_service_url() {
        return media_service_url;
    }

    public void setMedia_service_url(String media_service_url) {
        this.media_service_url = media_service_url;
    }

    //是否有家长端
    private int has_parent=0;

    /**
     * Returns 0 unless a setter changed it, since the field starts at 0.
     */
    public int getHas_parent() {
        return has_parent;
    }

    public void setHas_parent(int has_parent) {
        this.has_parent = has_parent;
    }
}
