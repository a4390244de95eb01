/*
 * Shows the detail of one message. setTaskId must be called before initData runs, or no request is
 * made. initData asks the presenter for the message, and the reply arrives in onMessageResult,
 * which passes it to renderEntity. renderEntity picks a section by message type (3 task, 4 score,
 * 5 opinion, 6 notice), shows that layout, hides the other three, and fills the header through
 * bindHeader. Title and body views get long-press copying from enableCopyOnLongPress, which also
 * turns links in the body into spans that open WebActivity. Buttons open the task detail or score
 * record screens according to the user's role type.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment.message;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.di.component.ComponentBuilder;
import com.obdedex.tsportapp.di.module.MessageDetailModule;
import com.obdedex.tsportapp.mvp.constants.RoleConstants;
import com.obdedex.tsportapp.mvp.contract.MessageContract;
import com.obdedex.tsportapp.mvp.model.entity.realbean.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realbean.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.realbean.MessageEntity;
import com.obdedex.tsportapp.mvp.model.entity.realbean.NotificationEntity;
import com.obdedex.tsportapp.mvp.model.entity.realbean.OpinionsBean;
import com.obdedex.tsportapp.mvp.model.entity.realbean.ScoreEntity;
import com.obdedex.tsportapp.mvp.presenter.MessagePresenter;
import com.obdedex.tsportapp.mvp.ui.account.activity.ScoreRecordListActivity;
import com.obdedex.tsportapp.mvp.ui.account.fragment.adapter.OpinionAttachmentAdapter;
import com.obdedex.tsportapp.mvp.ui.account.fragment.adapter.OpinionLinkAdapter;
import com.obdedex.tsportapp.mvp.ui.task.activity.CommonTaskDetailActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.TaskDetailActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.WebActivity;
import com.obdedex.tsportapp.mvp.ui.util.TimeFormatter;
import com.obdedex.tsportapp.mvp.ui.widget.DividerItemDecoration;
import com.obdedex.tsportapp.mvp.ui.widget.ImageTagSpan;
import com.xinhuamm.xinhuasdk.base.fragment.BaseFragment;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.utils.ActivityLauncher;
import com.xinhuamm.xinhuasdk.utils.MessageUtils;
import com.xinhuamm.xinhuasdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.xinhuamm.feigeyuxin.R;

/**
 * 消息详情
 */

public class MessageDetailFragment extends BaseFragment<MessagePresenter> implements MessageContract.View {

    @BindView(R.id.recyclerViewNotice)
    RecyclerView recyclerViewNotice;
    @BindView(R.id.tvMessageTaskTitle)
    TextView tvMessageTaskTitle;
    @BindView(R.id.tvMessageTaskTime)
    TextView tvMessageTaskTime;
    @BindView(R.id.tvTaskTitle)
    TextView tvTaskTitle;
    @BindView(R.id.tvTaskContent)
    TextView tvTaskContent;
    @BindView(R.id.tvTaskLink)
    TextView tvTaskLink;
    @BindView(R.id.tvTaskDetail)
    TextView tvTaskDetail;
    @BindView(R.id.taskLayout)
    RelativeLayout taskLayout;
    @BindView(R.id.tvMessageScoreTitle)
    TextView tvMessageScoreTitle;
    @BindView(R.id.tvMessageScoreTime)
    TextView tvMessageScoreTime;
    @BindView(R.id.vLineTwo)
    View vLineTwo;
    @BindView(R.id.tvLookTaskDetail)
    TextView tvLookTaskDetail;
    @BindView(R.id.tvLookScoreDetail)
    TextView tvLookScoreDetail;
    @BindView(R.id.llScoreContentLayout)
    LinearLayout llScoreContentLayout;

    @BindView(R.id.tvNoticeTitle)
    TextView tvNoticeTitle;
    @BindView(R.id.tvNoticeContent)
    TextView tvNoticeContent;
    @BindView(R.id.recyclerViewOpinion)
    RecyclerView recyclerViewOpinion;

    @BindView(R.id.tvMessageNoticeTitle)
    TextView tvMessageNoticeTitle;
    @BindView(R.id.tvMessageNoticeTime)
    TextView tvMessageNoticeTime;

