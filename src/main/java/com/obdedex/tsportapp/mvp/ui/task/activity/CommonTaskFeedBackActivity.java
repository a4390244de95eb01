/*
 * Hosts a CommonTaskFeedBackFragment for processing a task and hands it the taskId extra. The
 * toolbar's right text button tells the fragment to send its feedback, then stays disabled for
 * 1500 ms so quick repeat taps don't send twice.
 */
package com.obdedex.tsportapp.mvp.ui.task.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.tools.ToolBarUtils;
import com.obdedex.tsportapp.mvp.ui.task.fragment.CommonTaskFeedBackFragment;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

/**
 * @description: 公共任务反馈页面
 */
@Route(path = "/task/task_process")
public class CommonTaskFeedBackActivity extends HBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected int getContentView() {
        return R.layout.activity_commont_task_feed_back;
    }

    /**
     * Becomes -1 when the extra exists but is not a long; when the extra is absent it stays 0 and
     * is never passed to the fragment.
     */
    private long taskId;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        setSupportActionBar(mToolBar);
        setTitle("任务处理");
        tvRight.setText("发送");
        ToolBarUtils.setToolBar(this, mToolBar, R.mipmap.ic_back);
    }



    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mFragment= findFragment(CommonTaskFeedBackFragment.class.getName());
        if(mFragment==null){
            addFragment(R.id.fragment_create_new_task, CommonTaskFeedBackFragment.newInstance(),
                    CommonTaskFeedBackFragment.class.getName());
        }
        if (getIntent().hasExtra("taskId")){
            taskId = getIntent().getLongExtra("taskId",-1);
            ((CommonTaskFeedBackFragment)mFragment).setTaskId(taskId);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }


    /**
     * Only tv_right is bound here, so the switch has a single case.
     */
    @OnClick(R.id.tv_right)
    void onViewClick(View view){
        switch (view.getId()){
            case R.id.tv_right:
                ((CommonTaskFeedBackFragment)mFragment).sendFeedBack();
                // Blocks taps straight after sending and restores them 1500 ms later on the main
                // looper; a second tap 1 s later is ignored, while one at 2 s goes through.
                view.setClickable(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setClickable(true);
                    }
                },1500);
                break;
        }
    }
}
