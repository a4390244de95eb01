/*
 * Fragment for a task notification message whose tvLookTaskDetail link opens TaskDetailActivity
 * for the held task. A click does anything only when task is non-null. Three private helpers each
 * build an Intent: one for the task detail screen, one for WebActivity with a link, and one to
 * view a URL through the system.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdedex.tsportapp.mvp.model.entity.realbean.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.realbean.MessageEntity;
import com.obdedex.tsportapp.mvp.ui.task.activity.TaskDetailActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.WebActivity;
import com.xinhuamm.xinhuasdk.base.fragment.BaseFragment;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;

import net.xinhuamm.feigeyuxin.R;

public class MessageTaskNotifyFragment extends BaseFragment
{
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTaskTitle)
    TextView tvTaskTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvLookTaskDetail)
    TextView tvLookTaskDetail;
    @BindView(R.id.tvOpenTaskLink)
    TextView tvOpenTaskLink;
    /**
     * The message shown by this fragment, plus the task it refers to. The click handler reads task
     * and does nothing while task is null.
     */
    private MessageEntity message;
    private Dispatched_tasks task;

    public static MessageTaskNotifyFragment newInstance()
    {
        return new MessageTaskNotifyFragment();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_message_task_notify;
    }

    @Override
    public void initDependencies(ActivityComponent activityComponent)
    {

    }

    @Override
    public void onFinished(Object o)
    {

    }



    /**
     * Adds no setup of its own; it passes the saved state to the base class.
     */
    @Override
    protected void initData(Bundle savedInstanceState)
    {
        super.initData(savedInstanceState);
    }


    /**
     * Only tvLookTaskDetail is registered for clicks, so every call arrives with that view's id.
     */
    @OnClick({R.id.tvLookTaskDetail})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLookTaskDetail:

                if(task != null){
                    // A null parent id becomes -1. For example, task 7 with no parent is opened
                    // with taskId 7 and parentId -1.
                    navigateToTaskDetail(task.getId(),task.getParent_id()==null?-1:task.getParent_id());
                }

                break;
            case R.id.tvOpenTaskLink:
                break;
        }
    }
    /**
     * Starts WebActivity with the URL in the "link" extra, using the context held by the base
     * fragment.
     */
    private void openWebLink(String link){
        Intent intent = new Intent();
        intent.setClass(mContext, WebActivity.class);
        intent.putExtra("link",link);
        mContext.startActivity(intent);
    }
    /**
     * Sends both ids as long extras under "taskId" and "parentId". The fragment must be attached
     * for getActivity to return an activity.
     */
    private void navigateToTaskDetail(long taskId,long parentId){
        Intent intent = new Intent();
        intent.setClass(getActivity(), TaskDetailActivity.class);
        intent.putExtra("taskId",taskId);
        intent.putExtra("parentId",parentId);
        startActivity(intent);
    }
    /**
     * Builds an ACTION_VIEW intent for the parsed URI and lets the system choose which app handles
     * it. startActivity throws ActivityNotFoundException if no installed app can handle that URI.
     */
    private void openInBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }
}
