/*
 * Shows the details of a single report. It reads an optional OpinionsBean and a page type from the
 * launching intent and passes both to an OpinionDetailFragment, which it adds unless one with the
 * class-name tag exists. A page type of 1 replaces the title with a notice-detail title; any other
 * value keeps the title set in initWidget.
 */
package com.obdedex.tsportapp.mvp.ui.account.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.luck.picture.lib.R;
import com.obdedex.tsportapp.mvp.model.entity.realbean.OpinionsBean;
import com.obdedex.tsportapp.mvp.ui.account.fragment.OpinionDetailFragment;
import com.obdedex.tsportapp.mvp.ui.util.ToolbarUtils;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

public class OpinionDetailActivity extends HBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    /**
     * Holds 0 unless the intent carries a "page_type" extra.
     */
    int pageType = 0;


    @Override
    protected int getContentView() {
        return net.xinhuamm.feigeyuxin.R.layout.activity_opinion_detail;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("上报详情");
        ToolbarUtils.initBack(this, mToolBar, net.xinhuamm.feigeyuxin.R.mipmap.ic_back);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mFragment = findFragment(OpinionDetailFragment.class.getName());
        OpinionsBean bean = null;
        // Without this extra, bean stays null and the fragment receives null.
        if (getIntent().hasExtra("opinionsBean")) {
            bean = (OpinionsBean) getIntent().getSerializableExtra("opinionsBean");
        }
        pageType = getIntent().getIntExtra("page_type", 0);
        if (mFragment == null)
            addFragment(net.xinhuamm.feigeyuxin.R.id.fragment_opinion_detail, OpinionDetailFragment.newInstance(pageType, bean), OpinionDetailFragment.class.getName());
        // This check runs even when a restored fragment was found, so the title always follows the
        // current intent's page type.
        if (pageType == 1) {
            setTitle("通知详情");
        }
    }

}
