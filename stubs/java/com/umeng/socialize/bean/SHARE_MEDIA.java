// Stand-in for UMeng share / OAuth (com.umeng.socialize): only the members this app calls.
package com.umeng.socialize.bean;

/** The platforms the app shares to / signs in with, each with the package of its client app. */
public enum SHARE_MEDIA {
    /**
     * These are five of the many platforms in UMeng's own SHARE_MEDIA.
     */
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    QZONE("com.tencent.mobileqq"),
    SINA("com.sina.weibo");

    private final String clientPackage;

    SHARE_MEDIA(String clientPackage) {
        this.clientPackage = clientPackage;
    }

    /** Package name of the platform's client app. */
    public String getClientPackage() {
        return clientPackage;
    }
}
