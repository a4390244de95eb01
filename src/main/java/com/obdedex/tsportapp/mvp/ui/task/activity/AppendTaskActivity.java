/*
 * Shows a single AppendTaskFragment for adding to an existing task. initData reads the task from
 * the launching intent's "task" extra and hands it to a new fragment. onActivityResult forwards
 * every result to that fragment.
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
import com.obdedex.tsportapp.mvp.ui.task.fragment.create.AppendTaskFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

/**
 * @description 追加任务
 */
@Route(path = "/task/append_task")
public class AppendTaskActivity extends HBaseActivity {


    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    Dispatched_tasks task = null;

    @Override
    protected int getContentView() {
        return R.layout.activity_append_task;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("追加任务");
        ToolBarUtils.setToolBar(this, mToolBar, R.mipmap.ic_back);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without the extra, task stays null and the fragment is created with null.
        if (getIntent().hasExtra("task")) {
            this.task = (Dispatched_tasks) getIntent().getSerializableExtra("task");
        }

        // The class name serves as the fragment tag. After the activity is recreated, the fragment
        // manager has already restored the fragment, so the lookup finds it and no second copy is
        // added.
        mFragment = findFragment(AppendTaskFragment.class.getName());

        if (null == mFragment) {
            addFragment(
                    R.id.fragment_append_task,
                    AppendTaskFragment.newInstance(task),
                    AppendTaskFragment.class.getName()
            );
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on only once initData has found or added the fragment.
        if (null != mFragment) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
