/*
 * Shows one dispatched task as a pull-to-refresh list: a header holds the task's times, title,
 * description, counts, score and links, and the rows are the task's attachments. initData and each
 * refresh ask the presenter for the task by id. The presenter answers through handleTaskDetail,
 * which stores the task in mTask and calls bindHeadView to fill the header and choose the bottom
 * buttons from the task's permission flags. The bottom buttons route to other screens by matching
 * their label text. The title-bar menu offers close, export and copy actions, and close reports
 * back through handleTaskClose. Event-bus messages about appended or sent tasks trigger a reload.
 */
package com.obdedex.tsportapp.mvp.ui.taskdetail.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.AppConfig;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.di.component.DaggerTaskDetailComponent;
import com.obdedex.tsportapp.di.module.TaskDetailModule;
import com.obdedex.tsportapp.mvp.contract.TaskDetailContract;
import com.obdedex.tsportapp.mvp.model.entity.TaskLinkEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.TaskNeedBean;
import com.obdedex.tsportapp.mvp.model.entity.realext.TaskDetailAssiantResult;
import com.obdedex.tsportapp.mvp.model.event.AppendSendTaskEvent;
import com.obdedex.tsportapp.mvp.model.event.AppendTaskEvent;
import com.obdedex.tsportapp.mvp.model.event.SendTaskEvent;
import com.obdedex.tsportapp.mvp.presenter.TaskDetailPresenter;
import com.obdedex.tsportapp.mvp.tools.NetworkUtil;
import com.obdedex.tsportapp.mvp.tools.ShowDialogUtil;
import com.obdedex.tsportapp.mvp.tools.TimeUtil;
import com.obdedex.tsportapp.mvp.ui.task.adapter.TaskNeedAdapter;
import com.obdedex.tsportapp.mvp.ui.taskdetail.adapter.CopyTypeAdapter;
import com.obdedex.tsportapp.mvp.ui.taskdetail.adapter.OpinionAttachmentAdapter;
import com.obdedex.tsportapp.mvp.ui.widget.header.CustomerFrameHeader;
import com.obdedex.tsportapp.mvp.ui.widget.layoutmanager.FastScrollLinearLayoutManager;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.smartrefresh.RecyclerMode;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;
import com.zyyoona7.lib.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 任务详情
 */
