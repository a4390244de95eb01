/*
 * Shows a task's details in a fragment, passing it the task id from the launching intent and
 * letting its right toolbar icon open the fragment's popup. A fromOutApp extra switches both the
 * toolbar back arrow and the system back key from plain finishing to opening MainActivity first.
 * initData fills the shared mFragment and the flag that the click and back handlers read later.
 */
package com.obdedex.tsportapp.mvp.ui.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.mvp.ui.util.ToolbarHelper;
import com.obdedex.tsportapp.mvp.ui.task.fragment.TaskDetailFragment;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;

import net.xinhuamm.feigeyuxin.R;

/**
 * 任务详情
 */
public class TaskDetailActivity extends HBaseActivity {

    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    /**
     * Read at click time rather than when the listener is created, so it does not matter that
     * initData sets it after initView.
     */
    private boolean openedFromOutApp = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_task_detail;
    }

    @Override
    public void setupActivityComponent(ActivityComponent activityComponent) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("任务详情");
        ToolbarHelper.setupToolbarWithListener(this, mToolBar, R.mipmap.ic_back, new ToolbarHelper.ToolbarClickListener() {
            @Override
            public void onNavigationClick(View mView) {
                if (openedFromOutApp) {
                    returnToMain();
                } else {
                    finish();
                }
            }
        });
        // The icon is set in code, so the bound view shows nothing until this runs.
        ivRight.setImageResource(R.mipmap.ic_gengduo);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Reusing a fragment found under its class-name tag keeps a restored fragment from being
        // added twice.
        mFragment = findFragment(TaskDetailFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_task_detail, TaskDetailFragment.newInstance(), TaskDetailFragment.class.getName());
        }
        // The id is passed on only when the extra exists; if it was stored under a type other than
        // long, getLongExtra gives the default of -1.
        if (getIntent().hasExtra("taskId")) {
            ((TaskDetailFragment) mFragment).setTaskId(getIntent().getLongExtra("taskId", -1));
        }
        // Without the extra the flag stays false and back simply finishes.
        if (getIntent().hasExtra("fromOutApp")) {
            openedFromOutApp = getIntent().getBooleanExtra("fromOutApp", false);
        }
    }

    @OnClick({R.id.iv_right})
    void onViewClicked(View v) {
        switch (v.getId()) {
            // The clicked icon view itself is handed to the fragment's showRightPopup.
            case R.id.iv_right:
                ((TaskDetailFragment) mFragment).showRightPopup(v);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Example: launched with fromOutApp=true, back opens MainActivity and then finishes this
        // screen; otherwise the normal back handling applies.
        if (openedFromOutApp) {
            returnToMain();
        } else {
            super.onBackPressed();
        }
    }

    private void returnToMain() {
        // An explicit intent to MainActivity with no extras or flags added here.
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Public so other code, such as the fragment, can remove the more icon; GONE also frees its
     * space in the toolbar.
     */
    public void hideRight() {
        ivRight.setVisibility(View.GONE);
    }
}
