/*
 * Extends the generic result carrying a User with the settings returned at app start: a release
 * flag, a has-parent flag and the values for file storage access. These values are the key id, key
 * secret, token, bucket, endpoint name, file and CDN URL prefixes, and a media service URL. Every
 * member is a plain getter or setter with no checks, so any string field that was never set reads
 * as null.
 */
package com.obdedex.tsportapp.mvp.model.entity.realext;

import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.user.User;

public class StartAppResult extends BaseResult<User>{

    /**
     * Primitive, so a flag that was never set reads as 0.
     */
    private int app_release_flag;
    /**
     * A primitive int that defaults to 0, unlike the boxed Integer of the same name in the login
     * result, so it can never be null.
     */
    private int has_parent = 0;
    private String aliyun_access_key_id;
    private String file_url_prefix;
    private String file_cdn_url_prefix;
    private String aliyun_access_key_secret;
    private String media_service_url;
    private String oss_file_bucket;
    private String oss_endpoint_name;
    private String aliyun_token;

    /**
     *  获取oss 上图片用的token
     */
    public String getAliyun_token() {
        return aliyun_token;
    }

    public void setAliyun_token(String aliyun_token) {
        this.aliyun_token = aliyun_token;
    }

    public String getFile_cdn_url_prefix() {
        return file_cdn_url_prefix;
    }

    public void setFile_cdn_url_prefix(String file_cdn_url_prefix) {
        this.file_cdn_url_prefix = file_cdn_url_prefix;
    }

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

    /**
     * Returns the stored string exactly as set, and this class does not mask or clear it.
     */
    public String getAliyun_access_key_secret() {
        return aliyun_access_key_secret;
    }

    public String getMedia_service_url() {
        return media_service_url;
    }

    public void setMedia_service_url(String media_service_url) {
        this.media_service_url = media_service_url;
    }

    public int getHas_parent() {
        return has_parent;
    }

    public void setHas_parent(int has_parent) {
        this.has_parent = has_parent;
    }


}
