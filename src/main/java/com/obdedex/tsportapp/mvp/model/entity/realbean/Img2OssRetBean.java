/*
 * Holds an image-upload result as an integer status and the returned storage path, both
 * package-private fields with plain accessors and Java defaults of 0 and null.
 */
package com.obdedex.tsportapp.mvp.model.entity.realbean;

/**
 * 图片上传OSS后返回的bean
 */
public class Img2OssRetBean {

    int succ_status;

    public String getOssPath() {
        return ossPath;
    }

    public void setOssPath(String ossPath) {
        this.ossPath = ossPath;
    }

    /**
     * \/mobile\/10000\/2019-12-04\/d8b6fd5a28d04daf83de49b70bf5f83a.jpg
     */
    String ossPath;


    public int getSucc_status() {
        return succ_status;
    }

    public void setSucc_status(int succ_status) {
        this.succ_status = succ_status;
    }
}
