/*
 * Holds one update record, made of a version name, an APK download URL, a title and a description,
 * each read and written through plain getters and setters.
 */
package com.obdedex.tsportapp.mvp.ui.update;

public class UpdateApkVerinfo {

    private String VersionNo; //版本名称
    private String AndroidUrl;   //下载地址
    private String Title;
    /**
     * Only desc has package access, so code in this package can also reach it without getDesc.
     */
    String  desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getVersionNo() {
        return VersionNo;
    }

    public void setVersionNo(String versionNo) {
        VersionNo = versionNo;
    }

    public String getAndroidUrl() {
        return AndroidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        AndroidUrl = androidUrl;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
