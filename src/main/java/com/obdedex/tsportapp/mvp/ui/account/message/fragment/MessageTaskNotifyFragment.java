/*
 * Shows one task notification in the fragment_message_task_notify layout, whose title, time,
 * content, task-title, link and detail views are bound by ButterKnife. The only behaviour is the
 * click on the detail view, which routes to the task detail screen using the id of the held
 * Dispatched_tasks. setData, setupFragmentComponent and initData add nothing to the base fragment,
 * so no field is filled from arguments or injection here.
 */
package com.obdedex.tsportapp.mvp.ui.account.message.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.real.MessageEntity;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

public class MessageTaskNotifyFragment extends HBaseFragment {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvTaskTitle)
    TextView tvTaskTitle;
    @BindView(R.id.tvOpenTaskLink)
    TextView tvOpenTaskLink;
    @BindView(R.id.tvLookTaskDetail)
    TextView tvLookTaskDetail;
    /**
     * Entities behind this notice; only dispatched_tasks is read, by the click handler.
     */
    private MessageEntity messageEntity;
    private Dispatched_tasks dispatched_tasks;

    /**
     * Builds the fragment with no arguments bundle, so both entity fields start as null.
     */
    public static MessageTaskNotifyFragment newInstance() {
        MessageTaskNotifyFragment fragment = new MessageTaskNotifyFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_task_notify;
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }


    /**
     * ButterKnife binds this handler to tvLookTaskDetail alone, so the switch has just that one
     * case.
     */
    @OnClick(R.id.tvLookTaskDetail)
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLookTaskDetail:
                // While dispatched_tasks is null the click does nothing, which avoids
                // dereferencing it for the id.
                if (dispatched_tasks != null) {
                    // The task id goes to "/task/task_detail" as a long extra under the key
                    // "taskId".
                    ARouter.getInstance().build("/task/task_detail")
                            .withLong("taskId", dispatched_tasks.getId())
                            .navigation(mContext);
                }
                break;
        }
    }
}
