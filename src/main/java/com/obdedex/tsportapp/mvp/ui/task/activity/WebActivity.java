/*
 * Shows a web page in a fragment and offers sharing of that page from the right toolbar icon.
 * initData reads the link, title and from extras from the intent, loads the link in the fragment
 * and decides whether the share icon appears. A click then takes the share title and text from the
 * fragment and the stored link, and the share SDK gets activity results forwarded and is released
 * on destroy.
 */
package com.obdedex.tsportapp.mvp.ui.task.activity;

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

import com.lib.share.ShareClient;
import com.obdedex.tsportapp.mvp.ui.share.ShareDialog;
import com.obdedex.tsportapp.mvp.ui.util.NetworkManager;
import com.obdedex.tsportapp.mvp.ui.util.ToolbarHelper;
import com.obdedex.tsportapp.mvp.ui.task.fragment.WebFragment;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;

import net.xinhuamm.feigeyuxin.R;

public class WebActivity extends HBaseActivity {
    private TextView subtitleView;
    private TextView titleView;

    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    private int titleMaxWidth = 150;

    private ShareClient shareApi;
    /**
     * Set only when the intent has a link extra; it remains null otherwise and is then what gets
     * shared.
     */
    private String link;
    @Override
    protected int getContentView() {
        return R.layout.activity_web;
    }

    @Override
    public void setupActivityComponent(ActivityComponent activityComponent) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setSupportActionBar(mToolBar);
        // Starts with an empty title; initData replaces it only when a title extra is present.
        setTitle("");
        ToolbarHelper.setupToolbar(this, mToolBar, R.mipmap.ic_back);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Changes the window's pixel format to translucent before the page is loaded.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mFragment = findFragment(WebFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_web, WebFragment.newInstance(), WebFragment.class.getName());
        }
        // If there is no link extra at all, nothing loads and the icon keeps the visibility from
        // the layout.
        if (getIntent().hasExtra("link")) {
            link = getIntent().getStringExtra("link");
            ((WebFragment) mFragment).loadUrl(link);
            // Example: link set and no from extra shows the more icon; an empty link or any from
            // extra, whatever its value, hides it.
            if (TextUtils.isEmpty(link)||getIntent().hasExtra("from")) {
                ivRight.setVisibility(View.GONE);
            } else {
                ivRight.setVisibility(View.VISIBLE);
                ivRight.setImageResource(R.mipmap.ic_gengduo);
            }
        }
        if (getIntent().hasExtra("title")) {
            setTitle(getIntent().getStringExtra("title"));
        }
    }

    @OnClick({R.id.iv_right})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                // Share title and text come from the fragment at click time, while the URL is the
                // link read in initData.
                shareContent(((WebFragment) mFragment).getShareTitle(), ((WebFragment) mFragment).getShareContent(), link);
                break;
        }
    }

    private void shareContent(String shareTitle, String shareContent, String shareUrl) {
        ShareDialog dialog = new ShareDialog(this);
        // Offline, the dialog shows a network error instead of sharing; the second argument to
        // share is an empty string.
        if (NetworkManager.getInstance().isConnected()) {
            dialog.share(shareTitle, "", shareUrl, shareContent);
        } else {
            dialog.showNetworkError();
        }
    }

    public boolean isInstall(SHARE_MEDIA share_media) {
        // Asks the share SDK whether the app for the given platform is installed on the device.
        return UMShareAPI.get(this).isInstall(this, share_media);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the share SDK can finish a share flow that returned to this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base onDestroy and frees the share SDK's resources tied to this activity.
        UMShareAPI.get(this).release();
    }
}
