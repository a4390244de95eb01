/*
 * Activity registered at "/user/notify_add" that hosts NotificationAddFragment for sending a
 * notice. initWidget installs the toolbar with a back icon and a right-side text action that
 * routes to "/user/notify_list", the sent-notices screen. initData adds the fragment only when no
 * fragment with its class-name tag exists, and onActivityResult passes results on to that
 * fragment.
 */
package com.obdedex.tsportapp.mvp.ui.account.notice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.ui.account.notice.fragment.NotificationAddFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

@Route(path = "/user/notify_add")
public class NotificationAddActivity extends HBaseActivity {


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
        // Reuses activity_login, whose fragment_login container receives the fragment in initData.
        return R.layout.activity_login;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The toolbar becomes the action bar first, so the following setTitle shows on it.
        setSupportActionBar(mToolBar);
        setTitle("下发通知");
        ToolBarUtils.setToolBar(this, mToolBar, R.mipmap.ic_back);
        // The right-hand text opens NotificationListActivity through its route.
        ToolBarUtils.setToolBarRightTxt(mToolBar, "查看已发", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/user/notify_list").navigation(NotificationAddActivity.this);
            }
        });

    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Looking the fragment up by its class-name tag keeps a second copy from being added when
        // the activity is recreated and the fragment manager has already restored the first.
        mFragment = findFragment(NotificationAddFragment.class.getName());
        if (null == mFragment) {
            addFragment(R.id.fragment_login, NotificationAddFragment.newInstance(), NotificationAddFragment.class.getName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the fragment only when mFragment is non-null; otherwise they stop at this
        // activity.
        if (null != mFragment) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

}
