/*
 * Activity at "/notice/detail" that shows one notice through NotifyDetailFragment. initBundle
 * stores the "noticeId" long from the launch extras, initWidget sets up the toolbar and title, and
 * initData builds the fragment with that id unless a fragment with its class-name tag already
 * exists.
 */
package com.obdedex.tsportapp.mvp.ui.account.notice.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.ui.account.notice.fragment.NotifyDetailFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

@Route(path = "/notice/detail")
public class NotificationDetailActivity extends HBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    /**
     * Id of the notice to show. A null bundle leaves it at 0, and Bundle.getLong also returns 0
     * when the key is absent.
     */
    private long mNoticeId;

    @Override
    protected int getContentView() {
        return R.layout.activity_notification_detail;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public boolean initBundle(Bundle bundle) {
        if(bundle != null){
            mNoticeId = bundle.getLong("noticeId");
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("通知详情");
        ToolBarUtils.setToolBar(this, mToolBar, R.mipmap.ic_back);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // On recreation the restored fragment is kept, so the id it was first built with remains
        // in use.
        mFragment = findFragment(NotifyDetailFragment.class.getName());
        if (null == mFragment) {
            // The fragment gets whatever mNoticeId holds at this point, so initBundle has to have
            // run first.
            addFragment(R.id.fragment_notification_detail, NotifyDetailFragment.newInstance(mNoticeId), NotifyDetailFragment.class.getName());
        }
    }
}
