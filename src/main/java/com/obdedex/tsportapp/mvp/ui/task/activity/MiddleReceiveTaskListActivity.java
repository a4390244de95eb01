/*
 * Shows the list of received tasks inside MiddleReceiveTaskListFragment, which gets no values from
 * the intent. The toolbar's right icon opens the create-task screen through the
 * "/task/create_new_task" route. initWidget sets the title and icon, and initData adds the
 * fragment only when none tagged with its class name exists, so an existing one is reused rather
 * than added again.
 */
package com.obdedex.tsportapp.mvp.ui.task.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.ui.task.fragment.MiddleReceiveTaskListFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

/**
 * 收到的任务列表
 */
@Route(path = "/task/task_receive")
public class MiddleReceiveTaskListActivity extends HBaseActivity {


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
     * Container the list fragment is added into, the same view id used in addFragment.
     */
    @BindView(R.id.fragment_county_receive_task)
    FrameLayout fragmentCountyReceiveTask;

    @Override
    protected int getContentView() {
        return R.layout.activity_county_receive_task_main;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(toolbar);
        setTitle("收到的任务");
        // Add-task icon; tapping it is handled by onViewClicked.
        ivRight.setImageResource(R.mipmap.ic_add_task);
        ToolBarUtils.setToolBar(this, toolbar, R.mipmap.ic_back);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mFragment = findFragment(MiddleReceiveTaskListFragment.class.getName());
        // Unlike the closed-task list, nothing is configured on the fragment afterwards, so a
        // fragment that is found is left as it was.
        if (null == mFragment) {
            addFragment(R.id.fragment_county_receive_task, MiddleReceiveTaskListFragment.newInstance(),
                    MiddleReceiveTaskListFragment.class.getName());
        }


    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @OnClick({R.id.iv_right})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:

                // Opens the create-task screen with this activity as context, passing no extras
                // and expecting no result.
                ARouter.getInstance().build("/task/create_new_task").navigation(MiddleReceiveTaskListActivity.this);
                break;
            default:
                break;
        }
    }


}
