/*
 * Routed screen for the score-record list. initWidget installs the toolbar with a fixed title and
 * back icon, and initData attaches the list fragment into the layout's container once.
 */
package com.obdedex.tsportapp.mvp.ui.setting.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.ui.setting.fragment.ScoreRecordListFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

/**
 * Callers must use this exact path string, "score_lsit", to reach the screen.
 */
@Route(path = "/user/score_lsit")
public class ScoreRecordListActivity extends HBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected boolean initBundle(Bundle bundle) {
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        // Shares the login layout, which supplies the toolbar and the R.id.fragment_login
        // container.
        return R.layout.activity_login;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("积分记录");
        ToolBarUtils.setToolBar(this, mToolBar, R.mipmap.ic_back);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The tag lookup keeps a restored fragment and adds a new one only when none exists.
        mFragment = findFragment(ScoreRecordListFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_login, ScoreRecordListFragment.newInstance(), ScoreRecordListFragment.class.getName());

        }

    }
}
