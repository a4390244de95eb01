/*
 * Hosts the list of tasks already sent, reached through the ARouter path /task/task_send. It reads
 * an optional integer "type" extra and adds a MiddleSendTaskListFragment only when none is found
 * under its class-name tag. It then passes that type to the fragment as its task-state setting.
 * The right toolbar icon opens the task-creation route.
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
import com.obdedex.tsportapp.mvp.ui.task.fragment.MiddleSendTaskListFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

@Route(path = "/task/task_send")
public class MiddleSendTaskListActivity extends HBaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Task-state value forwarded to the fragment in initData; stays -1 when the launching intent
     * has no "type" extra.
     */
    private int type = -1;


    @Override
    protected int getContentView() {
        return R.layout.activity_county_other_task;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(toolbar);
        // Swaps the right toolbar icon for the add-task image; taps on it are handled by
        // onViewClicked.
        ivRight.setImageResource(R.mipmap.ic_add_task);
        ToolBarUtils.setToolBar(this, toolbar,R.mipmap.ic_back);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getIntExtra would already fall back to -1, so a missing extra and an explicitly passed
        // -1 end up the same.
        if(getIntent().hasExtra("type")){
            type = getIntent().getIntExtra("type",-1);
        }

        setTitle("已发的任务");
        // Looking the fragment up by its class-name tag first means an instance already attached
        // under that tag is reused instead of a second one being added.
        mFragment = findFragment(MiddleSendTaskListFragment.class.getName());
        if (mFragment == null) {
            addFragment(R.id.fragment_county_other_task
                    , MiddleSendTaskListFragment.newInstance(),
                    MiddleSendTaskListFragment.class.getName());
        }
        ((MiddleSendTaskListFragment)mFragment).setShowTaskState(type);
    }


    /**
     * Only iv_right is bound here, so the default branch is not reached; a tap navigates to
     * /task/create_new_task with this activity as the context.
     */
    @OnClick({R.id.iv_right})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                ARouter.getInstance().build("/task/create_new_task").navigation(this);
                break;
            default:
                break;
        }
    }
}
