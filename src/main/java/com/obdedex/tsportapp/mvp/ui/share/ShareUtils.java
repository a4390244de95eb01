/*
 * Presents a bottom share sheet and hands the chosen target's content to the Umeng share SDK. show
 * stores the title, text, link and image in fields, fills defaults, then showShareView builds the
 * dialog, whose buttons each dismiss it and either call one per-platform method or copy the link.
 * Each per-platform method chooses between a plain text-and-image share and a web-link card, and
 * attaches a CustomShareListener that toasts the outcome. The constructor's context is cast to
 * Activity for every share and install check, so it has to be an Activity or those calls throw
 * ClassCastException.
 */
package com.obdedex.tsportapp.mvp.ui.share;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.ConfirmDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.xinhuamm.xinhuasdk.utils.HToast;

import java.lang.ref.WeakReference;

/**
 * Title: ShareUtils <br>
 * Description: 分享
 */
public class ShareUtils {

    /**
     * These four fields are written by show and read by the sheet's click handlers only when a
     * button is tapped, so calling show again before a tap changes what an already open sheet
     * shares.
     */
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private String shareImgUrl;
    /**
     * Used for the dialog, toasts and clipboard, and cast to Activity wherever the share SDK is
     * called.
     */
    private Context mContext;

    public ShareUtils(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Entry point: stores the arguments, replaces empty values with defaults and opens the sheet;
     * nothing is shared until the user taps a target.
     */
    public void show(String shareTitle, String shareContent, String shareUrl, String shareImgUrl) {
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareUrl = shareUrl;
        this.shareImgUrl = shareImgUrl;
        // The title default runs before the content default so that empty content falls back to
        // the final title: show(null, null, u, i) leaves both as the placeholder, and show("Run",
        // "", u, i) sets content to "Run".
        if (TextUtils.isEmpty(this.shareTitle))
            this.shareTitle = "示例应用";
        if (TextUtils.isEmpty(this.shareContent))
        this.shareContent = this.shareTitle;
        showShareView();
    }


    /**
     * 分享的Widget
     */
    private void showShareView() {
        // Child views are looked up on the dialog right after construction, so its layout must
        // already contain each of these ids or the listener setup below fails.
        final CustomShareAlertView customShareView = new CustomShareAlertView(mContext);
        RelativeLayout rlRoot = customShareView.findViewById(R.id.rlRoot);
        TextView tvWeiFriend = customShareView.findViewById(R.id.tvWeiFriend);
        TextView tvWeiCircle = customShareView.findViewById(R.id.tvWeiCircle);
        TextView tvQQ = customShareView.findViewById(R.id.tvQQ);
        TextView tvQzone = customShareView.findViewById(R.id.tvQZone);
        TextView tvCopyLink = customShareView.findViewById(R.id.tvCopyLink);
        TextView tvSina = customShareView.findViewById(R.id.tvSina);
        TextView tvCancel = customShareView.findViewById(R.id.tvCancel);
        // Each target button dismisses the sheet before starting the share, so the sheet is
        // already closed when the other app or a toast appears.
        tvWeiFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customShareView.dismiss();
                // Passes the fields rather than show's arguments, so the values current at tap
                // time are shared.
                shareFriend(shareTitle, shareContent, shareUrl, shareImgUrl);
            }
        });
        tvWeiCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customShareView.dismiss();
                shareCircle(shareTitle, shareContent, shareUrl, shareImgUrl);
            }
        });
        tvQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customShareView.dismiss();
                shareQq(shareTitle, shareContent, shareUrl, shareImgUrl);
            }
        });
        tvQzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customShareView.dismiss();
                shareQZone(shareTitle, shareContent, shareUrl, shareImgUrl);
            }
        });
        tvSina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customShareView.dismiss();
                shareSina(shareTitle, shareContent, shareUrl, shareImgUrl);
            }
        });
        tvCopyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customShareView.dismiss();
                // Only the link goes onto the clipboard; title, content and image are not copied,
                // and a null link is passed through as is.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(shareUrl);
                HToast.showShort(mContext.getString(R.string.copy_link));
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customShareView.dismiss();
            }
        });
        // A tap on the root layout that no button consumes also closes the sheet, giving a
        // tap-to-dismiss area besides the cancel button.
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customShareView.dismiss();
            }
        });

        // The window is anchored to the bottom and stretched to the full screen width before show,
        // so the dialog opens as a full-width bottom panel.
        customShareView.getWindow().setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = customShareView.getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenWidth(mContext);
        customShareView.getWindow().setAttributes(lp);
        customShareView.setCanceledOnTouchOutside(true);


        customShareView.show();


    }


    /**
     * 分享给微信好友
     */
    private void shareFriend(String tite, String content, String url, String imgUrl) {
        // Shares to a WeChat contact only when the WeChat client is present; otherwise a toast
        // replaces the share.
        if (isInstall(SHARE_MEDIA.WEIXIN)) {
            UMImage umImage;
            // Without an image URL the bundled default icon is used, so the image is never empty;
            // otherwise the image is built from the URL string.
            if (TextUtils.isEmpty(imgUrl)) {
                umImage = new UMImage(mContext, R.mipmap.ic_share_default);
            } else {
                umImage = new UMImage(mContext, imgUrl);
            }
            UMWeb umWeb = null;
            // With a link, a web card is built carrying title, thumbnail and description; with an
            // empty link umWeb stays null and selects the plain branch below.
            if (!TextUtils.isEmpty(url)) {
                umWeb = new UMWeb(url);
                umWeb.setTitle(tite);//标题
                umWeb.setThumb(umImage);  //缩略图
                umWeb.setDescription(content); //描述
            }
            // Plain share sends subject, text and image; the link branch sends only subject and
            // card, so the content reaches the target only as the card's description.
            if (umWeb == null) {
                new ShareAction((Activity) mContext)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withSubject(tite)
                        .withText(content)
                        .withMedia(umImage)
                        .setCallback(new CustomShareListener(mContext))
                        .share();
            } else {
                new ShareAction((Activity) mContext)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withSubject(tite)
                        .withMedia(umWeb)
                        .setCallback(new CustomShareListener(mContext))
                        .share();

            }
        } else {
            HToast.showShort("您未安装微信客户端");
        }
    }

    /**
     * 分享朋友圈
     */
    private void shareCircle(String tite, String content, String url, String imgUrl) {

        // Same flow as shareFriend but targeting WEIXIN_CIRCLE; the install check still uses
        // WEIXIN because the moments feed is posted through the same client.
        if (isInstall(SHARE_MEDIA.WEIXIN)) {
            UMImage umImage;
            if (TextUtils.isEmpty(imgUrl)) {
                umImage = new UMImage(mContext, R.mipmap.ic_share_default);
            } else {
                umImage = new UMImage(mContext, imgUrl);
            }
            UMWeb umWeb = null;
            if (!TextUtils.isEmpty(url)) {
                umWeb = new UMWeb(url);
                umWeb.setTitle(tite);//标题
                umWeb.setDescription(content); //描述
                umWeb.setThumb(umImage);  //缩略图
            }
            if (umWeb == null) {
                new ShareAction((Activity) mContext)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withSubject(tite)
                        .withText(content)
                        .withMedia(umImage)
                        .setCallback(new CustomShareListener(mContext))
                        .share();
            } else {
                new ShareAction((Activity) mContext)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withSubject(tite)
                        .withMedia(umWeb)
                        .setCallback(new CustomShareListener(mContext))
                        .share();
            }
        } else {
            HToast.showShort("您未安装微信客户端");
        }

    }

    /**
     * 分享qq
     */
    private void shareQq(String tite, String content, String url, String imgUrl) {

        // Same flow as shareFriend for QQ, with its own install check and missing-client toast.
        if (isInstall(SHARE_MEDIA.QQ)) {
            UMImage umImage;
            if (TextUtils.isEmpty(imgUrl)) {
                umImage = new UMImage(mContext, R.mipmap.ic_share_default);
            } else {
                umImage = new UMImage(mContext, imgUrl);
            }
            UMWeb umWeb = null;
            if (!TextUtils.isEmpty(url)) {
                umWeb = new UMWeb(url);
                umWeb.setTitle(tite);//标题
                umWeb.setThumb(umImage);  //缩略图
                umWeb.setDescription(content); //描述
            }
            if (umWeb == null) {
                new ShareAction((Activity) mContext)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withSubject(tite)
                        .withText(content)
                        .withMedia(umImage)
                        .setCallback(new CustomShareListener(mContext))
                        .share();
            } else {
                new ShareAction((Activity) mContext)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withSubject(tite)
                        .withMedia(umWeb)
                        .setCallback(new CustomShareListener(mContext))
                        .share();
            }
        } else {
            HToast.showShort("您未安装QQ客户端");
        }

    }


    /**
     * 分享qzone
     */
    private void shareQZone(String tite, String content, String url, String imgUrl) {
        // Unlike the other targets there is no install check here, so the share request is handed
        // to the SDK for QZONE in every case.
        UMImage umImage;
        if (TextUtils.isEmpty(imgUrl)) {
            umImage = new UMImage(mContext, R.mipmap.ic_share_default);
        } else {
            umImage = new UMImage(mContext, imgUrl);
        }
        UMWeb umWeb = null;
        if (!TextUtils.isEmpty(url)) {
            umWeb = new UMWeb(url);
            umWeb.setTitle(tite);//标题
            umWeb.setThumb(umImage);  //缩略图
            umWeb.setDescription(content); //描述
        }
        if (umWeb == null) {
            new ShareAction((Activity) mContext)
                    .setPlatform(SHARE_MEDIA.QZONE)
                    .withSubject(tite)
                    .withText(content)
                    .withMedia(umImage)
                    .setCallback(new CustomShareListener(mContext))
                    .share();
        } else {
            new ShareAction((Activity) mContext)
                    .setPlatform(SHARE_MEDIA.QZONE)
                    .withSubject(tite)
                    .withMedia(umWeb)
                    .setCallback(new CustomShareListener(mContext))
                    .share();
        }

    }


    /**
     * 分享新浪微博
     */
    private void shareSina(String tite, String content, String url, String imgUrl) {

        // Same flow as shareFriend for Sina Weibo, gated on the Sina client being installed.
        if (isInstall(SHARE_MEDIA.SINA)) {
            UMImage umImage;
            if (TextUtils.isEmpty(imgUrl)) {
                umImage = new UMImage(mContext, R.mipmap.ic_share_default);
            } else {
                umImage = new UMImage(mContext, imgUrl);
            }
            UMWeb umWeb = null;
            if (!TextUtils.isEmpty(url)) {
                umWeb = new UMWeb(url);
                umWeb.setTitle(tite);//标题
                umWeb.setThumb(umImage);  //缩略图
                umWeb.setDescription(content); //描述
            }
            if (umWeb == null) {
                new ShareAction((Activity) mContext)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withSubject(tite)
                        .withText(content)
                        .withMedia(umImage)
                        .setCallback(new CustomShareListener(mContext))
                        .share();
            } else {
                new ShareAction((Activity) mContext)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withSubject(tite)
                        .withMedia(umWeb)
                        .setCallback(new CustomShareListener(mContext))
                        .share();
            }
        } else {
            HToast.showShort("您未安装新浪微博客户端");
        }
    }


    /**
     *  判断是否安装了对应平台的客户端
     */
    public boolean isInstall(SHARE_MEDIA share_media) {
        // Delegates to the SDK singleton for this context; public so callers can test for a client
        // before offering a target.
        return UMShareAPI.get(mContext).isInstall(((Activity) mContext), share_media);
    }


    /**
     * 提示没网络时的提示对话框
     */
    public void showNetworkDialog() {
        // Single-button dialog with an empty title and a fixed no-network message; its button only
        // dismisses it.
        final ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.setDigShowOneBtn("", "您的网络不可用,请检查网络设置", "确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * A new instance is attached to each share action and turns the SDK's success, error and
     * cancel callbacks into short toasts; onStart shows nothing.
     */
    public class CustomShareListener implements UMShareListener {
        private WeakReference<Context> mActivity;

        private CustomShareListener(Context activity) {
            mActivity = new WeakReference<>(activity);
        }
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            HToast.showShort("分享成功啦");
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            HToast.showShort("分享失败啦");

        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            HToast.showShort("分享取消啦");
        }
    }
}
