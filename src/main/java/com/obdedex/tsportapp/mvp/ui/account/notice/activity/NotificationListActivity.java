/*
 * Activity at "/user/notify_list" that hosts NotificationListFragment, the list of sent notices.
 * It reuses activity_login and its fragment_login container, sets a flat toolbar with a back icon
 * and a title, and adds the fragment only if none with its class-name tag is already present.
 */
package com.obdedex.tsportapp.mvp.ui.account.notice.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.ui.account.notice.fragment.NotificationListFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

@Route(path = "/user/notify_list")
public class NotificationListActivity extends HBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }



    @Override
    protected boolean initBundle(Bundle bundle) {
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);



        setSupportActionBar(mToolBar);
        // Removing the action bar elevation drops the shadow under the toolbar.
        getSupportActionBar().setElevation(0f);
        // View.setElevation exists only from API 21, so the toolbar itself is flattened only on
        // Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            mToolBar.setElevation(0);
        }
        setTitle("已发通知");
        ToolBarUtils.setToolBar(this, mToolBar, R.mipmap.ic_back);
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The tag lookup keeps a restored fragment from being duplicated after recreation.
        mFragment = findFragment(NotificationListFragment.class.getName());
        if (null == mFragment) {
            addFragment(R.id.fragment_login, NotificationListFragment.newInstance(), NotificationListFragment.class.getName());
        }
    }


}
