/*
 * Hosts CountyReceiveTaskFragment in fragment_county_receive_task under a toolbar titled 收到的任务. It
 * reuses an existing fragment found under its class-name tag instead of adding another. The right
 * toolbar icon shows ic_add_task, and @OnClick routes its taps to onViewClicked, which opens
 * CreateNewTaskActivity.
 */
package com.obdedex.tsportapp.mvp.ui.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdedex.tsportapp.mvp.ui.util.ToolbarHelper;
import com.obdedex.tsportapp.mvp.ui.task.fragment.CountyReceiveTaskFragment;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;

import net.xinhuamm.feigeyuxin.R;

public class CountyReceiveTaskMainActivity extends HBaseActivity {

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
    @BindView(R.id.fragment_county_receive_task)
    FrameLayout fragmentCountyReceiveTask;

    @Override
    protected int getContentView() {
        return R.layout.activity_county_receive_task_main;
    }

    @Override
    public void setupActivityComponent(ActivityComponent activityComponent) {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setSupportActionBar(toolbar);
        setTitle("收到的任务");
        ivRight.setImageResource(R.mipmap.ic_add_task);
        ToolbarHelper.initToolbar(this, toolbar, R.mipmap.ic_back);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Looking up the tag first keeps a recreated activity from adding a second fragment on top
        // of a restored one.
        currentFragment = findFragment(CountyReceiveTaskFragment.class.getName());
        if (currentFragment == null) {
            addFragment(R.id.fragment_county_receive_task, CountyReceiveTaskFragment.newInstance(), CountyReceiveTaskFragment.class.getName());
        }
    }

    @OnClick({R.id.iv_right})
    void onViewClicked(View v) {
        // Only iv_right is bound to this method, so the switch has one case and other ids do
        // nothing.
        switch (v.getId()) {
            case R.id.iv_right:
                startCreateTask();
                break;
        }
    }

    /**
     * Uses startActivity, not startActivityForResult, so this screen gets no result back when a
     * task is created.
     */
    private void startCreateTask() {
        Intent intent = new Intent();
        intent.setClass(CountyReceiveTaskMainActivity.this, CreateNewTaskActivity.class);
        startActivity(intent);
    }
}