    @BindView(R.id.tvScoreContent)
    TextView tvScoreContent;
    @BindView(R.id.opinionLayout)
    RelativeLayout opinionLayout;
    @BindView(R.id.scoreLayout)
    RelativeLayout scoreLayout;
    @BindView(R.id.noticeLayout)
    RelativeLayout noticeLayout;
    @BindView(R.id.vRecyclerViewOpinionLine)
    View vRecyclerViewOpinionLine;
    /**
     * -1 means no id was set, and then initData sends no request. Any other value, including 0, is
     * sent to the presenter as it is.
     */
    private long taskId = -1;
    /**
     * Keeps the last entity that loaded successfully. In this class it is only read by the
     * renderEntity call that follows the assignment.
     */
    private MessageEntity message;

    public static MessageDetailFragment newInstance() {
        return new MessageDetailFragment();
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    @Override
    public void initDependencies(ActivityComponent activityComponent) {
        // Builds the injection component from the host activity's component plus a
        // MessageDetailModule that wraps this fragment as the contract view.
        ComponentBuilder.builder()
                .activityComponent(activityComponent)
                .messageDetailModule(new MessageDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The request goes out only if setTaskId was called before this point. Otherwise the
        // fragment stays empty, because nothing else here loads data.
        if (taskId != -1) {
            presenter.requestMessageDetail(taskId);
        }
    }

    @Override
    public void onFinished(Object o) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null text before passing it to the shared launcher helper.
        MessageUtils.checkNotNull(message);
        ActivityLauncher.showMessage(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Same guard as showMessage, applied to the intent.
        MessageUtils.checkNotNull(intent);
        ActivityLauncher.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onMessageResult(BaseResult<MessageEntity> entity) {
        // Only a non-null reply with error code 0 is rendered. Any other reply is dropped without
        // a message, so the screen keeps its previous state.
        if (entity != null && entity.getError_code() == 0) {
            message = entity.getData();
            renderEntity(message);
        }
    }

    /**
     * Called once per successful reply. Every branch sets the visibility of all four section
     * layouts itself, so the layout XML's defaults matter only for a type other than 3 to 6, or
     * when the task or notice is missing.
     */
    private void renderEntity(final MessageEntity entity) {
        if (entity == null) return;

        final Dispatched_tasks task = entity.getTask();
        if (entity.getType() == 3) {//任务
            // The header is filled before the null check on task. A task message with no task
            // still gets its title and time, but the section visibility is left unchanged.
            bindHeader(tvMessageTaskTitle, tvMessageTaskTime, entity, R.mipmap.ic_task_tag);
            if (task == null) return;
            taskLayout.setVisibility(View.VISIBLE);
            opinionLayout.setVisibility(View.GONE);
            scoreLayout.setVisibility(View.GONE);
            noticeLayout.setVisibility(View.GONE);
            if (TextUtils.isEmpty(task.getTitle())) {
                tvTaskTitle.setVisibility(View.GONE);
            } else {
                tvTaskTitle.setVisibility(View.VISIBLE);
                tvTaskTitle.setText(task.getTitle());
            }
            if (TextUtils.isEmpty(task.getDescription())) {
                tvTaskContent.setVisibility(View.GONE);
            } else {
                tvTaskContent.setVisibility(View.VISIBLE);
                tvTaskContent.setText(task.getDescription());
            }
            // The link row is always hidden for task messages, whatever the task holds.
            tvTaskLink.setVisibility(View.GONE);
            // An id of 0 counts as "no task" and hides the detail button. Its click listener is
            // still attached below.
            if (task.getId() != 0) {
                tvTaskDetail.setVisibility(View.VISIBLE);
            } else {
                tvTaskDetail.setVisibility(View.GONE);
            }
            tvTaskDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The two high roles and ROLE_LOW open the full task detail, with -1 as the
                    // parent id when the task has none. ROLE_LOWEST opens the common task detail.
                    // Any other role type makes the click do nothing.
                    if (WEApplication.instance.getRoleType() == RoleConstants.RoleType.ROLE_HIGH_NOPARENT) {
                        openTaskDetail(task.getId(), (task.getParent_id() != null ? task.getParent_id() : -1));
                    } else if (WEApplication.instance.getRoleType() == RoleConstants.RoleType.ROLE_HIGH_HASPARENT || WEApplication.instance.getRoleType() == RoleConstants.RoleType.ROLE_LOW) {
                        openTaskDetail(task.getId(), (task.getParent_id() != null ? task.getParent_id() : -1));
                    } else if (WEApplication.instance.getRoleType() == RoleConstants.RoleType.ROLE_LOWEST) {
                        openCommonTaskDetail(task.getId());
                    }
                }
            });
            // Runs after both views got their text. Otherwise the link rewrite inside would work
            // on stale content.
            enableCopyOnLongPress(tvTaskTitle, tvTaskContent, task.getTitle(), task.getDescription());
        } else if (entity.getType() == 4) {//积分
            bindHeader(tvMessageScoreTitle, tvMessageScoreTime, entity, R.mipmap.ic_integral_tag);
            taskLayout.setVisibility(View.GONE);
            opinionLayout.setVisibility(View.GONE);
            scoreLayout.setVisibility(View.VISIBLE);
            noticeLayout.setVisibility(View.GONE);
            // When both the description and params are present, the description is a template and
            // params is a JSON array that fills it. Otherwise the text comes from the attached
            // score entity.
            String description = entity.getDescription();
            if (!TextUtils.isEmpty(description) && !TextUtils.isEmpty(entity.getParams())) {
                JsonParser parser = new JsonParser();
                //将JSON的String 转成一个JsonArray对象
                JsonArray jsonArray = parser.parse(entity.getParams()).getAsJsonArray();
                List<String> params = new ArrayList<>();
                if (jsonArray != null && jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        // Each element's JSON text has its double quotes removed. For example,
                        // "abc" becomes abc, and a number such as 5 stays 5.
                        params.add(jsonArray.get(i).toString().replace("\"", ""));
                    }
                }
                // Fewer than three values hides the whole score content block. No partial fill is
                // attempted.
                if (params == null || params.size() < 3) {
                    vLineTwo.setVisibility(View.GONE);
                    llScoreContentLayout.setVisibility(View.GONE);
                } else {
                    vLineTwo.setVisibility(View.VISIBLE);
                    llScoreContentLayout.setVisibility(View.VISIBLE);
                    tvScoreContent.setVisibility(View.VISIBLE);
                    // The template needs three placeholders, each starting with $ and ending with
                    // }, in order. A missing $ or } makes a substring below get a -1 or reversed
                    // index and throw.
                    int paramsIndex3 = description.indexOf("$");
                    int paramsIndex4 = description.indexOf("}");
                    int paramsIndex5 = description.indexOf("$", paramsIndex4);
                    int paramsIndex6 = description.indexOf("}", paramsIndex5);
                    int paramsIndex7 = description.lastIndexOf("$");
                    int paramsIndex8 = description.lastIndexOf("}");
                    // Worked case: the template "A${x}B${y}C${z}D" with params [r, 5, 100] gives
                    // indexes 1, 4, 6, 9, 11 and 14. The parts kept are "A", "B", "C" and "D",
                    // which produces ArB5C100D. Only 5 and 100 are shown in red.
                    final SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(description.substring(0, paramsIndex3));
                    SpannableString rule = new SpannableString(params.get(0));
                    builder.append(rule);
                    builder.append(description.substring(paramsIndex4 + 1, paramsIndex5));
                    SpannableString rule1 = new SpannableString(params.get(1));
                    rule1.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), 0, params.get(1).length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(rule1);
                    builder.append(description.substring(paramsIndex6 + 1, paramsIndex7));
                    SpannableString total = new SpannableString(params.get(2));
                    total.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), 0, params.get(2).length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(total);
                    builder.append(description.substring(paramsIndex8 + 1));
                    tvScoreContent.setText(builder);
                    // Copies the built text, spans included, and shows a toast. Returning false
                    // leaves the long click unconsumed.
                    tvScoreContent.setOnLongClickListener(new View.OnLongClickListener() {//长按复制消息内容
                        @Override
                        public boolean onLongClick(View v) {
                            ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(builder);
                            ToastUtils.show("内容已复制到粘贴板");
                            return false;
                        }
                    });
                }
            } else {
                // Fallback path. Without a score entity, the separator line and the score content
                // block are both hidden.
                ScoreEntity score = entity.getScore();
                if (score == null) {
                    vLineTwo.setVisibility(View.GONE);
                    llScoreContentLayout.setVisibility(View.GONE);
                } else {
                    vLineTwo.setVisibility(View.VISIBLE);
                    llScoreContentLayout.setVisibility(View.VISIBLE);
                    String content = score.getContent();
                    if (TextUtils.isEmpty(content)) {
                        tvScoreContent.setVisibility(View.GONE);
                    } else {
                        tvScoreContent.setVisibility(View.VISIBLE);
                        // Both numbers are absolute values, so a change of -5 is shown as 5. The
                        // sign has to come from the wording of the template.
                        String score1 = Math.abs(score.getChanged_score()) + "";
                        String total = Math.abs(score.getNew_score()) + "";
                        // This template needs two $...} placeholders. The first $ and } frame the
                        // changed score, and the last ones frame the new total.
                        int paramsIndex1 = content.indexOf("$");
                        int paramsIndex2 = content.indexOf("}");
                        int paramsIndex3 = content.lastIndexOf("$");
                        int paramsIndex4 = content.lastIndexOf("}");
                        // Worked case: "Lost ${c} pts, now ${n}" with a change of -5 and a new
                        // score of 95 gives indexes 5, 8, 19 and 22. The result is "Lost 5 pts,
                        // now 95", with 5 and 95 in red.
                        final SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append(content.substring(0, paramsIndex1));
                        SpannableString distance = new SpannableString(score1);
                        distance.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), 0, score1.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(distance);
                        builder.append(content.substring(paramsIndex2 + 1, paramsIndex3));
                        SpannableString rule = new SpannableString(total);
                        rule.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), 0, total.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(rule);
                        builder.append(content.substring(paramsIndex4 + 1));
                        tvScoreContent.setText(builder);
                        tvScoreContent.setOnLongClickListener(new View.OnLongClickListener() {//长按复制消息内容
                            @Override
                            public boolean onLongClick(View v) {
                                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(builder);
                                ToastUtils.show("内容已复制到粘贴板");
                                return false;
                            }
                        });
                    }
                }
            }
            // The button is enabled either way. Only the background tells whether a task is
            // attached, and the click handler below ignores taps when there is none.
            if (task != null) {
                tvLookTaskDetail.setEnabled(true);
                tvLookTaskDetail.setBackgroundResource(R.drawable.bg_login_submit);
            } else {
                tvLookTaskDetail.setEnabled(true);
                tvLookTaskDetail.setBackgroundResource(R.drawable.bg_enable_button);
            }
            tvLookTaskDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // no task attached to this message
                    if (task == null) {
                        return;
                    }
                    // Role dispatch matches the task section: the three higher roles open
                    // TaskDetailActivity, ROLE_LOWEST opens CommonTaskDetailActivity, and other
                    // roles do nothing.
                    if (WEApplication.instance.getRoleType() == RoleConstants.RoleType.ROLE_HIGH_NOPARENT) {
                        openTaskDetail(task.getId(), (task.getParent_id() != null ? task.getParent_id() : -1));
                    } else if (WEApplication.instance.getRoleType() == RoleConstants.RoleType.ROLE_HIGH_HASPARENT) {
                        openTaskDetail(task.getId(), (task.getParent_id() != null ? task.getParent_id() : -1));
                    } else if (WEApplication.instance.getRoleType() == RoleConstants.RoleType.ROLE_LOW) {
                        openTaskDetail(task.getId(), (task.getParent_id() != null ? task.getParent_id() : -1));
                    } else if (WEApplication.instance.getRoleType() == RoleConstants.RoleType.ROLE_LOWEST) {
                        openCommonTaskDetail(task.getId());
                    }
                }
            });
            tvLookScoreDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The score records screen is opened without any extras, so it does not depend
                    // on this message.
                    openScoreRecords();
                }
            });
        } else if (entity.getType() == 5) {
            if (entity == null) return;
            taskLayout.setVisibility(View.GONE);
            // No bindHeader call in this branch. renderOpinion fills the header views of its own
            // inflated header layout instead.
            opinionLayout.setVisibility(View.VISIBLE);
            scoreLayout.setVisibility(View.GONE);
            noticeLayout.setVisibility(View.GONE);
            renderOpinion(entity);
        } else if (entity.getType() == 6) {//公告
            // As in the task branch, the header is filled even when the notice turns out to be
            // null.
            bindHeader(tvMessageNoticeTitle, tvMessageNoticeTime, entity, R.mipmap.ic_notice_tag);
            NotificationEntity notice = entity.getNotice();
            if (notice == null) return;
            taskLayout.setVisibility(View.GONE);
            opinionLayout.setVisibility(View.GONE);
            scoreLayout.setVisibility(View.GONE);
            noticeLayout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(notice.getTitle())) {
                tvNoticeTitle.setVisibility(View.GONE);
            } else {
                tvNoticeTitle.setVisibility(View.VISIBLE);
                tvNoticeTitle.setText(notice.getTitle());
            }
            if (TextUtils.isEmpty(notice.getContent())) {
                tvNoticeContent.setVisibility(View.GONE);
            } else {
                tvNoticeContent.setVisibility(View.VISIBLE);
                tvNoticeContent.setText(notice.getContent());
            }
            // The attachment list shows only for a non-empty file list, using a vertical layout
            // with a thin divider between items.
            if (notice.getFiles() != null && notice.getFiles().size() > 0) {
                recyclerViewNotice.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerViewNotice.setLayoutManager(linearLayoutManager);
                recyclerViewNotice.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, getResources().getColor(R.color.divide_color3), 0.5f));
                OpinionAttachmentAdapter adapter = new OpinionAttachmentAdapter(R.layout.recycle_item_opinion_attachment, notice.getFiles());
                recyclerViewNotice.setAdapter(adapter);
            } else {
                recyclerViewNotice.setVisibility(View.GONE);
            }
            // Runs after the title and content have been set, for the same reason as in the task
            // branch.
            enableCopyOnLongPress(tvNoticeTitle, tvNoticeContent, notice.getTitle(), notice.getContent());
        }
    }

    /**
     * Builds the opinion section as a list. The title, content and link list are inflated into a
     * header view that is attached to the attachment adapter, so they scroll together with the
     * files.
     */
    private void renderOpinion(MessageEntity entity) {
        if (entity == null) return;
        final OpinionsBean opinion = entity.getOpinion();
        if (opinion == null) return;
        // Inflated with no parent. The adapter's header container supplies the layout parameters
        // once it is added.
        View headLayout = LayoutInflater.from(context).inflate(R.layout.head_message_deteal_opinion, null);
        TextView tvMessageTaskTitle = (TextView) headLayout.findViewById(R.id.tvMessageTaskTitle);
        TextView tvMessageTaskTime = (TextView) headLayout.findViewById(R.id.tvMessageTaskTime);
        TextView tvOpinionTitle = (TextView) headLayout.findViewById(R.id.tvOpinionTitle);
        TextView tvOpinionContent = (TextView) headLayout.findViewById(R.id.tvOpinionContent);
        RecyclerView recyclerViewLink = (RecyclerView) headLayout.findViewById(R.id.recyclerViewLink);
        View vRecycleAttachTopLine = headLayout.findViewById(R.id.vRecycleAttachTopLine);//分割线
        bindHeader(tvMessageTaskTitle, tvMessageTaskTime, entity, R.mipmap.ic_opinion_tag);
        if (TextUtils.isEmpty(opinion.getTitle())) {
            tvOpinionTitle.setVisibility(View.GONE);
        } else {
            tvOpinionTitle.setVisibility(View.VISIBLE);
            tvOpinionTitle.setText(opinion.getTitle());
        }
        if (TextUtils.isEmpty(opinion.getContent())) {
            tvOpinionContent.setVisibility(View.GONE);
        } else {
            tvOpinionContent.setVisibility(View.VISIBLE);
            tvOpinionContent.setText(opinion.getContent());
        }
        // The link list is created only for a non-empty URL list. Otherwise it is hidden.
        if (opinion.getUrls() != null && opinion.getUrls().size() > 0) {
            recyclerViewLink.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerViewLink.setLayoutManager(linearLayoutManager);
            OpinionLinkAdapter linkAdapter = new OpinionLinkAdapter(R.layout.recycle_item_link, opinion.getUrls());
            recyclerViewLink.setAdapter(linkAdapter);
        } else {
            recyclerViewLink.setVisibility(View.GONE);
        }
        // The opinion list is always shown, even with no files, because it also carries the
        // header.
        recyclerViewOpinion.setVisibility(View.VISIBLE);
        LinearLayoutManager opinionLinearLayoutManager = new LinearLayoutManager(context);
        opinionLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewOpinion.setLayoutManager(opinionLinearLayoutManager);
        OpinionAttachmentAdapter adapter = new OpinionAttachmentAdapter(R.layout.recycle_item_opinion_attachment, opinion.getFiles());
        recyclerViewOpinion.setAdapter(adapter);
        adapter.addHeaderView(headLayout);
        // Both separator lines show only when there are attachments to separate from the header.
        if (opinion.getFiles() != null && opinion.getFiles().size() > 0) {
            vRecycleAttachTopLine.setVisibility(View.VISIBLE);
            vRecyclerViewOpinionLine.setVisibility(View.VISIBLE);
        } else {
            vRecycleAttachTopLine.setVisibility(View.GONE);
            vRecyclerViewOpinionLine.setVisibility(View.GONE);
        }
        // These views live in the header layout, not in the fragment's bound views, so the copy
        // and link handling is applied to them here.
        enableCopyOnLongPress(tvOpinionTitle, tvOpinionContent, opinion.getTitle(), opinion.getContent());
    }

    /**
     * Puts an image tag in front of the message text and formats the creation time.
     */
    private void bindHeader(TextView tvMessageTaskTitle, TextView tvMessageTaskTime, MessageEntity entity, int ic_resId) {
        // The four characters "icon" are covered by the image span (0 to 4), and the two trailing
        // spaces stay as a gap before the appended content.
        SpannableString messageContent = new SpannableString("icon  ");
        ImageTagSpan imageSpan = new ImageTagSpan(context, ic_resId, 2);
        messageContent.setSpan(imageSpan, 0, 4,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvMessageTaskTitle.setText(messageContent);
        // A null or empty content leaves just the icon and the gap.
        String content = TextUtils.isEmpty(entity.getContent()) ? "" : entity.getContent();
        tvMessageTaskTitle.append(content);
        tvMessageTaskTime.setText(TimeFormatter.getInstance().format(entity.getCreate_time()));
    }

    private void openScoreRecords() {
        Intent intent = new Intent();
        intent.setClass(context, ScoreRecordListActivity.class);
        startActivity(intent);
    }

    /**
     * Starts TaskDetailActivity from the host activity. Callers pass -1 as parentId when the task
     * has no parent id.
     */
    private void openTaskDetail(long taskId, long parentId) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), TaskDetailActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("parentId", parentId);
        startActivity(intent);
    }

    /**
     * Passes only the task id. The common detail screen gets no parent id.
     */
    private void openCommonTaskDetail(long taskId) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), CommonTaskDetailActivity.class);
        intent.putExtra("taskId", taskId);
        startActivity(intent);
    }

    /**
     * Shared by every content view set up by enableCopyOnLongPress. It records whether the current
     * touch sequence became a long press.
     */
    private boolean longPressed;

    /**
     * Wires copy on long press for a title and content pair, and rewrites the links in the
     * content. The content view must already hold its final text when this runs.
     */
    private void enableCopyOnLongPress(TextView tvTitle, TextView tvContent, final String title, final String content) {
        // Titles copy only non-empty text. They never set longPressed, so a title tap after a long
        // press is not suppressed.
        tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(title)) {
                    ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(title);
                    ToastUtils.show(getString(R.string.copy_content));
                }
                return false;
            }
        });
        tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(content)) {
                    ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(content);
                    ToastUtils.show(getString(R.string.copy_content));
                }
                // Set even when there is nothing to copy. The touch listener then swallows the
                // following finger lift.
                longPressed = true;
                return false;
            }
        });
        // ACTION_DOWN clears the flag. ACTION_UP returns it, so after a long press the lift is
        // consumed, and LinkMovementMethod does not also open a link under the finger.
        tvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    return longPressed;
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    longPressed = false;
                }
                return false;
            }
        });
        //设置文本可点击
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Text set from a plain String may not be Spannable, and in that case no links are
        // rewritten.
        if (tvContent.getText() instanceof Spannable) {
            Spannable spannable = (Spannable) tvContent.getText();
            URLSpan[] urlSpans = spannable.getSpans(0, tvContent.getText().length(),
                    URLSpan.class);

            // Works on a copy of the text. clearSpans removes every span from the copy, not only
            // URL spans, before the link spans are put back at the original ranges.
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(
                    tvContent.getText());
            spannableBuilder.clearSpans();
            for (URLSpan url : urlSpans) {
                // Each URL span is replaced by a span that opens the address in the in-app web
                // screen instead of its default link handling.
                LinkClickableSpan myURLSpan = new LinkClickableSpan(url.getURL());
                spannableBuilder.setSpan(myURLSpan, spannable.getSpanStart(url),
                        spannable.getSpanEnd(url),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tvContent.setText(spannableBuilder);
        }
    }

    /**
     * Its click is delivered by the LinkMovementMethod set on the content view. Empty addresses
     * are ignored.
     */
    private class LinkClickableSpan extends ClickableSpan {

        private String url;

        LinkClickableSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            if (!TextUtils.isEmpty(url)) {
                openWebLink(url);
            }
        }
    }

    /**
     * Starts WebActivity through the fragment's context and passes the address in the link extra.
     */
    private void openWebLink(String link) {
        Intent intent = new Intent();
        intent.setClass(context, WebActivity.class);
        intent.putExtra("link", link);
        context.startActivity(intent);
    }
}
