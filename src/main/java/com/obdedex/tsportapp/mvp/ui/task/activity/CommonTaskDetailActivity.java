/*
 * Hosts CommonTaskDetailFragment in activity_task_detail under a toolbar titled 任务详情. initData
 * reuses the fragment found under its class-name tag, or adds a new one, and then hands it the
 * "taskId" extra. A "fromOutApp" extra changes how the screen is left: toolbar back and system
 * back both go through goToMain, which starts MainActivity and finishes this screen, instead of
 * simply finishing.
 */
package com.obdedex.tsportapp.mvp.ui.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.luck.picture.lib.R;
import com.obdedex.tsportapp.MainActivity;
import com.obdedex.tsportapp.mvp.ui.util.ToolbarHelper;
import com.obdedex.tsportapp.mvp.ui.task.fragment.CommonTaskDetailFragment;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;

/**
 * 收到的任务中的任务介绍  Activity
 */
public class CommonTaskDetailActivity extends HBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    /**
     * False unless the launching intent carries "fromOutApp" as true. The navigation listener
     * reads this field at click time, so the value set in initData still applies.
     */
    private boolean fromOutApp = false;

    @Override
    protected int getContentView() {
        return net.xinhuamm.feigeyuxin.R.layout.activity_task_detail;
    }

    @Override
    public void setupActivityComponent(ActivityComponent activityComponent) {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("任务详情");
        ToolbarHelper.initToolbar(this, mToolBar, net.xinhuamm.feigeyuxin.R.mipmap.ic_back, new ToolbarHelper.ToolbarClickListener() {
            @Override
            public void onNavigationClick(View v) {
                if (fromOutApp) {
                    goToMain();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The tag lookup comes first so that a recreated activity with restored fragments does not
        // add a second copy.
        currentFragment = findFragment(CommonTaskDetailFragment.class.getName());
        if (currentFragment == null) {
            addFragment(net.xinhuamm.feigeyuxin.R.id.fragment_task_detail, CommonTaskDetailFragment.newInstance(), CommonTaskDetailFragment.class.getName());
        }
        // -1 is only the fallback for getLongExtra, because the value is read only when the extra
        // is present.
        if (getIntent().hasExtra("taskId")) {
            ((CommonTaskDetailFragment) currentFragment).setTaskId(getIntent().getLongExtra("taskId", -1));
        }
        if (getIntent().hasExtra("fromOutApp")) {
            fromOutApp = getIntent().getBooleanExtra("fromOutApp", false);
        }
    }

    @Override
    public void onBackPressed() {
        if (fromOutApp) {
            goToMain();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Starting MainActivity before finish sends the user to the app's main screen, not back to
     * whatever opened this one.
     */
    private void goToMain() {
        Intent intent = new Intent();
        intent.setClass(CommonTaskDetailActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
