/*
 * Hosts a UserInfoFragment under a 个人信息 toolbar with a back icon, and adds it only when no
 * fragment with its class-name tag is attached. Activity results are passed on to the held
 * fragment, so results for requests started through this activity still reach it.
 */
package com.obdedex.tsportapp.mvp.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.ui.login.fragment.UserInfoFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

/**
 * 个人信息
 */
@Route(path = "/user/user_info")
public class UserInfoActivity extends HBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @Override
    protected boolean initBundle(Bundle bundle) {
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        // This layout is shared with UserInfoModifyActivity, and both put their fragment in
        // fragment_login.
        return R.layout.activity_user_info;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("个人信息");
        ToolBarUtils.setToolBar(this, mToolBar, R.mipmap.ic_back);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mFragment = findFragment(UserInfoFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_login, UserInfoFragment.newInstance(),
                    UserInfoFragment.class.getName());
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
