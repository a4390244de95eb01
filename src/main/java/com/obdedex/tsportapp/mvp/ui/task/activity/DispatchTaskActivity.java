/*
 * Hosts DispatchTaskFragment for dispatching a task. It hands the fragment the "task" and
 * "isAppend" extras read from the launching intent and forwards activity results to it. The
 * fragment is looked up by its class-name tag first, so an existing one is reused rather than
 * added again.
 */
package com.obdedex.tsportapp.mvp.ui.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.ui.task.fragment.DispatchTaskFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

@Route(path = "/task/task_dispathch")
public class DispatchTaskActivity extends HBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    private Dispatched_tasks task;
    /**
     * Stays 0 when the intent has no "isAppend" extra; it is passed on unchanged to the fragment.
     */
    private int isAppend = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_dispatch_task;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("派发任务");
        ToolBarUtils.setToolBar(this, mToolBar, R.mipmap.ic_back);

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Without a "task" extra, task stays null, and null is what the fragment receives.
        if (getIntent().hasExtra("task")) {
            task = (Dispatched_tasks) getIntent().getSerializableExtra("task");
        }
        if (getIntent().hasExtra("isAppend")) {
            isAppend = getIntent().getIntExtra("isAppend", 0);
        }
        if (getIntent().hasExtra("description")) {
        }
        // The casts below need mFragment to hold the DispatchTaskFragment by this point, whether
        // it was found or just added.
        mFragment = findFragment(DispatchTaskFragment.class.getName());
        if (null == mFragment) {
            addFragment(R.id.fragment_diapatch_task, DispatchTaskFragment.newInstance(),
                    DispatchTaskFragment.class.getName());
        }
        ((DispatchTaskFragment) mFragment).setTask(task);
        ((DispatchTaskFragment) mFragment).setIsAppend(isAppend);

    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results delivered to this activity are passed on, so the fragment sees every result that
        // arrives here.
        super.onActivityResult(requestCode, resultCode, data);
        if (null != mFragment) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
