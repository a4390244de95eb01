/*
 * Runs third-party login through the Umeng SDK and passes the resulting user profile to a
 * registered listener. doOauth checks that the platform client is installed and supported, sets
 * the SDK config, then for QQ runs an explicit authorization and fetches the profile only on its
 * success, while other platforms go straight to getInfo. getInfo pulls id, token, nickname and
 * avatar from the returned map and calls OnOauthCompleteListener; deleteAuth revokes authorization
 * and reports only success through OnDeleteOauthCompleteListener. Both listeners are read when the
 * SDK callback fires, so they must be set before then.
 */
package com.obdedex.tsportapp.mvp.ui.share;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xinhuamm.xinhuasdk.utils.HToast;

import java.util.Map;

/**
 * umengOauth 友盟登录
 */

public class UmengOauthUtil {

    /**
     * Null until setOnCompleteListener is called; while null, a fetched profile is silently
     * dropped.
     */
    OnOauthCompleteListener listener;
    /**
     * Null until setOnDeleteCompleteListener is called; while null, a completed revocation
     * notifies no one.
     */
    OnDeleteOauthCompleteListener deletelistener;
    private Activity mContext;

    public UmengOauthUtil(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * 判断是否安装第三方应用
     */
    private boolean isInstallApp(UMShareAPI mShareAPI, SHARE_MEDIA share_media) {
        return mShareAPI.isInstall(mContext, share_media);
    }

    private boolean isSupportApp(UMShareAPI mShareAPI, SHARE_MEDIA share_media) {
        return mShareAPI.isSupport(mContext, share_media);
    }

    /**
     * Install is checked before support, so a missing client reports "not installed" rather than
     * "version too low".
     */
    public void doOauth(final UMShareAPI mShareAPI, final SHARE_MEDIA share_media) {
        if (isInstallApp(mShareAPI, share_media)) {
            if (isSupportApp(mShareAPI, share_media)){
                // The config is applied to the passed API instance before either branch, so it
                // also covers the direct getInfo call used for non-QQ platforms.
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                mShareAPI.setShareConfig(config);

                // QQ gets a separate authorization step first; its result map is ignored and only
                // its success triggers getInfo, while failure or cancel ends with a toast.
                if (share_media == SHARE_MEDIA.QQ){
                    mShareAPI.doOauthVerify(mContext, share_media, new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                            getInfo(mShareAPI, platform);
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                            HToast.showShort("授权失败");
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform, int action) {
                            HToast.showShort("授权取消");
                        }
                    });
                }else {
                    getInfo(mShareAPI, share_media);
                }
            } else {
                // Only WeChat, QQ and Sina have a message here; any other unsupported platform
                // returns without feedback.
                if (share_media == SHARE_MEDIA.WEIXIN){
                    HToast.showShort("微信客户端版本过低，请先升级");
                }else if (share_media == SHARE_MEDIA.QQ){
                    HToast.showShort("QQ客户端版本过低，请先升级");
                }else if (share_media == SHARE_MEDIA.SINA){
                    HToast.showShort("新浪客户端版本过低，请先升级");
                }
            }

        } else {
            // Same three-platform rule for a missing client: other platforms fail silently.
            if (share_media == SHARE_MEDIA.WEIXIN){
                HToast.showShort("您未安装微信客户端");
            }else if (share_media == SHARE_MEDIA.QQ){
                HToast.showShort("您未安装QQ客户端");
            }else if (share_media == SHARE_MEDIA.SINA){
                HToast.showShort("您未安装新浪微博客户端");
            }
        }
    }

    /**
     * Only onComplete notifies the caller; error and cancel produce neither a callback nor a
     * toast, so a caller waiting on the delete listener hears nothing on failure.
     */
    public void deleteAuth(UMShareAPI mShareAPI, SHARE_MEDIA share_media){
        mShareAPI.deleteOauth(mContext, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (deletelistener != null)
                    deletelistener.onComplete();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }


    /**
     * Fetches the profile map and reduces it to four strings for the listener; a null map is
     * reported as a fetch failure.
     */
    private void getInfo(final UMShareAPI mShareAPI, final SHARE_MEDIA share_media) {
        mShareAPI.getPlatformInfo(mContext, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (data == null) {
                    HToast.showShort("获取用户信息失败");
                } else {
                    // The user-id key differs by platform: Sina uses "id" while WeChat and QQ use
                    // "openid", and either value is passed as the first argument. Platforms
                    // outside these three produce no callback at all.
                    if (platform == SHARE_MEDIA.SINA) {
                        String id = data.get("id");
                        String accessToken = data.get("accessToken");
                        String screen_name = data.get("screen_name");
                        String profile_image_url = data.get("profile_image_url");
                        if (listener != null)
                            listener.onComplete(id, accessToken, screen_name, profile_image_url);
                    } else if (platform==SHARE_MEDIA.WEIXIN) {
                        String openid = data.get("openid");
                        String accessToken = data.get("accessToken");
                        String screen_name = data.get("screen_name");
                        String profile_image_url = data.get("profile_image_url");
                        if (listener != null)
                            listener.onComplete(openid, accessToken, screen_name, profile_image_url);
                    } else if (platform==SHARE_MEDIA.QQ) {
                        String openid = data.get("openid");
                        String accessToken = data.get("accessToken");
                        String screen_name = data.get("screen_name");
                        String profile_image_url = data.get("profile_image_url");
                        if (listener != null)
                            listener.onComplete(openid, accessToken, screen_name, profile_image_url);
                    }
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                HToast.showShort("获取用户信息失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                HToast.showShort("获取用户信息取消");
            }
        });
    }

    public void setOnCompleteListener(OnOauthCompleteListener listener) {
        this.listener = listener;
    }

    public void setOnDeleteCompleteListener(OnDeleteOauthCompleteListener listener) {
        this.deletelistener = listener;
    }


    /**
     * Despite the parameter name, openid carries Sina's "id" for Sina logins; any value whose key
     * is absent from the map arrives as null.
     */
    public interface OnOauthCompleteListener {
        void onComplete(String openid, String accessToken, String screen_name, String profile_image_url);
    }

    public interface OnDeleteOauthCompleteListener {
        void onComplete();
    }
}
