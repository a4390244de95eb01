/*
 * Routed in-app web screen. It reads a link, a share flag and a title from the bundle and hosts a
 * web fragment that loads the link. In share mode, a right toolbar icon opens a share panel, and
 * the fragment reports the page title and first image back through shareInfo. Those values
 * override the shared title and image. Activity results are forwarded to the Umeng share SDK, and
 * the SDK is released on destroy.
 */
package com.obdedex.tsportapp.mvp.ui.setting.activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.tools.NetworkUtil;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.ui.setting.fragment.WebFragment;
import com.obdedex.tsportapp.mvp.ui.share.ShareUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import timber.log.Timber;

@Route(path = "/task/appWapActivity")
public class WapActivity extends HBaseActivity implements WebFragment.OnPageShareInfoBack {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.iv_right)
    ImageView ivRight;

    /**
     * The URL loaded by the web fragment, which is also the URL that gets shared.
     */
    private String link;
    /**
     * The shared title. It starts from the bundle value, or "" by default, and may be replaced
     * later by the page title.
     */
    private String mTitle;
    private boolean mIsShare = false;
    /**
     * Null until the page reports a non-empty first image URL.
     */
    private String mShareImg;

    @Override
    protected int getContentView() {
        return R.layout.activity_web;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("");
        ToolBarUtils.setToolBar(this, mToolBar, R.mipmap.ic_back);
        // Only the icon is set here. Whether the icon is visible is decided in initData from the
        // share flag.
        ivRight.setImageResource(R.mipmap.ic_more_black);

    }

    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            link = bundle.getString("link");
            // The share flag defaults to false when "isShare" is absent, so sharing stays off.
            mIsShare = bundle.getBoolean("isShare");
            mTitle = bundle.getString("title", "");

        }
        return super.initBundle(bundle);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Sets the window to a translucent pixel format before the web fragment is added.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mFragment = findFragment(WebFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_web, WebFragment.newInstance(link, mIsShare), WebFragment.class.getName());
        }
        // Only in share mode is the icon shown and this activity registered as the fragment's
        // page-info listener. The cast assumes the fragment found or added under this tag is a
        // WebFragment.
        if (mIsShare) {
            ivRight.setVisibility(View.VISIBLE);
            ((WebFragment) mFragment).setPageInfoBack(this);
        } else {
            ivRight.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.iv_right})
    void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_right:
                // Shares the current title, image and link. The image may still be null if the
                // page has not reported one.
                share(mTitle, mShareImg, link);
                break;
        }
    }

    private void share(String title, String shareImg, String shareUrl) {
        ShareUtils shareUtils = new ShareUtils(this);
        // Without a network connection, a network dialog is shown instead of the share panel.
        if (NetworkUtil.getInstance().isNetwork()) {
            shareUtils.show(title, "", shareUrl, shareImg);
        } else {
            shareUtils.showNetworkDialog();
        }
    }

    /**
     * Asks the Umeng SDK whether the client app for the given platform is installed on the device.
     */
    public boolean isInstall(SHARE_MEDIA share_media) {
        return UMShareAPI.get(this).isInstall(this, share_media);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the share SDK finish flows that return their result to this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 解绑时，移除监听者，防止内存泄漏
        UMShareAPI.get(this).release();
    }

    @Override
    public void shareInfo(String title, String firstImgUrl) {
        Timber.i("接口被回调了：title==" + title + "; firstImgUrl==" + firstImgUrl);
        if (!TextUtils.isEmpty(title)) {
            mTitle = title;
        }

        if (!TextUtils.isEmpty(firstImgUrl)) {
            mShareImg = firstImgUrl;

        }
    }

}
