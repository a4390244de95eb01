/*
 * Hosts a CountyFeedBackFragment for task feedback, building it from the taskId, enabled,
 * timeStatus and from intent extras; missing numeric extras default to 0 and a missing from extra
 * to null.
 */
package com.obdedex.tsportapp.mvp.ui.task.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.ui.task.fragment.CountyFeedBackFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

/**
 * @description: 任务反馈界面
 */
@Route(path = "/task/task_county_feedback")
public class CountyFeedBackActivity extends HBaseActivity {



    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @Override
    protected int getContentView() {
        return R.layout.activity_task_feedback;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("任务反馈");
        ToolBarUtils.setToolBar(this, mToolBar, R.mipmap.ic_back);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The extras are read only when a new fragment is created; if one with this tag already
        // exists, it is reused and the intent is not read again.
        mFragment= findFragment(CountyFeedBackFragment.class.getName());
        if(mFragment==null){
            addFragment(R.id.fragment_task_feedback, CountyFeedBackFragment.newInstance(getIntent().getLongExtra("taskId",0), getIntent().getIntExtra("enabled",0),
                    getIntent().getIntExtra("timeStatus",0),getIntent().getStringExtra("from")),
                    CountyFeedBackFragment.class.getName());
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

}
