/*
 * Shows the detail screen for one report. It reads the report id from the launch extras, sets up
 * the toolbar with a title and a back icon, and puts a detail fragment built from that id into the
 * fragment container. The fragment receives whatever id initBundle stored, or 0 when no extras
 * came with the launch.
 */
package com.obdedex.tsportapp.mvp.ui.account.opinion.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.ui.account.opinion.fragment.OpinionDetailFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

@Route(path = "/user/opinion_detail")
public class OpinionDetailActivity extends HBaseActivity {


    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    long mOpinionId = 0L;
    @Override
    protected int getContentView() {
        return R.layout.activity_opinion_detail;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public boolean initBundle(Bundle extras) {
        if (null != extras) {
            // Bundle.getLong returns 0 when the "opinionId" key is absent, so a launch without the
            // key leaves the id at 0.
            mOpinionId = extras.getLong("opinionId");
        }
        return super.initBundle(extras);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        this.setSupportActionBar(mToolBar);
        setTitle("上报详情");
        ToolBarUtils.setToolBar(this, mToolBar, R.mipmap.ic_back);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Looking up the fragment by its class-name tag first means an existing instance is kept
        // and no second copy is added to the container.
        mFragment = findFragment(OpinionDetailFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_opinion_detail, OpinionDetailFragment.newInstance(mOpinionId), OpinionDetailFragment.class.getName());
        }


    }
}
