/*
 * Hosts a SettingGestureFragment under a 手势设置 toolbar with a back icon, and adds the fragment only
 * when none with its class-name tag is attached. Activity results are passed on to that fragment,
 * so results for requests started through this activity still reach it.
 */
package com.obdedex.tsportapp.mvp.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.ui.login.fragment.SettingGestureFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

/**
 * 手势开启二级页面
 */
@Route(path = "/user/gesture_setting")
public class GestureOpenActivity extends HBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @Override
    protected boolean initBundle(Bundle bundle) {
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        // Reuses the login layout, which has to supply both the toolbar and the fragment_login
        // container.
        return R.layout.activity_login;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);


        setSupportActionBar(mToolBar);

        setTitle("手势设置");

        ToolBarUtils.setToolBar(this, mToolBar, R.mipmap.ic_back);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        mFragment = findFragment(SettingGestureFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_login, SettingGestureFragment.newInstance(),
                    SettingGestureFragment.class.getName());
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded only while a fragment reference is held. Otherwise it stops at
        // the activity.
        if (mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
