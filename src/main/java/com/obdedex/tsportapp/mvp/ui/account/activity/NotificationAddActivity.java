/*
 * Hosts the notice-sending screen. It sets a fixed title and back icon, adds a toolbar text button
 * that opens NotificationListActivity, and attaches a NotificationAddFragment unless one with its
 * class-name tag already exists. initBundle adds nothing to the base handling.
 */
package com.obdedex.tsportapp.mvp.ui.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.luck.picture.lib.R;
import com.obdedex.tsportapp.mvp.ui.account.fragment.NotificationAddFragment;
import com.obdedex.tsportapp.mvp.ui.util.ToolbarUtils;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

public class NotificationAddActivity extends HBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @Override
    protected boolean initBundle(Bundle bundle) {
        return super.initBundle(bundle);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected int getContentView() {
        // It reuses the login layout, whose fragment_login container receives the fragment in
        // initData.
        return net.xinhuamm.feigeyuxin.R.layout.activity_login;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("下发通知");
        ToolbarUtils.initBack(this, mToolBar, net.xinhuamm.feigeyuxin.R.mipmap.ic_back);
        // The handler builds an explicit intent with no extras, so the list screen opens with its
        // own defaults. Each tap calls startActivity again.
        ToolbarUtils.addRightText(mToolBar, "查看已发", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(NotificationAddActivity.this,NotificationListActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mFragment = findFragment(NotificationAddFragment.class.getName());
        if (mFragment == null)
            addFragment(net.xinhuamm.feigeyuxin.R.id.fragment_login, NotificationAddFragment.newInstance(), NotificationAddFragment.class.getName());

    }


}