public class TkDetailFragment extends HBaseRecyclerViewFragment<TaskDetailPresenter> implements TaskDetailContract.View {
    /**
     * What the handler's delayed message carries. handleTaskDetail posts it 100 ms after binding,
     * so the list returns to the top once the header has its new content.
     */
    private static final int MSG_SCROLL_TO_TOP = 1000;
    /**
     * Read from the arguments in initBundle. When true, the back arrow first opens the /main/main
     * route and then finishes the activity; otherwise it only finishes.
     */
    private boolean fromOutApp;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivGengduo)
    ImageView ivGengduo;
    @BindView(R.id.tvFun1)
    TextView tvFun1;
    @BindView(R.id.tvFun2)
    TextView tvFun2;
    @BindView(R.id.tvFunThree)//任务详情 关闭后最右边 不活先灰色
            TextView tvFun3;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlTitleLayout)
    RelativeLayout rlTitleLayout;

    @BindView(R.id.llBottomButtonLayout)
    LinearLayout llBottomButtonLayout;

    /**
     * Inflated in initHeadView and added as the adapter header; the view fields below are all
     * looked up inside it.
     */
    View headView;

    RelativeLayout rlHeadRoot;
    TextView tvTaskStartTime;
    TextView tvTaskEndTime;
    TextView tvTaskTitle;
    ImageView ivImportanceTag;
    ImageView tvTaskTypeTag;
    TextView tvTaskDesShort;
    ImageView ivLookAll;
    TextView tvTaskDesLong;
    TextView tvTaskCount;
    TextView tvTaskCountUnit;
    TextView tvNeedCount_title;
    TextView tvNeedCount;
    TextView tvScore;
    TextView tvScoreUnit;
    TextView tvMaxScore;
    RelativeLayout rlLink;
    RecyclerView rvTaskLink;
    RelativeLayout rlAttach;
    View footView;
    View vShowTopLinkMargin;
    LinearLayout llMiddle;

    /**
     * Title-bar menu popup, built on the first call to initRightEasyPopup and reused afterwards.
     */
    private EasyPopup taskOperaEasyPopup;
    /**
     * Export notice popup, built once in initWidget; the export entry of the menu shows it.
     */
    private EasyPopup exportEasyPopup;

    /**
     * Adapter for the copy-type grid, created on the first showCopyDialog and reused on later
     * openings.
     */
    CopyTypeAdapter mCopyAdapter;

    /**
     * Adapter for the header's link list, created in initWidget with argument 1 and refilled on
     * every bind that has targets.
     */
    private TaskNeedAdapter taskLinkAdapter;


    private TextView tvOk;
    private TextView tvExportTask;
    private TextView tvCloseTask;
    private TextView tvCancel;
    private TextView mTvCopy;
    private View vDivider1;



    /**
     * Last task received by handleTaskDetail; null until the first successful load.
     * showRightEasyPopup checks it, and it is passed to the dispatch, append, feedback and copy
     * routes. bindHeadView reads its forward count.
     */
    private Dispatched_tasks mTask;
    /**
     * 0 means no task id was given; onRefresh skips the request in that case.
     */
    private long taskId=0;

    /**
     * Width of the menu popup; stays 720 only until initWidget replaces it with the screen width.
     */
    private int width = 720;
    /**
     * Makes the footer insertion run once. The attachment rows are filled only at that same
     * moment, the first bind whose task has files.
     */
    private boolean hasAddFootView = false;


    /**
     * Copy-type chooser popup, created lazily by showCopyDialog.
     */
    EasyPopup mCopyPopup;

    /**
     * Shared by the long-click and touch listeners of the description views. A long click sets it,
     * each ACTION_DOWN clears it, and ACTION_UP returns it so the release after a long press is
     * consumed.
     */
    private boolean mIsLongClick = false;
    private View mLineCopy;





    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SCROLL_TO_TOP) {
                // The message can arrive after the fragment has left its activity; this check
                // drops it then, because mRecyclerView and rlHeadRoot belong to the fragment's
                // views.
                if (getActivity() != null) {
                    mRecyclerView.smoothScrollToPosition(0);
                    rlHeadRoot.setVisibility(View.VISIBLE);
                }
            }
        }
    };


    /**
     * Each of the three subscribers reloads the task when another screen reports an appended or
     * sent task, so counts and buttons catch up. The activity check skips the reload once the
     * fragment is detached.
     */
    @Subscriber
    private void onMessageEvent(AppendSendTaskEvent event) {
        if (getActivity() != null) {
            onRefresh(mRefreshLayout);
        }
    }

    @Subscriber
    private void onMessageEvent(AppendTaskEvent event) {
        if (getActivity() != null) {
            onRefresh(mRefreshLayout);
        }
    }

    @Subscriber
    private void onMessageEvent(SendTaskEvent event) {
        if (getActivity() != null) {
            onRefresh(mRefreshLayout);
        }
    }


    /**
     * Stores the two values under "fromOutApp" and "taskId"; initBundle reads them back with the
     * same keys.
     */
    public static TkDetailFragment newInstance(boolean fromOutApp, long taskId) {
        TkDetailFragment fragment = new TkDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromOutApp", fromOutApp);
        bundle.putLong("taskId", taskId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection graph with this fragment as the contract view; this is what
        // supplies mPresenter before initData uses it.
        DaggerTaskDetailComponent
                .builder()
                .appComponent(appComponent)
                .taskDetailModule(new TaskDetailModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_task_detail;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Without arguments the defaults stay: fromOutApp false and taskId 0.
        if (bundle != null) {
            fromOutApp = bundle.getBoolean("fromOutApp", false);
            // A missing id reads as 0, which onRefresh treats as no task.
            taskId = bundle.getLong("taskId", 0);
        }
    }

    /**
     * Sets up the custom refresh header, the header and footer views, the export popup and a
     * scroll listener that recolours the title bar.
     */
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        CustomerFrameHeader customerFrameHeader = new CustomerFrameHeader(mContext);
        customerFrameHeader.setPrimaryColor(getResources().getColor(R.color.refresh_header_color1));
        mRefreshLayout.setRefreshHeader(customerFrameHeader);
        taskLinkAdapter = new TaskNeedAdapter(1);
        // Read here, before any menu popup is built, because initRightEasyPopup uses width.
        width = ScreenUtils.getScreenWidth(getActivity());
        initTitleBar();
        // Adds the header to mAdapter, so it relies on mAdapter having been assigned by
        // getRecyclerAdapter.
        initHeadView();
        initFootView();
        initExportEasyPopup();
        setRecylerMode(RecyclerMode.TOP);

        // Makes the title bar fade as the header scrolls away and turn opaque white once the
        // header is gone. For example, with a 100 px title bar, alphaBasis is 200. A header top of
        // -50 gives alpha 1 - 50/200 = 0.75. A top of -250 switches to the white bar at full
        // alpha.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                int position = linearLayoutManager.findFirstVisibleItemPosition();

                // A first visible position above 0 means the header row (position 0) is off
                // screen, so the bar takes its light colours at full alpha.
                if (position > 0) {
                    rlTitleLayout.setBackgroundColor(getResources().getColor(R.color.white));
                    tvTitle.setTextColor(getResources().getColor(R.color.feige_black_standard));
                    ivBack.setImageResource(R.mipmap.ic_back);
                    ivGengduo.setImageResource(R.mipmap.ic_more_black);
                    rlTitleLayout.setAlpha(1);
                } else {
                    rlTitleLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                    ivBack.setImageResource(R.mipmap.ic_back_white);
                    ivGengduo.setImageResource(R.mipmap.ic_more_white);

                    // While the header is visible, its top offset is the scrolled distance,
                    // measured against twice the bar height.
                    View firstView = linearLayoutManager.findViewByPosition(position);
                    int alphaBasis = rlTitleLayout.getHeight() * 2;
                    int moved = Math.abs(firstView.getTop());
                    if (moved > alphaBasis) {
                        rlTitleLayout.setBackgroundColor(getResources().getColor(R.color.white));
                        tvTitle.setTextColor(getResources().getColor(R.color.feige_black_standard));
                        ivBack.setImageResource(R.mipmap.ic_back);
                        ivGengduo.setImageResource(R.mipmap.ic_more_black);
                        rlTitleLayout.setAlpha(1);
                    } else if (alphaBasis == 0 || moved <= 10) {
                        rlTitleLayout.setAlpha(1);
                    } else {
                        rlTitleLayout.setAlpha(1 - moved * 1.0f / alphaBasis);
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Requests the task even when taskId is 0; only onRefresh has the zero guard.
        mPresenter.taskDetail(getActivity(), taskId);
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Lets the base class update its refresh state first; hideLoading later uses isRefresh to
        // decide which animation to finish.
        super.onRefresh(refreshlayout);
        if (taskId != 0) {
            mPresenter.taskDetail(getActivity(), taskId);
        }
    }


    private void initTitleBar() {
        rlTitleLayout.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.mipmap.ic_back_white);
        ivGengduo.setImageResource(R.mipmap.ic_more_white);
        tvTitle.setText("任务详情");
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches finish the activity; only the outside-app case opens the main
                // route first.
                if (fromOutApp) {
                    ARouter.getInstance().build("/main/main").navigation(mContext);
                    getActivity().finish();
                } else {
                    getActivity().finish();
                }
            }
        });

        ivGengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the menu only if a task has loaded; see showRightEasyPopup.
                showRightEasyPopup(view);
            }
        });
    }


    private void initHeadView() {
        // Inflated without a parent because the adapter places it as a header at the end of this
        // method.
        headView = LayoutInflater.from(mContext).inflate(R.layout.headview_task_detail, null);
        rlHeadRoot = (RelativeLayout) headView.findViewById(R.id.rlHeadRoot);
        tvTaskStartTime = (TextView) headView.findViewById(R.id.tvTaskStartTime);
        tvTaskEndTime = (TextView) headView.findViewById(R.id.tvTaskEndTime);
        tvTaskTitle = (TextView) headView.findViewById(R.id.tvTaskTitle);
        ivImportanceTag = (ImageView) headView.findViewById(R.id.ivImportanceTag);
        tvTaskTypeTag = (ImageView) headView.findViewById(R.id.tvTaskTypeTag);
        tvTaskDesShort = (TextView) headView.findViewById(R.id.tvTaskDesShort);
        ivLookAll = (ImageView) headView.findViewById(R.id.ivLookAll);
        tvTaskDesLong = (TextView) headView.findViewById(R.id.tvTaskDesLong);
        tvTaskCount = (TextView) headView.findViewById(R.id.tvTaskCount);
        tvTaskCountUnit = (TextView) headView.findViewById(R.id.tvTaskCountUnit);
        tvNeedCount_title = (TextView) headView.findViewById(R.id.tvNeedCount_title);
        tvNeedCount = (TextView) headView.findViewById(R.id.tvNeedCount);
        tvScore = (TextView) headView.findViewById(R.id.tvScore);
        tvScoreUnit = (TextView) headView.findViewById(R.id.tvScoreUnit);
        tvMaxScore = (TextView) headView.findViewById(R.id.tvMaxScore);
        llMiddle = (LinearLayout) headView.findViewById(R.id.llMiddle);
        rlLink = (RelativeLayout) headView.findViewById(R.id.rlLink);
        rvTaskLink = (RecyclerView) headView.findViewById(R.id.rvTaskLink);
        rlAttach = (RelativeLayout) headView.findViewById(R.id.rlAttach);
        vShowTopLinkMargin = headView.findViewById(R.id.vShowTopLinkMargin);

        // Expands the description one way: the short truncated view and the arrow are hidden and
        // the full text is shown. Nothing collapses it again until the next bind resets
        // visibility.
        ivLookAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvTaskDesShort.setVisibility(View.GONE);
                ivLookAll.setVisibility(View.GONE);
                tvTaskDesLong.setVisibility(View.VISIBLE);
            }
        });


        mAdapter.addHeaderView(headView);
        // The count label depends only on the user's role, so it is set once here rather than on
        // every bind.
        needCountTitleByRole();
    }


    /**
     * 根据角色加载不同的任务次数title
     */
    private void needCountTitleByRole() {
        // The lowest role and the low group role see "要求任务量"; every other role sees "各网评员任务量".
        if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOWEST || WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) {
            tvNeedCount_title.setText("要求任务量");
        } else {
            tvNeedCount_title.setText("各网评员任务量");
        }
    }

    private void initFootView() {
        footView = LayoutInflater.from(mContext).inflate(R.layout.foot_bottom_white_view, null);
    }


    private void bindHeadView(Dispatched_tasks dispatched_tasks) {
        if (dispatched_tasks != null) {
            // Start and end times pass through the shared TimeUtil formatter before display.
            tvTaskStartTime.setText(TimeUtil.getInstance().formatString(dispatched_tasks.getStart_time()));
            tvTaskEndTime.setText(TimeUtil.getInstance().formatString(dispatched_tasks.getEnd_time()));
            tvTaskTitle.setText(dispatched_tasks.getTitle());


            // Only a star flag of exactly 1 shows the importance tag.
            if (dispatched_tasks.getStar_flag() == 1) {
                ivImportanceTag.setVisibility(View.VISIBLE);
            } else {
                ivImportanceTag.setVisibility(View.GONE);
            }

            // Type 0 to 3 each pick one tag image. Any other value leaves whatever image the view
            // already had.
            if (dispatched_tasks.getType() == 0) {
                tvTaskTypeTag.setImageResource(R.mipmap.ic_comment_tag);
            } else if (dispatched_tasks.getType() == 1) {
                tvTaskTypeTag.setImageResource(R.mipmap.ic_transmit_tag);
            } else if (dispatched_tasks.getType() == 2) {
                tvTaskTypeTag.setImageResource(R.mipmap.ic_publish_tag);
            } else if (dispatched_tasks.getType() == 3) {
                tvTaskTypeTag.setImageResource(R.mipmap.ic_zan_tag);
            }
            // An empty description hides both text views. Otherwise both get the text, and the
            // short view shows first.
            if (TextUtils.isEmpty(dispatched_tasks.getDescription())) {
                tvTaskDesShort.setVisibility(View.GONE);
                tvTaskDesLong.setVisibility(View.GONE);
            } else {
                tvTaskDesShort.setVisibility(View.VISIBLE);
                tvTaskDesLong.setVisibility(View.GONE);
                tvTaskDesShort.setText(dispatched_tasks.getDescription());
                tvTaskDesLong.setText(dispatched_tasks.getDescription());


                // Descriptions of 9 or more lines are cut to 8 with an ending ellipsis, and the
                // expand arrow appears. For example, 12 lines shows 8 plus the arrow; 6 lines
                // shows all 6 with no arrow.
                if (tvTaskDesShort.getLineCount() >= 9) {
                    tvTaskDesShort.setMaxLines(8);
                    tvTaskDesShort.setEllipsize(TextUtils.TruncateAt.END);
                    ivLookAll.setVisibility(View.VISIBLE);
                } else {
                    ivLookAll.setVisibility(View.GONE);
                }
            }
            // The count shown depends on the role. The top role without a parent always sees the
            // department amount. The top role with a parent sees it only after forwarding,
            // otherwise the received amount. The area manager sees the total member amount after
            // forwarding, otherwise the received amount. Other roles leave the count as it was.
            if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT) {
                tvTaskCountUnit.setText("各级任务量");
                tvTaskCount.setText(dispatched_tasks.getDepartment_amount() + "");
            } else if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT) {
                // Reads the forward count from mTask, which handleTaskDetail assigns to the same
                // object just before calling this method.
                if (mTask.getI_forward_count() > 0) {
                    tvTaskCountUnit.setText("各级任务量");
                    tvTaskCount.setText(dispatched_tasks.getDepartment_amount() + "");
                } else {
                    tvTaskCountUnit.setText("收到任务量");
                    tvTaskCount.setText(dispatched_tasks.getReceived_department_amount() + "");
                }
            } else if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR) {
                tvTaskCountUnit.setText("总任务量");
                if (mTask.getI_forward_count() > 0) {
                    tvTaskCount.setText(dispatched_tasks.getTotal_member_amount() + "");
                } else {
                    tvTaskCount.setText(dispatched_tasks.getReceived_department_amount() + "");
                }
            }

            tvNeedCount.setText(dispatched_tasks.getMin_member_amount() + "");

            // Without a per-member maximum (null or 0), the plain score is shown and the unit
            // hidden. Otherwise the per-mission score is shown with its unit, and a bound is
            // placed beside it. For example, per-mission 2 and maximum 10 display "2" and "≤10".
            if (dispatched_tasks.getMax_member_score() == null || dispatched_tasks.getMax_member_score() == 0) {
                tvScore.setText(dispatched_tasks.getScore() + "");
                tvScoreUnit.setVisibility(View.GONE);
                tvMaxScore.setText("");
            } else {
                tvScore.setText(dispatched_tasks.getPer_mission_score() + "");
                tvScoreUnit.setVisibility(View.VISIBLE);
                tvMaxScore.setText("≤" + dispatched_tasks.getMax_member_score());
            }


            // Each non-null target becomes a TaskNeedBean. Missing texts and URLs are replaced by
            // "" so the adapter never gets null. Null targets are skipped.
            if (dispatched_tasks.getTargets() != null && dispatched_tasks.getTargets().size() > 0) {
                llMiddle.setVisibility(View.VISIBLE);
                rlLink.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rvTaskLink.setLayoutManager(linearLayoutManager);
                List<TaskNeedBean> targetBeans = new ArrayList<>();
                for (TaskLinkEntity target : dispatched_tasks.getTargets()) {
                    if (target != null) {
                        TaskNeedBean taskNeedBean = new TaskNeedBean();
                        taskNeedBean.setFollowObject(TextUtils.isEmpty(target.getContent_1()) ? "" : target.getContent_1());
                        taskNeedBean.setReplyObject(TextUtils.isEmpty(target.getContent_2()) ? "" : target.getContent_2());
                        taskNeedBean.setLink(TextUtils.isEmpty(target.getUrl()) ? "" : target.getUrl());
                        // Every link row carries the app name as its title.
                        taskNeedBean.setTkTitle(getString(R.string.app_name));
                        targetBeans.add(taskNeedBean);
                    }
                }
                // The data is replaced before the adapter is attached; the adapter is attached
                // again on each bind.
                taskLinkAdapter.replaceData(targetBeans);
                rvTaskLink.setAdapter(taskLinkAdapter);
            } else {
                rlLink.setVisibility(View.GONE);
            }

            // Attachments also make the middle section visible. The spacer shows only when the
            // link block above is visible, keeping the gap correct in both layouts.
            if (dispatched_tasks.getFiles() != null && dispatched_tasks.getFiles().size() > 0) {
                llMiddle.setVisibility(View.VISIBLE);
                rlAttach.setVisibility(View.VISIBLE);
                // 添加合适的margin，让attachment与link之间的间隙显示合适
                if (rlLink.getVisibility() == View.VISIBLE) {
                    vShowTopLinkMargin.setVisibility(View.VISIBLE);
                } else {
                    vShowTopLinkMargin.setVisibility(View.GONE);
                }

                // The footer is added once, and the attachment rows are filled in that same step.
                // A later bind with a different file list does not reach replaceData.
                if (!hasAddFootView) {
                    mAdapter.addFooterView(footView);
                    hasAddFootView = true;
                    mAdapter.replaceData(dispatched_tasks.getFiles());
                }
            }
        }

        // 页面底部按钮展示
        if (dispatched_tasks.getEnabled() == 0) {  //任务被关闭
            // A closed task gets one disabled gray button, and the menu icon is hidden so close,
            // export and copy can no longer be opened.
            llBottomButtonLayout.setVisibility(View.VISIBLE);
            tvFun1.setVisibility(View.GONE);
            tvFun2.setVisibility(View.GONE);
            tvFun3.setVisibility(View.VISIBLE);
            tvFun3.setText("任务已关闭");
            tvFun3.setEnabled(false);
            tvFun3.setBackgroundResource(R.mipmap.bg_gray_big);
            ivGengduo.setVisibility(View.GONE);
        } else {
            llBottomButtonLayout.setVisibility(View.VISIBLE);
            showBottomButton(dispatched_tasks);
        }



        // 任务标题 任务内容 自动连接WEB,长按复制(APP)
        autoWebLinkAndCopy(tvTaskTitle,tvTaskDesShort, dispatched_tasks.getTitle(), dispatched_tasks.getDescription());
        // Called for both the short and the long description, so both get link handling and copy.
        // The title listener is set twice with the same text.
        autoWebLinkAndCopy(tvTaskTitle,tvTaskDesLong, dispatched_tasks.getTitle(), dispatched_tasks.getDescription());

    }

    /**
     * 根据服务器返回结果 进行底部按钮展示显示
     */
    private void showBottomButton(Dispatched_tasks dispatched_tasks) {
        // Chooses buttons from the permission flags in a fixed priority; the first matching branch
        // wins. Pairs fill tvFun1 and tvFun2 and hide tvFun3, and single actions use only tvFun3.
        // For example, feedback, dispatch and append flags all above 0 give "append" plus "check
        // feedback", and dispatch is not offered.
        if (dispatched_tasks.getCan_ckfk_flag() > 0 && dispatched_tasks.getCan_zj_flag() > 0) { //查看反馈 追加任务
            tvFun1.setEnabled(true);
            tvFun1.setText(R.string.tk_list_status_append);
            tvFun2.setEnabled(true);
            tvFun2.setText(R.string.tk_list_status_check_feedback);
            tvFun1.setVisibility(View.VISIBLE);
            tvFun2.setVisibility(View.VISIBLE);
            tvFun3.setVisibility(View.GONE);
        } else if (dispatched_tasks.getCan_ckfk_flag() > 0 && dispatched_tasks.getCan_pf_flag() > 0) { //查看反馈 派发
            tvFun1.setEnabled(true);
            tvFun1.setText(R.string.tk_list_status_dispatch);
            tvFun2.setEnabled(true);
            tvFun2.setText(R.string.tk_list_status_check_feedback);
            tvFun1.setVisibility(View.VISIBLE);
            tvFun2.setVisibility(View.VISIBLE);
            tvFun3.setVisibility(View.GONE);
        } else if (dispatched_tasks.getCan_ckfk_flag() > 0 && dispatched_tasks.getCan_jxpf_flag() > 0) { //查看反馈 再次派发
            tvFun1.setEnabled(true);
            tvFun1.setText(R.string.tk_list_status_redispatch);
            tvFun2.setEnabled(true);
            tvFun2.setText(R.string.tk_list_status_check_feedback);
            tvFun1.setVisibility(View.VISIBLE);
            tvFun2.setVisibility(View.VISIBLE);
            tvFun3.setVisibility(View.GONE);
        } else if (dispatched_tasks.getCan_pf_flag() > 0 && dispatched_tasks.getCan_zj_flag() > 0) { // 派发  追加任务
            tvFun1.setEnabled(true);
            tvFun1.setText(R.string.tk_list_status_dispatch);
            tvFun2.setEnabled(true);
            tvFun2.setText(R.string.tk_list_status_append);
            tvFun1.setVisibility(View.VISIBLE);
            tvFun2.setVisibility(View.VISIBLE);
            tvFun3.setVisibility(View.GONE);
        } else if (dispatched_tasks.getCan_jxpf_flag() > 0 && dispatched_tasks.getCan_zj_flag() > 0) {//再派发  追加任务
            tvFun1.setEnabled(true);
            tvFun1.setText(R.string.tk_list_status_redispatch);
            tvFun2.setEnabled(true);
            tvFun2.setText(R.string.tk_list_status_append);
            tvFun1.setVisibility(View.VISIBLE);
            tvFun2.setVisibility(View.VISIBLE);
            tvFun3.setVisibility(View.GONE);
        } else if (dispatched_tasks.getCan_pf_flag() > 0) {//派发
            tvFun3.setEnabled(true);
            tvFun3.setText(R.string.tk_list_status_dispatch);
            tvFun1.setVisibility(View.GONE);
            tvFun2.setVisibility(View.GONE);
            tvFun3.setVisibility(View.VISIBLE);
        } else if (dispatched_tasks.getCan_jxpf_flag() > 0) { //再派发
            tvFun3.setEnabled(true);
            tvFun3.setText(R.string.tk_list_status_redispatch);
            tvFun1.setVisibility(View.GONE);
            tvFun2.setVisibility(View.GONE);
            tvFun3.setVisibility(View.VISIBLE);
        } else if (dispatched_tasks.getCan_zj_flag() > 0) { //追加任务
            tvFun3.setEnabled(true);
            tvFun3.setText(R.string.tk_list_status_append);
            tvFun1.setVisibility(View.GONE);
            tvFun2.setVisibility(View.GONE);
            tvFun3.setVisibility(View.VISIBLE);
        } else {
            // With no action flag, the time status picks a disabled gray label. Status 1 gets
            // empty text, and values other than 0, 1 and 2 leave the buttons unchanged.
            if (dispatched_tasks.getTime_status() == 0) { //未开始
                tvFun3.setEnabled(false);
                tvFun3.setText("任务未开始");
                tvFun1.setVisibility(View.GONE);
                tvFun2.setVisibility(View.GONE);
                tvFun3.setVisibility(View.VISIBLE);
                tvFun3.setBackgroundResource(R.mipmap.bg_gray_big);
            } else if (dispatched_tasks.getTime_status() == 2) { //任务结束
                tvFun3.setEnabled(false);
                tvFun3.setText("任务已结束");
                tvFun1.setVisibility(View.GONE);
                tvFun2.setVisibility(View.GONE);
                tvFun3.setVisibility(View.VISIBLE);
                tvFun3.setBackgroundResource(R.mipmap.bg_gray_big);
            } else if (dispatched_tasks.getTime_status() == 1) {  //执行中
                tvFun3.setEnabled(false);
                tvFun3.setText("");
                tvFun1.setVisibility(View.GONE);
                tvFun2.setVisibility(View.GONE);
                tvFun3.setVisibility(View.VISIBLE);
                tvFun3.setBackgroundResource(R.mipmap.bg_gray_big);
            }
        }
    }

    /**
     * 处理底部按钮事件
     *
     * @param buttonStr
     */
    private void processBottomButton(String buttonStr) {
        // Routing is decided by comparing the clicked button's label with the action string
        // resources. Labels such as "任务已关闭" match none of them, so clicking those buttons does
        // nothing.
        if (buttonStr.equals(getString(R.string.tk_list_status_check_feedback))) {
            // Both top roles go to the task feedback screen and every other role goes to the
            // county feedback screen. Each receives the id, the enabled flag and the time status.
            if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT || WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT) {
                ARouter.getInstance().build("/task/task_feedback")
                        .withLong("taskId", taskId)
                        .withInt("enabled", mTask.getEnabled())
                        .withInt("timeStatus", mTask.getTime_status())
                        .navigation(mContext);
            } else {
                ARouter.getInstance().build("/task/task_county_feedback")
                        .withLong("taskId", taskId)
                        .withInt("enabled", mTask.getEnabled())
                        .withInt("timeStatus", mTask.getTime_status())
                        .navigation(mContext);
            }
        } else if (buttonStr.equals(getString(R.string.tk_list_status_dispatch))) {
            // Dispatch and re-dispatch open the same route and differ only in isAppend: 0 for
            // dispatch, 1 for re-dispatch. Both pass the whole task as a serializable extra.
            ARouter.getInstance().build("/task/task_dispathch").withSerializable("task", mTask).withInt("isAppend", 0).navigation(mContext);
        } else if (buttonStr.equals(getString(R.string.tk_list_status_redispatch))) {
            ARouter.getInstance().build("/task/task_dispathch").withSerializable("task", mTask).withInt("isAppend", 1).navigation(mContext);
        } else if (buttonStr.equals(getString(R.string.tk_list_status_append))) {
            ARouter.getInstance().build("/task/append_task").withSerializable("task", mTask).navigation(mContext);
        }
    }


    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends whichever animation is running: the pull-down refresh when isRefresh is set,
        // otherwise load-more.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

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
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Returning null means the attachment rows get no divider from this fragment.
        return null;
    }


    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // Starts with no data; rows arrive only through replaceData in bindHeadView.
        mAdapter = new OpinionAttachmentAdapter(R.layout.recycle_item_opinion_attachment, null);
        return mAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new FastScrollLinearLayoutManager(mContext);
    }


    //底部功能按钮点击事件
    @OnClick({R.id.tvFun1, R.id.tvFun2, R.id.tvFunThree})
    void onViewClicked(View view) {
        // Buttons with empty text are ignored, which covers the running-task state whose label is
        // "".
        switch (view.getId()) {
            case R.id.tvFun1:
                if (!TextUtils.isEmpty(tvFun1.getText().toString())) {
                    processBottomButton(tvFun1.getText().toString());
                }
                break;
            case R.id.tvFun2:
                if (!TextUtils.isEmpty(tvFun2.getText().toString())) {
                    processBottomButton(tvFun2.getText().toString());
                }
                break;
            case R.id.tvFunThree:
                if (!TextUtils.isEmpty(tvFun3.getText().toString())) {
                    processBottomButton(tvFun3.getText().toString());
                }
                break;
            default:
                break;
        }
    }




    //右侧POP
    private void initRightEasyPopup(boolean isShowClose, boolean isCopy) {
        // The popup is built once, but its views are looked up and their listeners bound again on
        // every opening, so the visibility flags always match the current task.
        if (taskOperaEasyPopup == null) {
            taskOperaEasyPopup = new EasyPopup(getActivity())
                    .setContentView(R.layout.layout_right_pop)
                    .setWidth(width)
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .setAnimationStyle(R.style.bottom_in_anim).createPopup();



        }

        tvExportTask = (TextView) taskOperaEasyPopup.getView(R.id.tvExportTask);
        tvCloseTask = (TextView) taskOperaEasyPopup.getView(R.id.tvCloseTask);
        tvCancel = (TextView) taskOperaEasyPopup.getView(R.id.tvCancel);
        vDivider1 = (View) taskOperaEasyPopup.getView(R.id.vDivider1);
        mTvCopy = taskOperaEasyPopup.getView(R.id.tvCopy);
        mLineCopy = taskOperaEasyPopup.getView(R.id.copyLine);


        // Close and its divider show only when the task allows closing.
        if (isShowClose) {
            tvCloseTask.setVisibility(View.VISIBLE);
            vDivider1.setVisibility(View.VISIBLE);
        } else {
            tvCloseTask.setVisibility(View.GONE);
            vDivider1.setVisibility(View.GONE);
        }
        // Copy and its line show only when the task's copy flag is above 0.
        if (isCopy) {
            mTvCopy.setVisibility(View.VISIBLE);
            mLineCopy.setVisibility(View.VISIBLE);
        } else {
            mTvCopy.setVisibility(View.GONE);
            mLineCopy.setVisibility(View.GONE);
        }


        // Close dismisses the menu first. Without a network it shows the no-network dialog instead
        // of calling the presenter; otherwise the result comes back through handleTaskClose.
        tvCloseTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskOperaEasyPopup.dismiss();
                if (NetworkUtil.getInstance().isNetwork()) {
                    mPresenter.taskClose(getActivity(), taskId);
                } else {
                    ShowDialogUtil.getInstance().showNoNetWorkDialog(mContext);
                }
            }
        });
        // Swaps the menu for the centered export notice built in initExportEasyPopup.
        tvExportTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskOperaEasyPopup.dismiss();
                exportEasyPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskOperaEasyPopup.dismiss();
            }
        });
        // Opens the type chooser; choosing a type starts a new task based on mTask.
        mTvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskOperaEasyPopup.dismiss();
                showCopyDialog();
            }
        });
    }

    //弹出框
    private void initExportEasyPopup() {
        // Fixed width of 1000 px and no outside dismissal; its only close path in this code is
        // tvOk.
        exportEasyPopup = new EasyPopup(getActivity())
                .setContentView(R.layout.popup_export)
                .setWidth(1000)
                .setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(true)
                .createPopup();
        tvOk = (TextView) exportEasyPopup.getView(R.id.tvOk);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportEasyPopup.dismiss();
            }
        });
    }

    public void showRightEasyPopup(View view) {
        // A task that has not loaded or failed to load gives a toast instead of the menu, since
        // both flags below come from mTask.
        if (mTask == null) {
            HToast.showShort("任务加载失败");
            return;
        } else {
            // The copy flag can be null, so it is null-checked before comparing.
            initRightEasyPopup(mTask.getCan_gb_flag() > 0, mTask.getCopy_task_flag() != null && mTask.getCopy_task_flag() > 0);
        }
        taskOperaEasyPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void handleTaskDetail(TaskDetailAssiantResult baseResult) {
        // A null result is ignored without a message. A non-zero error code shows the server's
        // error text, and mTask keeps its previous value.
        if (baseResult != null) {
            if ((baseResult.getError_code() == 0)) {
                // Both branches have the same effect: mTask takes the returned task, and the
                // header is bound when it is non-null.
                if (baseResult.getHistory_tasks() != null && baseResult.getHistory_tasks().size() > 0) {
                    mTask = baseResult.getData();
                    if (mTask != null) {
                        bindHeadView(mTask);
                    }
                } else {
                    mTask = baseResult.getData();
                    if (mTask != null) {
                        Dispatched_tasks recentAppendTask = baseResult.getData();
                        if (recentAppendTask != null) {
                            bindHeadView(recentAppendTask);
                        }
                    }
                }

                if (getActivity() != null && mRecyclerView != null) {
                    // Posting with a 100 ms delay lets the newly bound header settle before the
                    // list scrolls back to the top.
                    handler.sendEmptyMessageDelayed(MSG_SCROLL_TO_TOP, 100);
                }

            } else {
                HToast.showShort(baseResult.getError_msg());
            }

        }
    }

    @Override
    public void handleTaskClose(BaseResult baseResult) {
        if (baseResult != null) {
            // On success the screen switches to the same closed state bindHeadView would set,
            // without reloading the task.
            if ((baseResult.getError_code() == 0)) {
                HToast.showShort("关闭任务成功");
                llBottomButtonLayout.setVisibility(View.VISIBLE);
                tvFun3.setEnabled(false);
                tvFun3.setVisibility(View.VISIBLE);
                tvFun3.setText("任务已关闭");
                tvFun3.setBackgroundResource(R.mipmap.bg_gray_big);
                tvFun2.setVisibility(View.GONE);
                tvFun1.setVisibility(View.GONE);
                ivGengduo.setVisibility(View.GONE);
            } else {
                HToast.showShort(baseResult.getError_msg());
            }
        } else {
            // A null result counts as a failed close.
            HToast.showShort("关闭任务失败");
        }

    }

    @Override
    public void handleTaskPrepare(BaseResult<PrepareCreateTaskEntity> baseResult) {

    }

    /**
     * 自动连接web长按复制方法
     * @param title
     * @param content
     */
    private void autoWebLinkAndCopy(TextView tvTitle,TextView tvContent, String title, String content) {
        // 任务标题长按复制
        tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Only non-empty text is copied. Returning false reports the long press as not
                // consumed.
                if (!TextUtils.isEmpty(title)) {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(title);
                    HToast.showShort("内容已复制到粘贴板");
                }
                return false;
            }
        });

        // 任务内容长按复制
        tvContent.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                // The description copies its own text and then raises mIsLongClick so the matching
                // ACTION_UP is swallowed below.
                if (!TextUtils.isEmpty(content)) {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(content);
                    HToast.showShort("内容已复制到粘贴板");
                }
                mIsLongClick = true;
                return false;
            }
        });

        tvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true on ACTION_UP after a long press keeps the release from reaching
                // the view, so a link under the finger does not open after copying.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    return mIsLongClick;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    mIsLongClick = false;
                }
                return false;
            }
        });


        // 自动生成超链接
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // When the view holds Spannable text, each existing URLSpan is replaced by a URLClickSpan
        // over the same range. The text is copied into a builder, stripped of all spans, and given
        // only the new click spans, so taps open the in-app page. Plain non-Spannable text is left
        // as it is.
        Spannable spannable;
        CharSequence text = tvContent.getText();
        if (text instanceof Spannable) {
            spannable = (Spannable) tvContent.getText();
            URLSpan[] urls = spannable.getSpans(0, tvContent.getText().length(), URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(tvContent.getText());
            style.clearSpans();// should clear old spans
            for (URLSpan url : urls) {
                URLClickSpan myURLSpan = new URLClickSpan(url.getURL());
                style.setSpan(myURLSpan, spannable.getSpanStart(url), spannable.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tvContent.setText(style);
        }
    }

    /**
     * Builds the chooser on first use and shows it each time. The cancel button, grid data and
     * click listener are then bound again on every opening.
     */
    private void showCopyDialog() {
        if (mCopyPopup == null) {
            mCopyPopup = new EasyPopup(mContext)
                    .setContentView(R.layout.popup_copy_task_selecter)
                    .setWidth(ScreenUtils.getScreenWidth(mContext))
                    .setFocusAndOutsideEnable(true)
                    .setBackgroundDimEnable(true)
                    .setDimColor(getResources().getColor(R.color.gray))
                    .createPopup();
        }
        mCopyPopup.showAtLocation(mTvCopy, Gravity.BOTTOM, 0, 0);

        TextView tvCancel = mCopyPopup.getView(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCopyPopup.dismiss();
            }
        });

        RecyclerView recyclerView = mCopyPopup.getView(R.id.recyclerView);
        if (mCopyAdapter == null) {
            mCopyAdapter = new CopyTypeAdapter(mContext);
        }
        // The same four types are loaded on every opening; see initTypeDatas.
        mCopyAdapter.replaceData(initTypeDatas());
        mCopyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCopyPopup.dismiss();
                // Items are AppConfig.TaskType values, and their key becomes the new task's type.
                AppConfig.TaskType taskType = (AppConfig.TaskType) adapter.getItem(position);
                beginCopy(taskType.getKey(), mTask);
            }
        });
        recyclerView.setAdapter(mCopyAdapter);
        // Four columns, so the four types fill one row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
    }

    /**
     * The list order is the order shown in the grid.
     */
    private List<AppConfig.TaskType> initTypeDatas() {
        List<AppConfig.TaskType> ret = new ArrayList<>();
        ret.add(AppConfig.TaskType.SHARE);
        ret.add(AppConfig.TaskType.COMMENT);
        ret.add(AppConfig.TaskType.ADD_LOVE);
        ret.add(AppConfig.TaskType.SEND_ARTICLE);
        return ret;
    }

    /**
     * Opens task creation with the chosen type and the whole current task as a serializable extra.
     */
    private void beginCopy(int taskType, Dispatched_tasks tasks) {
        ARouter.getInstance().build("/task/create_new_task")
                .withInt("type", taskType)
                .withSerializable("dispatched_tasks", tasks)
                .navigation(mContext);

    }



    /**
     * Link span for the description: opening its URL goes through the in-app web route instead of
     * the default URLSpan handling.
     */
    private class URLClickSpan extends ClickableSpan {
        private String mUrl;

        URLClickSpan(String url) {
            mUrl = url;
        }

        @Override
        public void onClick(View widget) {
            // Empty URLs do nothing. Otherwise the link opens with sharing enabled.
            if (!TextUtils.isEmpty(mUrl)) {
                ARouter.getInstance().build("/task/appWapActivity")
                        .withString("link", mUrl)
                        .withBoolean("isShare", true)
                        .navigation(mContext);
            }
        }
    }


}
