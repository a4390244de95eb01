/*
 * Personal-info screen. It makes the bound toolbar the action bar titled "个人信息" with a back icon,
 * then puts a UserInfoFragment into the fragment_login container, adding it only when none exists
 * under its tag.
 */
package com.obdedex.tsportapp.mvp.ui.account.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.luck.picture.lib.R;
import com.obdedex.tsportapp.mvp.ui.account.fragment.UserInfoFragment;
import com.obdedex.tsportapp.mvp.ui.helper.ToolbarHelper;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;

/**
 * 个人信息
 */
public class UserInfoActivity extends HBaseActivity {

    @Override
    public void setupActivityComponent(ActivityComponent activityComponent) {

    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        // No extras are read. The bundle goes directly to the base class.
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return net.xinhuamm.feigeyuxin.R.layout.activity_user_info;
    }

    /**
     * Filled by UserInfoActivity_ViewBinding, so it must be bound before initView uses it.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The action bar is set before the title so that the title appears on this toolbar.
        setSupportActionBar(mToolBar);
        setTitle("个人信息");
        ToolbarHelper.initBack(this, mToolBar, net.xinhuamm.feigeyuxin.R.mipmap.ic_back);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The fragment is looked up by its class-name tag, so an existing one is reused and a
        // duplicate is never added.
        mFragment = findFragment(UserInfoFragment.class.getName());
        if (mFragment == null) {
            addFragment(net.xinhuamm.feigeyuxin.R.id.fragment_login, UserInfoFragment.newInstance(), UserInfoFragment.class.getName());
        }

    }
}
