// Stand-in for UMeng share / OAuth (com.umeng.socialize): only the members this app calls.
package com.umeng.socialize;

/** Options of UMShareAPI. */
public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public UMShareConfig() {
    }

    /** Whether getPlatformInfo authorizes again first. */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        // The flag is only stored and nothing here reads it, whereas in the UMeng SDK
        // getPlatformInfo uses it to decide whether to authorize again.
        this.needAuthOnGetUserInfo = need;
        return this;
    }
}
