/*
 * Shows the detail of one message and lays it out according to its type. The message id travels
 * from newInstance through the arguments Bundle into initBundle, and initData asks the presenter
 * to load it. hangleGetMessageInfo takes the loaded BaseResult and hands the entity to bindData,
 * which picks one of five layouts (task, score, opinion, notice, system) and makes only that one
 * visible. Every branch shares bindMessageTitleAndTime for the icon header and autoWebLinkAndCopy
 * for long-press copying and in-app link handling. The shared mIsLongClick field ties the
 * long-click and touch listeners together so that releasing after a copy does not also open a
 * link.
 */
package com.obdedex.tsportapp.mvp.ui.account.message.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.di.component.DaggerMessageDetailComponent;
import com.obdedex.tsportapp.di.module.MessageDetailModule;
import com.obdedex.tsportapp.mvp.contract.MessageDetailContract;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.real.MessageEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.NotificationEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.OpinionsBean;
import com.obdedex.tsportapp.mvp.model.entity.real.ScoreEntity;
import com.obdedex.tsportapp.mvp.presenter.MessageDetailPresenter;
import com.obdedex.tsportapp.mvp.tools.TimeUtil;
import com.obdedex.tsportapp.mvp.ui.account.opinion.adapter.OpinionLinkAdapter;
import com.obdedex.tsportapp.mvp.ui.taskdetail.adapter.OpinionAttachmentAdapter;
import com.obdedex.tsportapp.mvp.ui.widget.CenterAlignImageSpan;
import com.obdedex.tsportapp.mvp.ui.widget.DynicHeigt_dividerItem;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.DataHelper;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息详情Fragment
 *
 */
public class MessageDetailFragment extends HBaseFragment<MessageDetailPresenter> implements MessageDetailContract.View {
    /**
     * Placeholder in the older ScoreEntity content text; it is replaced with the absolute value of
     * the changed score, shown in red.
     */
    private static final String SCORE_CHANGE_PARAM = "${changed_score}";
    private static final String SCORE_PARAM_0 = "${0}"; //变化的积分索引对应的参数
    private static final String SCORE_PARAM_1 = "${1}"; //变化的积分索引对应的参数
    private static final String SCORE_PARAM_2 = "${2}"; //变化的积分索引对应的参数
    /**
     * Placeholder in the older ScoreEntity content text; it is replaced with the absolute value of
     * the new total score, shown in red.
     */
    private static final String SCORE_SUM_PARAM = "${new_score}";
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
    @BindView(R.id.taskLayout)
    RelativeLayout taskLayout;
    @BindView(R.id.opinionLayout)
    RelativeLayout opinionLayout;
    @BindView(R.id.tvMessageScoreTitle)
    TextView tvMessageScoreTitle;
    @BindView(R.id.tvMessageScoreTime)
    TextView tvMessageScoreTime;
    @BindView(R.id.tvScoreContent)
    TextView tvScoreContent;
    @BindView(R.id.scoreLayout)
    RelativeLayout scoreLayout;
    @BindView(R.id.tvMessageNoticeTitle)
    TextView tvMessageNoticeTitle;
    @BindView(R.id.tvMessageNoticeTime)
    TextView tvMessageNoticeTime;
    @BindView(R.id.tvNoticeTitle)
    TextView tvNoticeTitle;
    @BindView(R.id.tvNoticeContent)
    TextView tvNoticeContent;
    @BindView(R.id.noticeLayout)
    RelativeLayout noticeLayout;
    @BindView(R.id.tvMessageSystemTitle)
    TextView tvMessageSystemTitle;
    @BindView(R.id.tvMessageSystemTime)
    TextView tvMessageSystemTime;
    @BindView(R.id.systemLayout)
    RelativeLayout systemLayout;
    @BindView(R.id.recyclerViewNotice)
    RecyclerView recyclerViewNotice;
    @BindView(R.id.recyclerViewOpinion)
    RecyclerView recyclerViewOpinion;
    @BindView(R.id.tvSystemTitle)
    TextView tvSystemTitle;
    @BindView(R.id.tvSystemDes)
    TextView tvSystemDes;
    @BindView(R.id.tvTaskDetail)
    TextView tvTaskDetail;
    @BindView(R.id.tvLookScoreDetail)
    TextView tvLookScoreDetail;
    @BindView(R.id.tvLookTaskDetail)
    TextView tvLookTaskDetail;

