/*
 * Shows one message's time and its linked task's description, and opens that task's detail screen
 * on request. showMessage must run before a click on tvLookTaskDetail can do anything, because it
 * is the only code that fills the score and task fields. onViewClicked then reads task and starts
 * TaskDetailActivity with the task id and parent id as long extras.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment.message;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdedex.tsportapp.mvp.model.entity.realbean.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.realbean.MessageEntity;
import com.obdedex.tsportapp.mvp.model.entity.realbean.ScoreEntity;
import com.obdedex.tsportapp.mvp.ui.task.activity.TaskDetailActivity;
import com.xinhuamm.xinhuasdk.base.fragment.BaseFragment;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;

import net.xinhuamm.feigeyuxin.R;

public class MessageScoreChangeFragment extends BaseFragment
{
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvLookTaskDetail)
    TextView tvLookTaskDetail;
    @BindView(R.id.tvLookScoreDetail)
    TextView tvLookScoreDetail;
    /**
     * Taken from the last non-null message passed to showMessage. It stays null until then.
     */
    private ScoreEntity score = null;
    /**
     * Set only when showMessage finds a score. A message without a score leaves the task from an
     * earlier call in place.
     */
    private Dispatched_tasks task = null;

    public static MessageScoreChangeFragment newInstance()
    {
        return new MessageScoreChangeFragment();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_message_score_change;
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
     * A null entity changes nothing. Otherwise the title is always blanked and a null or empty
     * create time is shown as an empty string.
     */
    public void showMessage(MessageEntity messageEntity)
    {
        if (null != messageEntity)
        {
            tvTitle.setText("");
            tvTime.setText(TextUtils.isEmpty(messageEntity.getCreate_time()) ? "" : messageEntity.getCreate_time());
            score = messageEntity.getScore();
            if (null != score)
            {
                task = score.getTask();
                if (null != task)
                {
                    // A null or empty description is displayed as an empty string, so a stale
                    // value from an earlier message is overwritten.
                    tvContent.setText(TextUtils.isEmpty(task.getDescription()) ? "" : task.getDescription());
                }
                else {
                    // Hides the content view when the score carries no task. Nothing in this class
                    // makes it visible again.
                    tvContent.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Receives clicks from both link views and branches on the clicked view's id.
     */
    @OnClick({R.id.tvLookTaskDetail, R.id.tvLookScoreDetail})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLookTaskDetail:
                if(task != null){
                    // A null parent id is sent as -1. For example, a task with id 42 and no parent
                    // starts the detail screen with taskId 42 and parentId -1.
                    navigateToTaskDetail(task.getId(),task.getParent_id()==null?-1:task.getParent_id());
                }
                break;
            case R.id.tvLookScoreDetail:
                // A click on the score detail view is accepted but does nothing.
                break;
        }
    }
    /**
     * Both values are put as long extras under "taskId" and "parentId", which is where the
     * receiving activity has to read them from. getActivity must be non-null, so the fragment must
     * still be attached.
     */
    private void navigateToTaskDetail(long taskId,long parentId){
        Intent intent = new Intent();
        intent.setClass(getActivity(), TaskDetailActivity.class);
        intent.putExtra("taskId",taskId);
        intent.putExtra("parentId",parentId);
        startActivity(intent);
    }
}
