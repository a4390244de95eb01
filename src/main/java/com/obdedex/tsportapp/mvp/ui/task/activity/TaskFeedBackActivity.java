/*
 * Feedback screen for a single task at the route /task/task_feedback. It sets up the toolbar with
 * a back icon and a title. When no TkFeedbackFragment is attached under its class-name tag, it
 * builds one from three intent extras.
 */
package com.obdedex.tsportapp.mvp.ui.task.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.ui.task.fragment.TkFeedbackFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

@Route(path = "/task/task_feedback")
public class TaskFeedBackActivity extends HBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @Override
    protected int getContentView() {
        return R.layout.activity_task_feedback;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("任务反馈");
        ToolBarUtils.setToolBar(this, mToolBar,R.mipmap.ic_back);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mFragment = findFragment(TkFeedbackFragment.class.getName());
        if(mFragment == null){
            // taskId, enabled and timeStatus come straight from the intent, each defaulting to 0
            // when missing; a launch without them builds the fragment for task 0 with both other
            // values 0.
            addFragment(R.id.fragment_task_feedback,TkFeedbackFragment.newInstance(getIntent().getLongExtra("taskId",0),
                    getIntent().getIntExtra("enabled",0),getIntent().getIntExtra("timeStatus",0))
                    ,TkFeedbackFragment.class.getName());
        }

    }
}
