/*
 * Hosts the create-task fragment under a toolbar and asks the user to confirm before leaving once
 * the form has content. initView sets up the toolbar and its back-arrow handler, and initData
 * attaches or reuses the fragment that the handler later queries. The handler reads the shared
 * mFragment field only when clicked, so it sees whatever initData stored.
 */
package com.obdedex.tsportapp.mvp.ui.task.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.luck.picture.lib.R;
import com.obdedex.tsportapp.mvp.ui.util.ToolbarHelper;
import com.obdedex.tsportapp.mvp.ui.task.fragment.CreateNewTaskFragment;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.ConfirmDialog;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;

/**
 * 发布任务
 */
public class CreateNewTaskActivity extends HBaseActivity {

    /**
     * Filled by the view binding before initView runs, and read there.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @Override
    public void setupActivityComponent(ActivityComponent activityComponent) {
    }

    @Override
    protected boolean initBundle(Bundle b) {
        // Adds nothing of its own; the base class decides whether the bundle is accepted.
        return super.initBundle(b);
    }

    @Override
    protected int getContentView() {
        return net.xinhuamm.feigeyuxin.R.layout.activity_create_new_task;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Must come before setTitle so the title is applied to this toolbar rather than a default
        // action bar.
        setSupportActionBar(mToolBar);
        setTitle("发布任务");
        // The listener replaces plain finishing: for example, with an empty form the else branch
        // finishes at once, while any filled field leads to the dialog first.
        ToolbarHelper.setupToolbarWithListener(this, mToolBar, net.xinhuamm.feigeyuxin.R.mipmap.ic_back, new ToolbarHelper.ToolbarClickListener() {
            @Override
            public void onNavigationClick(View mView) {
                // Ask for confirmation before discarding entered content
                if (mFragment != null && ((CreateNewTaskFragment) mFragment).hasFilledContent()) {
                    final ConfirmDialog dialog = new ConfirmDialog(CreateNewTaskActivity.this);
                    dialog.setContent("提示", "退出后已填信息将被清除，是否结束新建？", "确认", "取消");
                    dialog.setOnDialogClickListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Finishing the activity discards the fragment and everything typed
                            // into it.
                            finish();
                        }

                        @Override
                        public void onCancel() {
                            // Cancel only closes the dialog, leaving the activity and the entered
                            // data as they were.
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    CreateNewTaskActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Looking the fragment up by its class-name tag first means a fragment restored after
        // recreation is reused instead of a second one being stacked into the same container.
        mFragment = findFragment(CreateNewTaskFragment.class.getName());
        if (mFragment == null) {
            addFragment(net.xinhuamm.feigeyuxin.R.id.fragment_create_new_task, CreateNewTaskFragment.newInstance(), CreateNewTaskFragment.class.getName());
        }
    }
}
