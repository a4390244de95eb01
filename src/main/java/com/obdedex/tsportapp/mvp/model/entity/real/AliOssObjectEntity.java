/*
 * A reply record holding temporary upload credentials and the upload target. The credential fields
 * are read-only, while the endpoint and bucket also have setters, so the app can replace them
 * after parsing.
 */
package com.obdedex.tsportapp.mvp.model.entity.real;

import java.io.Serializable;

/**
 * Upload policy from rest/common/getUploadFilePolicyApp: STS credentials for Aliyun OSS
 * (keys as the STS service names them) plus the endpoint and bucket to upload to.
 * StatusCode 200 means the credentials are usable.
 */
public class AliOssObjectEntity implements Serializable {

    /**
     * The capitalized names match the reply keys. A parser that maps keys to field names fills
     * nothing if these fields are renamed.
     */
    private int StatusCode;
    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;
    private String oss_endpoint_name;
    private String oss_file_bucket;

    public int getStatusCode() {
        return StatusCode;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public String getOss_endpoint_name() {
        return oss_endpoint_name;
    }

    public void setOss_endpoint_name(String oss_endpoint_name) {
        this.oss_endpoint_name = oss_endpoint_name;
    }

    public String getOss_file_bucket() {
        return oss_file_bucket;
    }

    public void setOss_file_bucket(String oss_file_bucket) {
        this.oss_file_bucket = oss_file_bucket;
    }
}
