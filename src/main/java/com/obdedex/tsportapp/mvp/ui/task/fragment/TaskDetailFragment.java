/*
 * Displays the detail of one dispatched task and offers the actions the current user may take on
 * it. A refresh asks the presenter for the task by taskId, and the presenter answers through
 * showTaskDetail, which stores the task and passes it to showTask. showTask fills a header view
 * above a list of the task's attachments, then picks the count fields and bottom buttons from the
 * user's role and the task's permission flags. The buttons, the right-hand popup and the export
 * popup all read the stored task field. Task change events and the presenter's close result update
 * the same views.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.d.a.c_2;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.obdedex.tsportapp.di.component.TaskComponent;
import com.obdedex.tsportapp.di.module.TaskFragmentModule2;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.mvp.contract.TaskDetailContract;
import com.obdedex.tsportapp.mvp.presenter.TaskDetailPresenter;
import com.obdedex.tsportapp.mvp.constant.RoleConstants;
import com.obdedex.tsportapp.mvp.model.event.TaskAddedEvent;
import com.obdedex.tsportapp.mvp.model.event.TaskChangedEvent;
import com.obdedex.tsportapp.mvp.model.event.TaskListChangedEvent;
import com.obdedex.tsportapp.mvp.model.entity.extends_result.TaskDetail_no_extend_exBaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realbean.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realbean.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.realbean.PrepareCreateTaskEntity;
import com.obdedex.tsportapp.mvp.ui.account.fragment.adapter.OpinionAttachmentAdapter;
import com.obdedex.tsportapp.mvp.ui.util.NetworkManager;
import com.obdedex.tsportapp.mvp.ui.util.TimeFormatter;
import com.obdedex.tsportapp.mvp.ui.task.activity.AppendTaskActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.CountyFeedBackActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.DispatchTaskActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.TaskDetailActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.TaskFeedBackActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.WebActivity;
import com.obdedex.tsportapp.mvp.ui.task.adapter.TaskLinkNewAdapter;
import com.obdedex.tsportapp.mvp.ui.widget.ImageTagSpan;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.ConfirmDialog;
import com.obdedex.tsportapp.mvp.ui.widget.layoutmanager.FastScrollLinearLayoutManager;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.base.fragment.BaseMvpFragment;
import com.xinhuamm.xinhuasdk.refresh.RefreshMode;
import com.xinhuamm.xinhuasdk.utils.ActivityLauncher;
import com.xinhuamm.xinhuasdk.utils.MessageUtils;
import com.xinhuamm.xinhuasdk.utils.ToastUtils;

import net.xinhuamm.feigeyuxin.R;

import org.simple.eventbus.Subscriber;

public class TaskDetailFragment extends BaseMvpFragment<TaskDetailPresenter> implements TaskDetailContract.View2 {

    /**
     * Id sent to the presenter on every refresh; the request is skipped only when it is 0, so
     * setTaskId must be called before initData starts the first refresh.
     */
    private long taskId = -1;

    @BindView(R.id.llBottomButtonLayout)
    LinearLayout llBottomButtonLayout;
    @BindView(R.id.tvAppendTask)
    TextView tvAppendTask;
    @BindView(R.id.tvAppendSendTask)
    TextView tvAppendSendTask;
    @BindView(R.id.tvSendTask)
    TextView tvSendTask;
    @BindView(R.id.tvLookFeedback)
    TextView tvLookFeedback;
    @BindView(R.id.tvTaskClose)
    TextView tvTaskClose;

    /**
     * Popup opened from the host screen; built lazily by initRightPopup and then reused.
     */
    private c_2 rightPopup;
    private TextView exportTaskView;
    private TextView closeTaskView;
    private View dividerView;
    private TextView cancelView;
    /**
     * Popup created in initData and reused; both the close button and the export item open it.
     */
    private c_2 exportPopup;
    private TextView okView;
    private TextView tipView;
    /**
     * Last task loaded by showTaskDetail; showTask's role branches and every action handler read
     * this field, so it is null until the first successful load.
     */
    private Dispatched_tasks task;
    View headView;
    View footView;
    LinearLayout headRootLayout;
    TextView titleView;
    TextView contentView;
    View topLine;
    View bottomLine;
    TextView startTimeView;
    TextView endTimeView;
    RelativeLayout receiveCountsLayout;
    TextView receiveCountsView;
    TextView countsTipView;
    TextView countsView;
    LinearLayout lowLevelLayout;
    TextView needCountView;
    TextView scoreView;
    View noPaddingLine;
    View paddingLine;
    RelativeLayout maxScoreLayout;
    TextView maxScoreView;
    RelativeLayout countsLayout;
    RecyclerView linkRecycler;
    View picTopLine;
    private TaskLinkNewAdapter linkAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Fallback width, replaced by the real screen width in initData before any popup is built.
     */
    private int screenWidth = 720;

    private boolean initialized = false;



    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    @Subscriber
    private void onMessageEvent(TaskChangedEvent event) {
        if (getActivity() != null) {
            onRefresh(pullRefreshLayout);
        }
    }

    @Subscriber
    private void onMessageEvent(TaskAddedEvent event) {
        if (getActivity() != null) {
            onRefresh(pullRefreshLayout);
        }
    }

    @Subscriber
    private void onMessageEvent(TaskListChangedEvent event) {
        if (getActivity() != null) {
            onRefresh(pullRefreshLayout);
        }
    }


    public static TaskDetailFragment newInstance() {
        return new TaskDetailFragment();
    }

    @Override
    public void setupComponent(ActivityComponent Ctx) {
        TaskComponent
                .builder()
                .activityComponent(Ctx)
                .taskFragmentModule2(new TaskFragmentModule2(this))
                .build()
                .inject(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_detail;
    }

    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {
        super.onFragmentCreate(savedInstanceState);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        // Popup widths come from this value, so it is read before any popup is created.
        screenWidth = ScreenUtils.getScreenWidth(getActivity());
        initHeaderView();
        initExportPopup();
        setRefreshMode(RefreshMode.TOP);
        pullRefreshLayout.r();
    }


    @Override
    public void onLoadmore(RefreshLayout refresh) {
        super.onLoadmore(refresh);
    }

    @Override
    public void onRefresh(RefreshLayout refresh) {
        // The base refresh runs first; the detail request then follows, and its answer arrives in
        // showTaskDetail.
        super.onRefresh(refresh);
        if (taskId != 0) {
            presenter.getTaskDetail(getActivity(), taskId);
        }
    }


    /**
     * Inflates the task header and the white footer once and keeps their child views in fields, so
     * each reload only updates existing views.
     */
    private void initHeaderView() {
        // Inflated without a parent because the adapter attaches it as a header.
        headView = LayoutInflater.from(context).inflate(R.layout.head_task_detail, null);
        footView = LayoutInflater.from(context).inflate(R.layout.foot_bottom_white_view, null);

        headRootLayout = (LinearLayout) headView.findViewById(R.id.llHeadRootLayout);
        titleView = (TextView) headView.findViewById(R.id.tvHeadTitle);
        contentView = (TextView) headView.findViewById(R.id.tvHeadContent);
        topLine = headView.findViewById(R.id.vRecycleLinkTopLine);
        bottomLine = headView.findViewById(R.id.vRecycleLinkBottomLine);
        startTimeView = (TextView) headView.findViewById(R.id.tvHeadStartTime);
        endTimeView = (TextView) headView.findViewById(R.id.tvHeadEndtime);
        receiveCountsLayout = (RelativeLayout) headView.findViewById(R.id.rlReceiveTaskCountsLayout);
        receiveCountsView = (TextView) headView.findViewById(R.id.tvReceiveTaskCounts);
        countsLayout = (RelativeLayout) headView.findViewById(R.id.rlTaskCountsLayout);
        countsTipView = (TextView) headView.findViewById(R.id.tvTaskCountsTip);
        countsView = (TextView) headView.findViewById(R.id.tvTaskCounts);
        lowLevelLayout = (LinearLayout) headView.findViewById(R.id.llAboutLowLevelLayout);
        needCountView = (TextView) headView.findViewById(R.id.tvNeedCount);
        scoreView = (TextView) headView.findViewById(R.id.tvTaskScore);
        noPaddingLine = headView.findViewById(R.id.vTaskScoreNoPaddingLine);
        paddingLine = headView.findViewById(R.id.vTaskScorePaddingLine);
        maxScoreLayout = (RelativeLayout) headView.findViewById(R.id.rlMaxScoreLayout);
        maxScoreView = (TextView) headView.findViewById(R.id.tvMaxScore);
        linkRecycler = (RecyclerView) headView.findViewById(R.id.taskLinkRecyclerView);
        picTopLine = headView.findViewById(R.id.vPicTopLine);

        //链接列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Starts empty; showTask fills it with the task's links.
        linkAdapter = new TaskLinkNewAdapter(null);
        linkRecycler.setLayoutManager(linearLayoutManager);
        linkRecycler.setAdapter(linkAdapter);

        // Relies on the adapter already having been created by createAdapter; the header sits
        // above the attachment rows.
        adapter.addHeaderView(headView);
    }


    /**
     * Guards against adding the footer a second time when the task is reloaded.
     */
    private boolean footerAdded = false;

    /**
     * Fills the header for one task: attachments, tagged title, description, links, times,
     * role-specific counts and the bottom buttons, in that order.
     */
    private void showTask(Dispatched_tasks dispatched_tasks) {
        headRootLayout.setVisibility(View.VISIBLE);
        //展示任务图片
        if (dispatched_tasks.getFiles() != null && dispatched_tasks.getFiles().size() > 0) {
            // The footer is added only once the task has attachments and stays in place
            // afterwards.
            if (!footerAdded) {
                adapter.addFooterView(footView);
                footerAdded = true;
            }

            picTopLine.setVisibility(View.VISIBLE);
            // Attachments become the rows of the main list below the header.
            adapter.replaceData(dispatched_tasks.getFiles());
        } else {
            picTopLine.setVisibility(View.GONE);
        }

        //任务标题,内容
        ImageTagSpan imageTagSpan = null;
        // The span covers characters 0 to 4, the word "icon", so the tag image replaces that word
        // and the two spaces after it separate the image from the title.
        SpannableString spannableString = new SpannableString("icon  ");
        if (dispatched_tasks.getType() == 0) {
            imageTagSpan = new ImageTagSpan(context, R.mipmap.ic_comment_tag, 2);
        } else if (dispatched_tasks.getType() == 1) {
            imageTagSpan = new ImageTagSpan(context, R.mipmap.ic_transmit_tag, 2);
        } else if (dispatched_tasks.getType() == 2) {
            imageTagSpan = new ImageTagSpan(context, R.mipmap.ic_publish_tag, 2);
        }
        spannableString.setSpan(imageTagSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        titleView.setText(spannableString);
        // The title is appended after the tag span, so the tag always stays in front of it.
        titleView.append(TextUtils.isEmpty(dispatched_tasks.getTitle()) ? "" : dispatched_tasks.getTitle());
        if (!TextUtils.isEmpty(dispatched_tasks.getDescription())) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(dispatched_tasks.getDescription());
        } else {
            contentView.setVisibility(View.GONE);
        }
        // The bottom line stays visible whether or not there are links; only the top line depends
        // on them.
        if (dispatched_tasks.getUrls() != null && dispatched_tasks.getUrls().size() > 0) {//链接分隔线的显示判断
            topLine.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.VISIBLE);
            linkAdapter.replaceData(dispatched_tasks.getUrls());
        } else {
            topLine.setVisibility(View.GONE);
            bottomLine.setVisibility(View.VISIBLE);

        }
        startTimeView.setText(TimeFormatter.getInstance().format(dispatched_tasks.getStart_time()));
        endTimeView.setText(TimeFormatter.getInstance().format(dispatched_tasks.getEnd_time()));

        //角色不同
        if (WEApplication.instance.getRoleType() == RoleConstants.RoleType.ROLE_HIGH_NOPARENT) {
            //代表顶层
            receiveCountsLayout.setVisibility(View.GONE);
            countsLayout.setVisibility(View.VISIBLE);
            countsTipView.setText("各级任务量:");
            countsView.setText(dispatched_tasks.getDepartment_amount() + "");
            lowLevelLayout.setVisibility(View.GONE);

        } else if (WEApplication.instance.getRoleType() == RoleConstants.RoleType.ROLE_HIGH_HASPARENT) {
            //中层
            if (task.getI_forward_count() > 0) {
                if(task.getI_create_flag()==1){
                    receiveCountsLayout.setVisibility(View.GONE);
                }else{
                    receiveCountsLayout.setVisibility(View.VISIBLE);
                    receiveCountsView.setText(dispatched_tasks.getReceived_department_amount() + "");
                }

                countsLayout.setVisibility(View.VISIBLE);
                countsTipView.setText("各级任务量:");
                countsView.setText(dispatched_tasks.getDepartment_amount() + "");
            } else {
                receiveCountsLayout.setVisibility(View.VISIBLE);
                receiveCountsView.setText(dispatched_tasks.getReceived_department_amount() + "");
                countsLayout.setVisibility(View.GONE);
            }

            lowLevelLayout.setVisibility(View.GONE);

        } else if (WEApplication.instance.getRoleType() == RoleConstants.RoleType.ROLE_LOW) {
            //底层
            if (task.getI_forward_count() > 0) {
                lowLevelLayout.setVisibility(View.VISIBLE);

                receiveCountsLayout.setVisibility(View.GONE);
                countsLayout.setVisibility(View.VISIBLE);
                countsTipView.setText("总任务量:");
                countsView.setText(dispatched_tasks.getTotal_member_amount() + "");

                needCountView.setText(dispatched_tasks.getMin_member_amount() + "");

                // A non-null, non-zero maximum switches to per-item scoring: with a maximum of 50
                // and 5 per item the views read "50 分" and "5 分/张", and the padded divider is used
                // instead of the unpadded one.
                if (dispatched_tasks.getMax_member_score() != null && dispatched_tasks.getMax_member_score() != 0) {
                    maxScoreLayout.setVisibility(View.VISIBLE);
                    maxScoreView.setText(dispatched_tasks.getMax_member_score() + " 分");
                    scoreView.setText(dispatched_tasks.getPer_mission_score() + " 分/张");
                    noPaddingLine.setVisibility(View.GONE);
                    paddingLine.setVisibility(View.VISIBLE);
                } else {
                    maxScoreLayout.setVisibility(View.GONE);
                    scoreView.setText(dispatched_tasks.getScore() + " 分");
                    noPaddingLine.setVisibility(View.VISIBLE);
                    paddingLine.setVisibility(View.GONE);
                }


            } else {
                lowLevelLayout.setVisibility(View.GONE);
                receiveCountsLayout.setVisibility(View.GONE);
                countsLayout.setVisibility(View.VISIBLE);
                countsTipView.setText("总任务量:");
                countsView.setText(dispatched_tasks.getReceived_department_amount() + "");
            }
        }
        //判断功能按钮是否可用显示
        if (dispatched_tasks.getEnabled() == 1) {
            // When all five permission flags are 0 the whole button bar is hidden.
            if (dispatched_tasks.getCan_zj_flag() == 0 && dispatched_tasks.getCan_jxpf_flag() == 0 && dispatched_tasks.getCan_pf_flag() == 0 && dispatched_tasks.getCan_ckfk_flag() == 0 && dispatched_tasks.getCan_gb_flag() == 0) {
                llBottomButtonLayout.setVisibility(View.GONE);
            } else {
                llBottomButtonLayout.setVisibility(View.VISIBLE);
                if (dispatched_tasks.getCan_zj_flag() > 0) {
                    tvAppendTask.setVisibility(View.VISIBLE);
                    // Without a feedback button this one is drawn in white text on the main text
                    // color; the same rule applies to the next two buttons.
                    if (dispatched_tasks.getCan_ckfk_flag() == 0) {
                        tvAppendTask.setTextColor(getResources().getColor(com.luck.picture.lib.R.color.white));
                        tvAppendTask.setBackgroundColor(getResources().getColor(R.color.main_txt));
                    }
                } else {
                    tvAppendTask.setVisibility(View.GONE);
                }

                if (dispatched_tasks.getCan_jxpf_flag() > 0) {
                    tvAppendSendTask.setVisibility(View.VISIBLE);
                    if (dispatched_tasks.getCan_ckfk_flag() == 0) {
                        tvAppendSendTask.setTextColor(getResources().getColor(com.luck.picture.lib.R.color.white));
                        tvAppendSendTask.setBackgroundColor(getResources().getColor(R.color.main_txt));
                    }
                } else {
                    tvAppendSendTask.setVisibility(View.GONE);
                }

                if (dispatched_tasks.getCan_pf_flag() > 0) {
                    tvSendTask.setVisibility(View.VISIBLE);
                    if (dispatched_tasks.getCan_ckfk_flag() == 0) {
                        tvSendTask.setTextColor(getResources().getColor(com.luck.picture.lib.R.color.white));
                        tvSendTask.setBackgroundColor(getResources().getColor(R.color.main_txt));
                    }
                } else {
                    tvSendTask.setVisibility(View.GONE);
                }

                if (dispatched_tasks.getCan_ckfk_flag() > 0) {
                    tvLookFeedback.setVisibility(View.VISIBLE);
                } else {
                    tvLookFeedback.setVisibility(View.GONE);
                }
            }

        }else{
            // A task that is not enabled shows only the closed label, matching what
            // showCloseResult sets after a successful close.
            llBottomButtonLayout.setVisibility(View.VISIBLE);
            tvAppendTask.setVisibility(View.GONE);
            tvAppendSendTask.setVisibility(View.GONE);
            tvSendTask.setVisibility(View.GONE);
            tvLookFeedback.setVisibility(View.GONE);
            tvTaskClose.setVisibility(View.VISIBLE);

            //隐藏掉右上角的编辑按钮
            ((TaskDetailActivity)getActivity()).hideRight();
        }

        // Called last so the link handling works on the content text that was just set.
        setupCopyableViews(titleView, contentView, dispatched_tasks.getTitle(), dispatched_tasks.getDescription());


    }


    /**
     * Set by a long press on the content and cleared on the next touch down; the touch listener
     * reads it to swallow the finger-up that ends a long press.
     */
    private boolean contentLongPressed = false;

    @Override
    public void showTaskDetail(TaskDetail_no_extend_exBaseResult no_extendexBaseResult) {

        pullRefreshLayout.B();
        pullRefreshLayout.A();
        if (no_extendexBaseResult != null) {
            if (no_extendexBaseResult.getError_code() == 0) {
                // Scrolls back to the top so the header is visible after a reload.
                recyclerView.smoothScrollToPosition(0);
                // With or without history tasks the same data object is stored and shown; the two
                // branches differ only in their null checks.
                if (no_extendexBaseResult.getHistory_tasks() != null && no_extendexBaseResult.getHistory_tasks().size() > 0) {
                    //显示历史任务
                    task = no_extendexBaseResult.getData();
                    if (task != null) showTask(task);
                } else {
                    //显示任务详情
                    task = no_extendexBaseResult.getData();
                    if (task != null) {
                        //显示任务
                        Dispatched_tasks dispatched_tasks = no_extendexBaseResult.getData();
                        if (dispatched_tasks != null) {
                            showTask(dispatched_tasks);
                        }
                    }
                }
            } else {
                ToastUtils.show(no_extendexBaseResult.getError_msg());
            }
        }
    }

    @Override
    public void showCloseResult(BaseResult baseResult) {
        if (baseResult != null) {
            if (baseResult.getError_code() == 0) {
                ToastUtils.show("关闭任务成功");
                llBottomButtonLayout.setVisibility(View.VISIBLE);
                tvAppendTask.setVisibility(View.GONE);
                tvAppendSendTask.setVisibility(View.GONE);
                tvSendTask.setVisibility(View.GONE);
                tvLookFeedback.setVisibility(View.GONE);
                tvTaskClose.setVisibility(View.VISIBLE);

                //隐藏掉右上角的编辑按钮
                ((TaskDetailActivity)getActivity()).hideRight();

            } else {
                ToastUtils.show(baseResult.getError_msg());

            }
        } else {
            ToastUtils.show("关闭任务失败");
        }
    }

    @Override
    public void onDataReceived(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message before it is passed to the launcher.
        MessageUtils.checkNotNull(message);
        ActivityLauncher.showText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Same null check as showMessage, for the intent.
        MessageUtils.checkNotNull(intent);
        ActivityLauncher.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Null means the list rows get no divider decoration.
     */
    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {

        return null;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // Also stored in the adapter field, which initHeaderView and showTask use to add the
        // header, footer and attachment rows.
        adapter = new OpinionAttachmentAdapter(R.layout.recycle_item_opinion_attachment, null);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new FastScrollLinearLayoutManager(context);
    }

    @OnClick({R.id.tvSendTask, R.id.tvAppendTask, R.id.tvAppendSendTask, R.id.tvLookFeedback, R.id.tvTaskClose})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSendTask:
                //派发任务
                startDispatchTask(context, task, 0);
                break;
            case R.id.tvAppendTask:
                //追加任务
                startAppendTask(context, task);
                break;
            case R.id.tvAppendSendTask:
                //追加派发任务
                startDispatchTask(context, task, 1);
                break;
            case R.id.tvLookFeedback:
                //查看反馈
                if (WEApplication.instance.getRoleType() == RoleConstants.RoleType.ROLE_HIGH_HASPARENT || WEApplication.instance.getRoleType() == RoleConstants.RoleType.ROLE_HIGH_NOPARENT) {
                    //中高层
                    startFeedBack(taskId, task.getEnabled(), task.getTime_status());
                } else {
                    //底层
                    startCountyFeedBack(taskId, task.getEnabled(), task.getTime_status());
                }
                break;
            case R.id.tvTaskClose:
                // The close button opens the export popup, centred on the clicked view.
                exportPopup.b(view, Gravity.CENTER, 0, 0);
                break;
        }
    }


    /**
     * Views and listeners are looked up again on every call, so the close entry always reflects
     * the current task's close flag even though the popup itself is built once.
     */
    private void initRightPopup() {
        if (rightPopup == null) {
            rightPopup = new c_2(getActivity())
                    .a(R.layout.layout_right_pop)
                    .b(screenWidth)
                    .c(true)
                    .d(true)
                    .d();
        }

        exportTaskView = (TextView) rightPopup.j(R.id.tvExportTask);
        closeTaskView = (TextView) rightPopup.j(R.id.tvCloseTask);
        cancelView = (TextView) rightPopup.j(R.id.tvCancel);
        dividerView = rightPopup.j(R.id.vDivider1);

        //无关闭权限时不显示关闭任务,隐藏掉分隔线显示
        if (task != null && task.getCan_gb_flag() == 0) {
            closeTaskView.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        } else {
            closeTaskView.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
        }


        closeTaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭任务
                rightPopup.j();
                // Checks the network before asking the presenter; the answer arrives in
                // showCloseResult.
                if (NetworkManager.getInstance().isNetworkAvailable()) {
                    presenter.closeTask(getActivity(), taskId);
                } else {
                    showNetworkError();
                }
            }
        });
        //导出任务弹窗
        exportTaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightPopup.j();
                // Opens the export popup centred on the tapped item.
                exportPopup.b(v, Gravity.CENTER, 0, 0);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightPopup.j();
            }
        });
    }


    private void initExportPopup() {
        exportPopup = new c_2(getActivity())
                .a(R.layout.popup_export)
                .b(1000)
                .c(false)
                .d(true)
                .d();
        okView = (TextView) exportPopup.j(R.id.tvOk);
        tipView = (TextView) exportPopup.j(R.id.tvTip);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportPopup.j();
            }
        });
    }


    /**
     * Entry point for the host screen; refreshes the popup's entries before showing it below the
     * given view.
     */
    public void showRightPopup(View view) {
        initRightPopup();
        rightPopup.b(view, Gravity.BOTTOM, 0, 0);
    }

    //追加派发
    private void startAppendTask(Context context, Dispatched_tasks dispatched_task) {
        Intent intent = new Intent();
        intent.setClass(context, AppendTaskActivity.class);
        intent.putExtra("task", dispatched_task);
        context.startActivity(intent);
    }

    //任务反馈
    private void startFeedBack(long taskId, Integer enabled, Integer time_status) {
        Intent intent = new Intent();
        intent.setClass(context, TaskFeedBackActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("enabled", enabled);
        intent.putExtra("timeStatus", time_status);
        startActivity(intent);
    }
    //任务反馈(区县底层)

    private void startCountyFeedBack(long taskId, Integer enabled, Integer time_status) {
        Intent intent = new Intent();
        intent.setClass(context, CountyFeedBackActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("enabled", enabled);
        intent.putExtra("timeStatus", time_status);
        startActivity(intent);
    }

    /**
     * The receiving screen reads isAppend to tell a first dispatch (0) from an appended dispatch
     * (1).
     */
    private void startDispatchTask(Context context, Dispatched_tasks task, int isAppend) {
        Intent intent = new Intent();
        intent.setClass(context, DispatchTaskActivity.class);
        intent.putExtra("task", task);
        intent.putExtra("isAppend", isAppend);
        context.startActivity(intent);
    }


    @Override
    public void onCreateTaskPrepared(BaseResult<PrepareCreateTaskEntity> baseResult) {

    }

    /**
     * The dialog is held in a final local so its own button can dismiss it.
     */
    private void showNetworkError() {
        final ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setContent("", "您的网络不可用,请检查网络设置", "确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    //首先为文本设置监听 如果监听到长按则标记为长按
    //重新实现触屏事件  按下时重置标记 抬起时若已长按则消耗事件
    private void setupCopyableViews(TextView headTitle, TextView headContent, final String title, final String content) {
        headTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(title)) {
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(title);
                    ToastUtils.show("内容已复制到粘贴板");
                }
                // Returning false leaves the long press unconsumed, so the touch listener below
                // still sees the finger-up.
                return false;
            }
        });

        headContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(content)) {
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(content);
                    ToastUtils.show("内容已复制到粘贴板");
                }
                contentLongPressed = true;
                return false;
            }
        });
        headContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // After a long press the finger-up is consumed, so the link handler never
                    // treats it as a tap on a link; otherwise the event is passed on.
                    return contentLongPressed;
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Each new touch starts with the flag cleared, so a later normal tap still
                    // reaches the links.
                    contentLongPressed = false;
                }
                return false;
            }
        });
        //处理可点击的url
        headContent.setMovementMethod(LinkMovementMethod.getInstance());

        // Runs only when the content text is Spannable; plain text keeps no URL spans to replace.
        if (headContent.getText() instanceof Spannable) {
            int end = headContent.getText().length();
            Spannable sp = (Spannable) headContent.getText();
            URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(headContent.getText());
            // clearSpans removes every span from the copy, not just URL spans, before each URL
            // range gets a UrlClickSpan at the same start and end.
            style.clearSpans();// should clear old spans
            for (URLSpan urlSpan : urlSpans) {
                UrlClickSpan myURLSpan = new UrlClickSpan(urlSpan.getURL());
                style.setSpan(myURLSpan, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            }
            headContent.setText(style);
        }
    }

    /**
     * Opens links inside the app instead of handing them to the system default.
     */
    private void startWebActivity(String link) {
        Intent intent = new Intent();
        intent.setClass(context, WebActivity.class);
        intent.putExtra("link", link);
        startActivity(intent);
    }

    /**
     * Replaces the default URL span so a tapped link opens the in-app web screen; an empty url
     * does nothing.
     */
    private class UrlClickSpan extends ClickableSpan {
        private String url;

        UrlClickSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            if (!TextUtils.isEmpty(url)) {
                startWebActivity(url);
            }
        }

    }
}
