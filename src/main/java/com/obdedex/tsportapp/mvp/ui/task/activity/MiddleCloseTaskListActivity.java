/*
 * Shows the list of closed tasks inside MiddleCloseTaskListFragment and passes it the "type" extra
 * through setShowTaskState. The toolbar's right icon opens the create-task screen through the
 * "/task/create_new_task" route. A fragment already tagged with its class name is reused, and the
 * state filter is applied to it again on every initData.
 */
package com.obdedex.tsportapp.mvp.ui.task.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.ui.task.fragment.MiddleCloseTaskListFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

/**
 * 关闭的任务列表
 */
@Route(path = "/task/task_close")
public class MiddleCloseTaskListActivity extends HBaseActivity {


    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Stays -1 when the launching intent has no "type" extra, and -1 is then passed on to the
     * fragment.
     */
    private int type = -1;

    @Override
    protected int getContentView() {
        return R.layout.activity_county_other_task;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(toolbar);
        // The right icon shows the add-task image; its click is handled in onViewClicked.
        ivRight.setImageResource(R.mipmap.ic_add_task);

        ToolBarUtils.setToolBar(this, toolbar, R.mipmap.ic_back);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getIntent().hasExtra("type")) {
            type = getIntent().getIntExtra("type", -1);
        }
        setTitle("关闭的任务");
        // setShowTaskState is called on mFragment after this block, so mFragment must refer to the
        // fragment whether it was found or just added.
        mFragment = findFragment(MiddleCloseTaskListFragment.class.getName());
        if (null == mFragment) {
            addFragment(R.id.fragment_county_other_task, MiddleCloseTaskListFragment.newInstance(),
                    MiddleCloseTaskListFragment.class.getName());
        }

        ((MiddleCloseTaskListFragment) mFragment).setShowTaskState(type);


    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @OnClick({R.id.iv_right})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                // Navigates with this activity as context, passing nothing to the create-task
                // screen and awaiting no result.
                ARouter.getInstance().build("/task/create_new_task").navigation(MiddleCloseTaskListActivity.this);

                break;
            default:
                break;
        }
    }


}