    /**
     * Stays -1 only when no arguments Bundle was set. If a Bundle exists but has no "msgId" key,
     * initBundle sets it to 0 instead.
     */
    private long messageId = -1;
    @BindView(R.id.vLineTwo)
    View vLineTwo;
    @BindView(R.id.llSystemBottomLayout)
    LinearLayout llSystemBottomLayout;
    @BindView(R.id.llScoreContentLayout)
    LinearLayout llScoreContentLayout;

    /**
     * Holds the last entity that loaded without error. It is set in hangleGetMessageInfo before
     * binding and is not read anywhere else in this class.
     */
    private MessageEntity messageEntity;
    @BindView(R.id.vRecyclerViewOpinionLine)
    View vRecyclerViewOpinionLine;

    private boolean mIsLongClick = false;//判断是否是长按事件

    /**
     * Use this factory rather than the constructor, because initBundle reads the id from the same
     * "msgId" key that is written here.
     */
    public static MessageDetailFragment newInstance(long msgId) {
        MessageDetailFragment fragment = new MessageDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("msgId", msgId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Injects mPresenter through the Dagger component and passes this fragment as the View.
     * initData dereferences mPresenter, so injection has to happen first.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMessageDetailComponent
                .builder()
                .appComponent(appComponent)
                .messageDetailModule(new MessageDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_detail;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // With a null Bundle the -1 default is kept.
        if (null != bundle) {
            messageId = bundle.getLong("msgId", 0);
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sends the stored id to the presenter, which may still be -1 or 0. The loaded result is
        // bound only when it reaches hangleGetMessageInfo.
        mPresenter.getMessageInfo(messageId);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Rejects a null message before it is shown as a snackbar.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void hangleGetMessageInfo(BaseResult<MessageEntity> baseResult) {
        // Binds only when error_code is 0. A null result or any other code leaves every layout in
        // its inflated state and shows no error here.
        if (null != baseResult && baseResult.getError_code() == 0) {
            messageEntity = baseResult.getData();
            bindData(messageEntity);
        }
    }

    private void bindData(MessageEntity messageEntity) {
        if (null != messageEntity) {
            // Types 3, 4, 5 and 6 each get their own layout. Every other value, including unknown
            // ones, falls through to the system-message layout.
            if (messageEntity.getType() == 3) {
                //任务提醒
                dealTaskRemind(messageEntity);
            } else if (messageEntity.getType() == 4) {
                //积分提醒
                dealScoreRemind(messageEntity);
            } else if (messageEntity.getType() == 5) {
                //回报提醒
                dealOpinionRemind(messageEntity);
            } else if (messageEntity.getType() == 6) {
                //通知提醒
                dealNoticeRemind(messageEntity);
            } else {
                //系统消息
                dealSysRemind(messageEntity);
            }
        }
    }

    /**
     * Fills the task layout from the entity's task. If the task is null, only the header title and
     * time are set and no layout's visibility is changed.
     */
    private void dealTaskRemind(MessageEntity messageEntity) {
        bindMessageTitleAndTime(tvMessageTaskTitle, tvMessageTaskTime, messageEntity, R.mipmap.ic_task_tag);
        final Dispatched_tasks dispatched_tasks = messageEntity.getTask();
        if (null != dispatched_tasks) {
            taskLayout.setVisibility(View.VISIBLE);
            opinionLayout.setVisibility(View.GONE);
            scoreLayout.setVisibility(View.GONE);
            noticeLayout.setVisibility(View.GONE);
            systemLayout.setVisibility(View.GONE);
            // Blank title or description hides its TextView instead of showing an empty line.
            if (TextUtils.isEmpty(dispatched_tasks.getTitle())) {
                tvTaskTitle.setVisibility(View.GONE);
            } else {
                tvTaskTitle.setVisibility(View.VISIBLE);
                tvTaskTitle.setText(dispatched_tasks.getTitle());
            }
            if (TextUtils.isEmpty(dispatched_tasks.getDescription())) {
                tvTaskContent.setVisibility(View.GONE);
            } else {
                tvTaskContent.setVisibility(View.VISIBLE);
                tvTaskContent.setText(dispatched_tasks.getDescription());
            }
            // The link view is always hidden for task reminders. Links in the description become
            // clickable only through autoWebLinkAndCopy.
            tvTaskLink.setVisibility(View.GONE);
            // An id of 0 is treated as no task, so the detail button is hidden.
            if (0 != dispatched_tasks.getId()) {
                tvTaskDetail.setVisibility(View.VISIBLE);
            } else {
                tvTaskDetail.setVisibility(View.GONE);
            }
            // The route depends on the current role. The high and area-manager roles go to
            // /task/task_detail, the lowest and low-grouper roles go to /task/task_detail_common,
            // and any other role does nothing on click.
            tvTaskDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT) {
                        //跳转至安排任务界面
                        go2TaskDetailActivity(dispatched_tasks.getId(), dispatched_tasks.getParent_id() != null ? dispatched_tasks.getParent_id().intValue() : -1);
                    } else if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR || WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT) {
                        //跳转至汇报界面 4,1
                        go2TaskDetailActivity(dispatched_tasks.getId(), dispatched_tasks.getParent_id() != null ? dispatched_tasks.getParent_id().intValue() : -1);
                    } else if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOWEST || WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) {
                        //跳转至公用的任务接收界面
                        go2CommonTaskDetailActivity(dispatched_tasks.getId());
                    }
                }
            });
            // Runs after both setText calls because it reads tvTaskContent's current text to
            // rebuild link spans. Type 0 means clicked links are opened without the cookie.
            autoWebLinkAndCopy(tvTaskTitle, tvTaskContent, dispatched_tasks.getTitle(), dispatched_tasks.getDescription(), 0);
        }
    }

    /**
     * Makes the score layout visible and builds its text in one of two ways. If both description
     * and params are present, the ${0}..${2} placeholders are filled from the params JSON.
     * Otherwise the older ScoreEntity content with its ${changed_score}/${new_score} placeholders
     * is used. Both task-detail and score-list buttons are then wired up.
     */
    private void dealScoreRemind(MessageEntity messageEntity) {
        bindMessageTitleAndTime(tvMessageScoreTitle, tvMessageScoreTime, messageEntity, R.mipmap.ic_integral_tag);
        Dispatched_tasks dispatched_tasks = messageEntity.getTask();
        scoreLayout.setVisibility(View.VISIBLE);
        taskLayout.setVisibility(View.GONE);
        opinionLayout.setVisibility(View.GONE);
        noticeLayout.setVisibility(View.GONE);
        systemLayout.setVisibility(View.GONE);
        //修改积分提示文字 如果description不为空，直接展示，否则按老方式展示
        String desText = messageEntity.getDescription();
        // Both description and params must be non-empty. If either is blank, the code takes the
        // ScoreEntity branch.
        if (!TextUtils.isEmpty(desText) && !TextUtils.isEmpty(messageEntity.getParams())) {
            vLineTwo.setVisibility(View.VISIBLE);
            llScoreContentLayout.setVisibility(View.VISIBLE);
            tvScoreContent.setVisibility(View.VISIBLE);
            //替换内容
            JsonArray paramsArray = new JsonParser().parse(messageEntity.getParams()).getAsJsonArray();
            List<String> params = new ArrayList<>();
            if (null != paramsArray && paramsArray.size() > 0) {
                for (int i = 0; i < paramsArray.size(); i++) {
                    // toString keeps the JSON quotes around string elements, so every double quote
                    // is stripped. "\"5\"" becomes 5, and a number element 120 stays 120.
                    params.add(paramsArray.get(i).toString().replace("\"", ""));
                }
            }
            // An empty array hides the score content block, so the description is not shown with
            // its placeholders still in it.
            if (null != params && params.size() > 0) {
                // Each placeholder is replaced only if the array has an element at that index.
                // With description "+${0}, total ${1}" and params ["5","120"], the result is
                // +<font color='#ff0000'>5</font>, total <font color='#ff0000'>120</font>. A ${2}
                // with only two params is left as literal text.
                if (desText.contains(SCORE_PARAM_0) && params.size() > 0) {
                    desText = desText.replace(SCORE_PARAM_0, "<font color='#ff0000'>" + params.get(0) + "</font>");
                }
                if (desText.contains(SCORE_PARAM_1) && params.size() >= 2) {
                    desText = desText.replace(SCORE_PARAM_1, "<font color='#ff0000'>" + params.get(1) + "</font>");
                }
                if (desText.contains(SCORE_PARAM_2) && params.size() >= 3) {
                    desText = desText.replace(SCORE_PARAM_2, "<font color='#ff0000'>" + params.get(2) + "</font>");
                }
                // Html.fromHtml turns the font tags into red spans. Because of this, the rest of
                // the description is also parsed as HTML.
                tvScoreContent.setText(Html.fromHtml(desText));
                //长按复制
                tvScoreContent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Copies the displayed text of the view, which has the placeholders
                        // already filled in and the HTML tags already turned into styling.
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(((TextView) view).getText());
                        HToast.showShort("内容已复制到粘贴板");
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
            } else {
                vLineTwo.setVisibility(View.GONE);
                llScoreContentLayout.setVisibility(View.GONE);
            }
        } else {
            // Fallback path, used when description or params is missing. It needs a ScoreEntity,
            // and without one the score content block is hidden.
            ScoreEntity score = messageEntity.getScore();
            if (null != score) {
                vLineTwo.setVisibility(View.VISIBLE);
                llScoreContentLayout.setVisibility(View.VISIBLE);
                String content = score.getContent();
                if (TextUtils.isEmpty(content)) {
                    tvScoreContent.setVisibility(View.GONE);
                    // An empty content string hides the text and ends the method at this point.
                    return;
                } else {
                    tvScoreContent.setVisibility(View.VISIBLE);
                    // Absolute values are shown because the text itself carries the direction. A
                    // changed_score of -10 shows as 10, and a new_score of 85 shows as 85.
                    int changeScore = Math.abs(score.getChanged_score());
                    int newScore = Math.abs(score.getNew_score());
                    // replace substitutes every occurrence of the placeholder. A placeholder that
                    // is missing from the content leaves the content as it is.
                    if (content.contains(SCORE_CHANGE_PARAM)) {
                        content = content.replace(SCORE_CHANGE_PARAM, "<font color='#ff0000'>" + changeScore + "</font>");
                    }
                    if (content.contains(SCORE_SUM_PARAM)) {
                        content = content.replace(SCORE_SUM_PARAM, "<font color='#ff0000'>" + newScore + "</font>");
                    }
                    tvScoreContent.setText(Html.fromHtml(content));
                    //长按复制
                    tvScoreContent.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(((TextView) view).getText());
                            HToast.showShort("内容已复制到粘贴板");
                            return false;
                        }
                    });
                }
            } else {
                vLineTwo.setVisibility(View.GONE);
                llScoreContentLayout.setVisibility(View.GONE);
            }
        }
        //查看任务详情按钮的隐藏显示
        if (null != dispatched_tasks) {
            // Only the enabled state differs between the two branches; the background is the same.
            // A disabled view does not deliver clicks, so the listener below, which dereferences
            // dispatched_tasks, runs only when a task exists.
            tvLookTaskDetail.setEnabled(true);
            tvLookTaskDetail.setBackgroundResource(R.mipmap.bg_yellow_small);
        } else {
            tvLookTaskDetail.setEnabled(false);
            tvLookTaskDetail.setBackgroundResource(R.mipmap.bg_yellow_small);
        }
        // Uses the same role-based routing as the task reminder. Any role not listed does nothing.
        tvLookTaskDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT) {
                    //跳转至安排任务界面
                    go2TaskDetailActivity(dispatched_tasks.getId(), dispatched_tasks.getParent_id() != null ? dispatched_tasks.getParent_id().intValue() : -1);
                } else if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT || WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR) {
                    //跳转至汇报界面 4,1
                    go2TaskDetailActivity(dispatched_tasks.getId(), dispatched_tasks.getParent_id() != null ? dispatched_tasks.getParent_id().intValue() : -1);
                } else if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOWEST || WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) {
                    //跳转至公用的任务接收界面
                    go2CommonTaskDetailActivity(dispatched_tasks.getId());
                }
            }
        });
        //查看积分变化
        tvLookScoreDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the score history list no matter which branch built the text.
                go2SeeScore();
            }
        });
    }

    /**
     * Fills the notice layout from the entity's notice. If the notice is null, only the header is
     * set and visibility is left unchanged.
     */
    private void dealNoticeRemind(MessageEntity messageEntity) {
        bindMessageTitleAndTime(tvMessageNoticeTitle, tvMessageNoticeTime, messageEntity, R.mipmap.ic_notice_tag);
        NotificationEntity notice = messageEntity.getNotice();
        if (null != notice) {
            taskLayout.setVisibility(View.GONE);
            opinionLayout.setVisibility(View.GONE);
            scoreLayout.setVisibility(View.GONE);
            noticeLayout.setVisibility(View.VISIBLE);
            systemLayout.setVisibility(View.GONE);
            //更改提示文字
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
            // The attachment list is shown only when the notice has at least one file.
            if (null != notice.getFiles() && notice.getFiles().size() > 0) {
                recyclerViewNotice.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerViewNotice.setLayoutManager(linearLayoutManager);
                // Adds a 1-pixel-spaced divider in line_color. addItemDecoration stacks
                // decorations, so calling this method again on the same view would add another
                // divider.
                recyclerViewNotice.addItemDecoration(new DynicHeigt_dividerItem(mContext, 1, getResources().getColor(R.color.line_color), 0.5f));
                OpinionAttachmentAdapter opinionAttachmentAdapter = new OpinionAttachmentAdapter(R.layout.recycle_item_opinion_attachment, notice.getFiles());
                recyclerViewNotice.setAdapter(opinionAttachmentAdapter);
            } else {
                recyclerViewNotice.setVisibility(View.GONE);
            }
            // Called after the title and content are set so that the content's link spans can be
            // rebuilt. Type 0 opens links without the cookie.
            autoWebLinkAndCopy(tvNoticeTitle, tvNoticeContent, notice.getTitle(), notice.getContent(), 0);
        }
    }

    /**
     * Shows the opinion layout first and then builds its content. addOpinionDetail does nothing
     * when the opinion is null, so the layout can end up visible but empty.
     */
    private void dealOpinionRemind(MessageEntity messageEntity) {
        taskLayout.setVisibility(View.GONE);
        opinionLayout.setVisibility(View.VISIBLE);
        scoreLayout.setVisibility(View.GONE);
        noticeLayout.setVisibility(View.GONE);
        systemLayout.setVisibility(View.GONE);
        addOpinionDetail(messageEntity);
    }

    /**
     * Unlike the other branches, this one makes its layout visible before binding the header and
     * does not need a sub-entity.
     */
    private void dealSysRemind(MessageEntity messageEntity) {
        taskLayout.setVisibility(View.GONE);
        opinionLayout.setVisibility(View.GONE);
        scoreLayout.setVisibility(View.GONE);
        noticeLayout.setVisibility(View.GONE);
        systemLayout.setVisibility(View.VISIBLE);
        bindMessageTitleAndTime(tvMessageSystemTitle, tvMessageSystemTime, messageEntity, R.mipmap.ic_system_tag);
        // With both content and description blank, the whole bottom block is hidden and no copy or
        // link handling is set up.
        if (TextUtils.isEmpty(messageEntity.getDescription()) && TextUtils.isEmpty(messageEntity.getContent())) {
            llSystemBottomLayout.setVisibility(View.GONE);
        } else {
            llSystemBottomLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(messageEntity.getContent())) {
                tvSystemTitle.setVisibility(View.VISIBLE);
                tvSystemTitle.setText(messageEntity.getContent());
            } else {
                tvSystemTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(messageEntity.getDescription())) {
                tvSystemDes.setVisibility(View.VISIBLE);
                tvSystemDes.setText(messageEntity.getDescription());
            } else {
                tvSystemDes.setVisibility(View.GONE);
            }
            // Here the content serves as the title and the description as the body, so only links
            // in the description are made clickable.
            autoWebLinkAndCopy(tvSystemTitle, tvSystemDes, messageEntity.getContent(), messageEntity.getDescription(), 0);
        }
    }

    /**
     * Inflates a header view that holds the opinion's title, content and link list, and attaches
     * it above the file list in recyclerViewOpinion. The whole opinion then scrolls as one list.
     * The header's title and time views are separate from the fragment's bound fields with similar
     * ids.
     */
    private void addOpinionDetail(MessageEntity messageEntity) {
        if (null != messageEntity) {
            OpinionsBean opinionsBean = messageEntity.getOpinion();
            if (null != opinionsBean) {
                // A null parent means no layout params come from a container. The adapter's
                // addHeaderView places the view later.
                View headerView = LayoutInflater.from(mContext).inflate(R.layout.head_message_deteal_opinion, null);
                TextView tvMessageTitle = (TextView) headerView.findViewById(R.id.tvMessageTaskTitle);
                TextView tvMessageTime = (TextView) headerView.findViewById(R.id.tvMessageTaskTime);
                TextView tvOpinionTitle = (TextView) headerView.findViewById(R.id.tvOpinionTitle);
                TextView tvOpinionContent = (TextView) headerView.findViewById(R.id.tvOpinionContent);
                RecyclerView recyclerViewLink = (RecyclerView) headerView.findViewById(R.id.recyclerViewLink);
                View vRecycleAttachTopLine = headerView.findViewById(R.id.vRecycleAttachTopLine);
                bindMessageTitleAndTime(tvMessageTitle, tvMessageTime, messageEntity, R.mipmap.ic_opinion_tag);
                if (TextUtils.isEmpty(opinionsBean.getTitle())) {
                    tvOpinionTitle.setVisibility(View.GONE);
                } else {
                    tvOpinionTitle.setVisibility(View.VISIBLE);
                    tvOpinionTitle.setText(opinionsBean.getTitle());
                }
                if (TextUtils.isEmpty(opinionsBean.getContent())) {
                    tvOpinionContent.setVisibility(View.GONE);
                } else {
                    tvOpinionContent.setVisibility(View.VISIBLE);
                    // For opinion type 1 the content view shows a fixed prefix followed by
                    // info_url instead of the content text. Long-press copy still copies
                    // getContent, because that is what autoWebLinkAndCopy receives.
                    if (opinionsBean.getType() == 1) {
                        tvOpinionContent.setText("查看详情链接 " + opinionsBean.getInfo_url());
                    } else {
                        tvOpinionContent.setText(opinionsBean.getContent());
                    }
                }
                //展示阅读链接
                if (null != opinionsBean.getUrls() && opinionsBean.getUrls().size() > 0) {
                    recyclerViewLink.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerViewLink.setLayoutManager(linearLayoutManager);
                    OpinionLinkAdapter opinionLinkAdapter = new OpinionLinkAdapter(R.layout.recycle_item_link, opinionsBean.getUrls());
                    recyclerViewLink.setAdapter(opinionLinkAdapter);
                } else {
                    recyclerViewLink.setVisibility(View.GONE);
                }
                //底部文件
                recyclerViewOpinion.setVisibility(View.VISIBLE);
                // The file list is always shown and gets an adapter even when getFiles is null or
                // empty, because it also carries the header view.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerViewOpinion.setLayoutManager(linearLayoutManager);
                OpinionAttachmentAdapter opinionAttachmentAdapter = new OpinionAttachmentAdapter(R.layout.recycle_item_opinion_attachment, opinionsBean.getFiles());
                recyclerViewOpinion.setAdapter(opinionAttachmentAdapter);
                // The header is added after the adapter is attached, so the opinion text appears
                // as the first row above the files.
                opinionAttachmentAdapter.addHeaderView(headerView);
                // The separator lines show only when there is at least one file. With no files,
                // the header stands alone without a dividing line.
                if (null != opinionsBean.getFiles() && opinionsBean.getFiles().size() > 0) {
                    vRecycleAttachTopLine.setVisibility(View.VISIBLE);
                    vRecyclerViewOpinionLine.setVisibility(View.VISIBLE);
                } else {
                    vRecycleAttachTopLine.setVisibility(View.GONE);
                    vRecyclerViewOpinionLine.setVisibility(View.GONE);
                }
                // Passes the opinion's type, so for type 1 a clicked link gets the stored cookie
                // appended before opening.
                autoWebLinkAndCopy(tvOpinionTitle, tvOpinionContent, opinionsBean.getTitle(), opinionsBean.getContent(), opinionsBean.getType());
            }
        }
    }

    /**
     * Puts the type icon in front of the message content in the title view and puts the formatted
     * creation time in the time view. It is shared by every message type, and for opinions it
     * targets views inside the inflated header.
     */
    private void bindMessageTitleAndTime(TextView tvMessageTitle, TextView tvMessageTime, MessageEntity messageEntity,
                                         int resId) {
        //图标
        SpannableString spanStr = new SpannableString("icon  ");
        // The resource id picks the icon for each message type, such as task, score, notice,
        // opinion or system.
        CenterAlignImageSpan typeSpan = new CenterAlignImageSpan(mContext, resId, 2);
        // Covers only the four letters of "icon", so the image replaces them. The two trailing
        // spaces stay as a gap before the appended content.
        spanStr.setSpan(typeSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvMessageTitle.setText(spanStr);
        //标题内容
        tvMessageTitle.append(TextUtils.isEmpty(messageEntity.getContent()) ? "" : messageEntity.getContent());
        // TimeUtil formats create_time for display.
        tvMessageTime.setText(TimeUtil.getInstance().formatString(messageEntity.getCreate_time()));
    }

    /**
     * Navigates by ARouter path; the target screen is whatever is registered for that path.
     */
    private void go2SeeScore() {
        //查看积分变化
        ARouter.getInstance().build("/user/score_lsit").navigation(mContext);
    }

    /**
     * Opens the /task/task_detail route with taskId as a long extra. The parentId argument is not
     * put into the route.
     */
    private void go2TaskDetailActivity(long taskId, long parentId) {
        ARouter.getInstance().build("/task/task_detail").withLong("taskId", taskId).navigation(mContext);
    }

    /**
     * Opens the shared task-receiving route, which receives only taskId.
     */
    private void go2CommonTaskDetailActivity(long taskId) {
        ARouter.getInstance().build("/task/task_detail_common").withLong("taskId", taskId).navigation(mContext);
    }

    /**
     * Replaces a URLSpan so that tapping a link opens the in-app /task/appWapActivity route with
     * sharing enabled, instead of the default link handling.
     */
    private class URLClickSpan extends ClickableSpan {
        private String mUrl;

        private int type; //待办推送 1

        /**
         * The type comes from the caller of autoWebLinkAndCopy. Only type 1 changes how the link
         * is built.
         */
        URLClickSpan(String url, int type) {
            mUrl = url;
            this.type = type;
        }

        /**
         * An empty URL makes the click do nothing.
         */
        @Override
        public void onClick(View widget) {
            if (!TextUtils.isEmpty(mUrl)) {
                // Type 1 links get the cookie saved in shared preferences under "cookie".
                if(type==1){
                    //待办跳转带上cookie
                    String cookie=DataHelper.getStringSF(mContext,"cookie");
                    // Appends the cookie as a URL-encoded UCOOKIE query value using "&". This
                    // assumes mUrl already has a query string.
                    String link=new StringBuffer(mUrl).append("&UCOOKIE=").append(URLEncoder.encode(cookie)).toString();
                    //跳转到webview
                    ARouter.getInstance().build("/task/appWapActivity").withString("link", link).withBoolean("isShare", true).navigation(mContext);
                }else{
                    // Other types open the URL exactly as it is stored.
                    ARouter.getInstance().build("/task/appWapActivity").withString("link", mUrl).withBoolean("isShare", true).navigation(mContext);

                }
            }
        }
    }

    /**
     * Sets up long-press copy on both views and rebuilds any URLSpans in the content as
     * URLClickSpan. It reads the content view's current text, so it must run after that text is
     * set. title and content are the raw strings passed in, and these, not the displayed text, are
     * what get copied.
     */
    private void autoWebLinkAndCopy(TextView tvTitle, TextView tvContent, final String title, final String content, final int type) {
        //长按复制
        tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            // Copies only non-empty text. The toast shows the copy_content string, and returning
            // false leaves the event unconsumed.
            @Override
            public boolean onLongClick(View view) {
                if (!TextUtils.isEmpty(title)) {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(title);
                    HToast.showShort(getString(R.string.copy_content));
                }
                return false;
            }
        });
        // Besides copying, this listener sets mIsLongClick, and the touch listener below reads
        // that flag.
        tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!TextUtils.isEmpty(content)) {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(content);
                    HToast.showShort(getString(R.string.copy_content));
                }
                // Set even when content is empty, so releasing after any long press is consumed
                // and no link opens.
                mIsLongClick = true;
                return false;
            }
        });
        // ACTION_DOWN clears the flag, and ACTION_UP returns true if a long press happened during
        // that touch. A consumed ACTION_UP never reaches the view's own touch handling or
        // LinkMovementMethod, so a span under the finger does not fire after a copy.
        tvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean result = false;
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    result = mIsLongClick;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    mIsLongClick = false;
                }
                return result;
            }
        });
        // LinkMovementMethod is what makes ClickableSpans respond to taps. It is set even when the
        // text holds no spans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = tvContent.getText();
        // Plain String text holds no spans and is left as it is. The rebuild runs only when the
        // view already holds Spannable text.
        if (text instanceof Spannable) {
            Spannable sp = (Spannable) text;
            URLSpan[] urlSpans = sp.getSpans(0, tvContent.getText().length(), URLSpan.class);
            // The spans are read from sp before the copy is cleared, because clearSpans on the
            // builder would otherwise lose their positions.
            SpannableStringBuilder style = new SpannableStringBuilder(tvContent.getText());
            // Removes every span from the copy, including the original URLSpans and any other
            // styling, so that only the URLClickSpans added below remain.
            style.clearSpans();
            for (URLSpan urlSpan : urlSpans) {
                // Each new span covers the same start and end as the URLSpan it replaces and keeps
                // its URL along with the type.
                URLClickSpan myURLSpan = new URLClickSpan(urlSpan.getURL(), type);
                style.setSpan(myURLSpan, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // Setting the rebuilt text swaps the original spans for the URLClickSpans that use the
            // in-app route.
            tvContent.setText(style);
        }
    }

}
