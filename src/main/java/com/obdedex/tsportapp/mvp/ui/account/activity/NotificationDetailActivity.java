/*
 * Shows a notice detail page with a fixed title and back icon. It adds a
 * NotificationDetailFragment to its container unless a fragment with that class-name tag is
 * already there. No data is read from the intent here, so the fragment is created without
 * arguments.
 */
package com.obdedex.tsportapp.mvp.ui.account.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.luck.picture.lib.R;
import com.obdedex.tsportapp.mvp.ui.account.fragment.NotificationDetailFragment;
import com.obdedex.tsportapp.mvp.ui.util.ToolbarUtils;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

public class NotificationDetailActivity extends HBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @Override
    protected int getContentView() {
        return net.xinhuamm.feigeyuxin.R.layout.activity_notification_detail;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("通知详情");
        ToolbarUtils.initBack(this, mToolBar, net.xinhuamm.feigeyuxin.R.mipmap.ic_back);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The tag lookup keeps a restored fragment instead of stacking a new one on top when the
        // activity is recreated from saved state.
        mFragment = findFragment(NotificationDetailFragment.class.getName());
        if (mFragment == null)
            addFragment(net.xinhuamm.feigeyuxin.R.id.fragment_notification_detail, NotificationDetailFragment.newInstance(), NotificationDetailFragment.class.getName());
    }
}
