/*
 * Shows the list of sent notices. It makes the toolbar the action bar without a shadow and sets a
 * title and back icon. It then adds a NotificationListFragment into the shared login layout's
 * container, unless one with the class-name tag is already attached.
 */
package com.obdedex.tsportapp.mvp.ui.account.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.luck.picture.lib.R;
import com.obdedex.tsportapp.mvp.ui.account.fragment.NotificationListFragment;
import com.obdedex.tsportapp.mvp.ui.util.ToolbarUtils;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

public class NotificationListActivity extends HBaseActivity {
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
        return net.xinhuamm.feigeyuxin.R.layout.activity_login;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        // setSupportActionBar must come first, or getSupportActionBar would return null here.
        getSupportActionBar().setElevation(0F);
        // View.setElevation exists only from API 21, so older devices keep only the action-bar
        // setting above.
        if (Build.VERSION.SDK_INT >= 21) {
            mToolBar.setElevation(0F);
        }
        setTitle("已发通知");
        ToolbarUtils.initBack(this, mToolBar, net.xinhuamm.feigeyuxin.R.mipmap.ic_back);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mFragment = findFragment(NotificationListFragment.class.getName());
        if (mFragment == null)
            addFragment(net.xinhuamm.feigeyuxin.R.id.fragment_login, NotificationListFragment.newInstance(), NotificationListFragment.class.getName());

    }


}
