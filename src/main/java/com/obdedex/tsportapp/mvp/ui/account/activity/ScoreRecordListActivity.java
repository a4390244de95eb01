/*
 * Shows the score-record list. It makes the bound toolbar the action bar, titles it "积分记录" with a
 * back icon, and places a ScoreRecordListFragment into the fragment_login container of the
 * inflated layout.
 */
package com.obdedex.tsportapp.mvp.ui.account.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.luck.picture.lib.R;
import com.obdedex.tsportapp.mvp.ui.account.fragment.ScoreRecordListFragment;
import com.obdedex.tsportapp.mvp.ui.helper.ToolbarHelper;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;

public class ScoreRecordListActivity extends HBaseActivity {

    /**
     * Set by ScoreRecordListActivity_ViewBinding and nulled on unbind, so initView needs the
     * binding to have run first.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @Override
    public void setupActivityComponent(ActivityComponent activityComponent) {

    }

    /**
     * The bundle is passed on unchanged, because this screen reads no extras.
     */
    @Override
    protected boolean initBundle(Bundle bundle) {
        return super.initBundle(bundle);
    }

    @Override
    protected int getContentView() {
        return net.xinhuamm.feigeyuxin.R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The toolbar becomes the action bar before setTitle, so the title is shown on it.
        setSupportActionBar(mToolBar);
        setTitle("积分记录");
        ToolbarHelper.initBack(this, mToolBar, net.xinhuamm.feigeyuxin.R.mipmap.ic_back);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A fragment already present under this class-name tag is reused, so only a missing one is
        // created and added.
        mFragment = findFragment(ScoreRecordListFragment.class.getName());
        if (mFragment == null) {
            addFragment(net.xinhuamm.feigeyuxin.R.id.fragment_login, ScoreRecordListFragment.newInstance(), ScoreRecordListFragment.class.getName());
        }

    }
}
