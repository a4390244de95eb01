/*
 * Pairs a path string with an int status code; both fields are package-private and default to null
 * and 0 until set.
 */
package com.obdedex.tsportapp.mvp.model.entity.real;

public class Img2OssRetBean {
    String ossPath;
    int succ_status;

    public String getOssPath() {
        return ossPath;
    }

    public void setOssPath(String ossPath) {
        this.ossPath = ossPath;
    }

    public int getSucc_status() {
        return succ_status;
    }

    public void setSucc_status(int succ_status) {
        this.succ_status = succ_status;
    }
}
