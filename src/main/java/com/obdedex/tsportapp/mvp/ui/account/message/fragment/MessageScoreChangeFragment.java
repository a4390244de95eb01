/*
 * Shows one score-change message: the creation time, the linked task's description, and a link
 * that opens that task's detail screen. Views are bound through Butter Knife. setMessageEntity
 * fills them and remembers the task that the click handler later uses.
 */
package com.obdedex.tsportapp.mvp.ui.account.message.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.real.MessageEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.ScoreEntity;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

/**
 * No Dagger component is set up here, so this fragment has no injected presenter.
 */
public class MessageScoreChangeFragment extends HBaseFragment {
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
     * Both fields are set by setMessageEntity and read by onViewClicked.
     */
    private ScoreEntity scoreEntity = null;

    private Dispatched_tasks dispatched_tasks = null;

    public static MessageScoreChangeFragment newInstance() {
        MessageScoreChangeFragment fragment = new MessageScoreChangeFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_score_change;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }


    /**
     * The views must already be bound when this is called, because it writes to them directly.
     */
    public void setMessageEntity(MessageEntity messageEntity) {
        if (messageEntity != null) {
            // The title is always cleared, and the time is shown as the raw create_time string
            // without formatting.
            tvTitle.setText("");
            tvTime.setText(TextUtils.isEmpty(messageEntity.getCreate_time()) ? "" : messageEntity.getCreate_time());
            // When the message carries no score, the content view and the stored task are left as
            // they were.
            scoreEntity = messageEntity.getScore();
            if (scoreEntity != null) {
                dispatched_tasks = scoreEntity.getTask();
                if (dispatched_tasks != null) {
                    tvContent.setText(TextUtils.isEmpty(dispatched_tasks.getDescription()) ? "" : dispatched_tasks.getDescription());
                } else {
                    // A score without a task hides the content line rather than showing an empty
                    // one.
                    tvContent.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Butter Knife routes clicks on both links here.
     */
    @OnClick({R.id.tvLookTaskDetail, R.id.tvLookScoreDetail})
    void onViewClicked(View view) {
        switch (view.getId()) {
            // Navigates to "/task/task_detail" with the task id as "taskId", but only when
            // setMessageEntity found a task.
            case R.id.tvLookTaskDetail:
                //任务详情
                if (dispatched_tasks != null) {
                    ARouter.getInstance().build("/task/task_detail").withLong("taskId", dispatched_tasks.getId()).navigation(mContext);
                }
                break;
            default:
                break;
        }
    }
}
