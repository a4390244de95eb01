// Stand-in for UMeng share / OAuth (com.umeng.socialize): only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/** One share to one platform: new ShareAction(activity).setPlatform(..).with..(..).setCallback(..).share(). */
public class ShareAction {
    final Activity activity;
    SHARE_MEDIA platform;
    String subject;
    String text;
    UMImage image;
    UMWeb web;
    UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Hands the share to UMShareAPI (see there for what happens and which callback follows). */
    public void share() {
        UMShareAPI.get(activity).share(this);
    }
}
