/*
 * Test screen. It makes the bound toolbar the action bar with a back icon and a fixed title, then
 * puts a TestFragment into the fragment_login container, creating it only when no fragment with
 * its tag exists.
 */
package com.obdedex.tsportapp.mvp.ui.account.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.luck.picture.lib.R;
import com.obdedex.tsportapp.mvp.ui.account.fragment.TestFragment;
import com.obdedex.tsportapp.mvp.ui.helper.ToolbarHelper;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;

/**
 * 测试接口页面
 */
public class TestActivity extends HBaseActivity {

    @Override
    public void setupActivityComponent(ActivityComponent activityComponent) {

    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // Nothing is read from the bundle. It goes straight to the base class.
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return net.xinhuamm.feigeyuxin.R.layout.activity_login;
    }

    /**
     * Assigned by TestActivity_ViewBinding, and initView depends on it already being set.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Installing the toolbar before setTitle makes the title show on it.
        setSupportActionBar(mToolBar);
        setTitle("测试接口页面,Alex专用");
        ToolbarHelper.initBack(this, mToolBar, net.xinhuamm.feigeyuxin.R.mipmap.ic_back);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The lookup by class-name tag lets an existing TestFragment be reused instead of a
        // duplicate being added.
        mFragment = findFragment(TestFragment.class.getName());
        if (mFragment == null) {
            addFragment(net.xinhuamm.feigeyuxin.R.id.fragment_login, TestFragment.newInstance(), TestFragment.class.getName());
        }

    }
}
