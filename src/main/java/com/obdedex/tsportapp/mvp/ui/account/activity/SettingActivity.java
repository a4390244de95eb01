/*
 * Settings screen. It makes the bound toolbar the action bar titled "设置" with a back icon, and
 * adds a SettingFragment to the fragment_login container. Activity results are also passed on to
 * the UMeng share API, so flows it starts from this screen can deliver their outcome.
 */
package com.obdedex.tsportapp.mvp.ui.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.luck.picture.lib.R;
import com.obdedex.tsportapp.mvp.ui.account.fragment.SettingFragment;
import com.obdedex.tsportapp.mvp.ui.helper.ToolbarHelper;
import com.umeng.socialize.UMShareAPI;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;

/**
 * 设置中心
 */
public class SettingActivity extends HBaseActivity {

    @Override
    public void setupActivityComponent(ActivityComponent activityComponent) {

    }

    /**
     * The bundle is passed on without reading any extras.
     */
    @Override
    protected boolean initBundle(Bundle bundle) {
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return net.xinhuamm.feigeyuxin.R.layout.activity_login;
    }

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The toolbar is installed as the action bar before the title is set, so "设置" appears on
        // it.
        setSupportActionBar(mToolBar);
        setTitle("设置");
        ToolbarHelper.initBack(this, mToolBar, net.xinhuamm.feigeyuxin.R.mipmap.ic_back);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // An existing SettingFragment found by its class-name tag is reused. Only when none is
        // found is a new one added.
        mFragment = findFragment(SettingFragment.class.getName());
        if (mFragment == null) {
            addFragment(net.xinhuamm.feigeyuxin.R.id.fragment_login, SettingFragment.newInstance(), SettingFragment.class.getName());
        }
    }

    /**
     * super runs first for the base handling. Then every result, whatever its request code, goes
     * to UMShareAPI so that callbacks waiting on screens it launched are notified.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
