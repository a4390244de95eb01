/*
 * Shows one of two task lists, chosen by the "type" intent extra. Type 0 hosts
 * CountyOtherTaskFragment titled 关闭的任务, and type 1 hosts CountySendTaskFragment titled 已发的任务. Each
 * is added under its class-name tag in fragment_county_other_task, and the same type is passed to
 * it as its filter mode. The right toolbar icon shows ic_add_task and opens CreateNewTaskActivity
 * through the @OnClick method.
 */
package com.obdedex.tsportapp.mvp.ui.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdedex.tsportapp.mvp.ui.util.ToolbarHelper;
import com.obdedex.tsportapp.mvp.ui.task.fragment.CountyOtherTaskFragment;
import com.obdedex.tsportapp.mvp.ui.task.fragment.CountySendTaskFragment;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;

import net.xinhuamm.feigeyuxin.R;

public class CountyOtherTaskActivity extends HBaseActivity {
    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * -1 means no type was given. For -1, or any value other than 0 or 1, no fragment is added and
     * no title is set.
     */
    private int taskType = -1;

    @Override
    protected int getContentView() {
        return R.layout.activity_county_other_task;
    }

    @Override
    public void setupActivityComponent(ActivityComponent activityComponent) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setSupportActionBar(toolbar);
        ivRight.setImageResource(R.mipmap.ic_add_task);
        ToolbarHelper.initToolbar(this, toolbar, R.mipmap.ic_back);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getIntent().hasExtra("type")) {
            taskType = getIntent().getIntExtra("type", -1);
        }
        if (taskType == 0) {
            setTitle("关闭的任务");
            // The tag lookup reuses a restored fragment instead of stacking a second one on
            // recreation.
            currentFragment = findFragment(CountyOtherTaskFragment.class.getName());
            if (currentFragment == null) {
                addFragment(R.id.fragment_county_other_task, CountyOtherTaskFragment.newInstance(), CountyOtherTaskFragment.class.getName());
            }
            ((CountyOtherTaskFragment) currentFragment).setFilterMode(taskType);
        } else if (taskType == 1) {
            setTitle("已发的任务");
            currentFragment = findFragment(CountySendTaskFragment.class.getName());
            if (currentFragment == null) {
                addFragment(R.id.fragment_county_other_task, CountySendTaskFragment.newInstance(), CountySendTaskFragment.class.getName());
            }
            ((CountySendTaskFragment) currentFragment).setFilterMode(taskType);
        }
    }

    @OnClick({R.id.iv_right})
    void onViewClicked(View v) {
        // Only iv_right is routed here, so the switch has a single case and any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_right:
                startCreateTask();
                break;
        }
    }

    private void startCreateTask() {
        Intent intent = new Intent();
        intent.setClass(CountyOtherTaskActivity.this, CreateNewTaskActivity.class);
        startActivity(intent);
    }
}
