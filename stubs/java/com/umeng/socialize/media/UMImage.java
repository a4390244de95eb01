// Stand-in for UMeng share / OAuth (com.umeng.socialize): only the members this app calls.
package com.umeng.socialize.media;

import android.content.Context;

/** An image to share: a URL (or path) or a drawable resource of the app. */
public class UMImage {
    private final String url;
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }

    /** The image's URL or path, null for a resource image. */
    public String asUrl() {
        return url;
    }

    public int getResId() {
        return resId;
    }
}
