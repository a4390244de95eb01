/*
 * Shows one task's detail screen as a scrolling list. A header at the top holds the times, title,
 * description, score, links and attachments, and pages of mission feedback entries follow it, with
 * bottom buttons for manual or one-tap automatic processing. Data moves through the injected
 * presenter: initData and each refresh request missions, and a refresh response then requests the
 * task detail. The first successful detail binds the header once, and later results only redraw
 * the bottom buttons. Automatic processing walks a chain of popups (platform, then link choice or
 * content entry), and ends in either an account-based submission or a WeChat Moments share whose
 * outcome is reported back to the presenter. mTask, mAccount and mTaskType are set from the detail
 * result and shared by all of these steps, while event bus messages and onResume start a fresh
 * refresh.
 */
package com.obdedex.tsportapp.mvp.ui.taskdetail.fragment;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.AppConfig;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.di.component.DaggerLowestTaskDetailComponent;
import com.obdedex.tsportapp.di.module.CommonTaskDetailModule;
import com.obdedex.tsportapp.mvp.contract.CommonTaskDetailContract;
import com.obdedex.tsportapp.mvp.model.entity.TaskLinkEntity;
import com.obdedex.tsportapp.mvp.model.entity.param.AutoMissionParam;
import com.obdedex.tsportapp.mvp.model.entity.real.AutoWeiboEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.AutoWeixinMissionBeforeEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.real.MissionEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.TaskNeedBean;
import com.obdedex.tsportapp.mvp.model.entity.real.ThirdAccountEntity;
import com.obdedex.tsportapp.mvp.model.entity.realext.TaskDetailAssiantResult;
import com.obdedex.tsportapp.mvp.model.entity.setting.ThridAcountListBean;
import com.obdedex.tsportapp.mvp.model.entity.setting.WeiboAccountBean;
import com.obdedex.tsportapp.mvp.model.entity.setting.WeixinInfoBean;
import com.obdedex.tsportapp.mvp.model.event.AutoProcessSuccessEvent;
import com.obdedex.tsportapp.mvp.model.event.BindWeiXinSuccessEvent;
import com.obdedex.tsportapp.mvp.model.event.BindWeiboSuccessEvent;
import com.obdedex.tsportapp.mvp.model.event.TaskProcessEvent;
import com.obdedex.tsportapp.mvp.model.event.TaskRemindPushWinEvent;
import com.obdedex.tsportapp.mvp.model.event.UnBindWeiboSuccessEvent;
import com.obdedex.tsportapp.mvp.presenter.CommonTaskDetailPresenter;
import com.obdedex.tsportapp.mvp.tools.BindAcountUtil;
import com.obdedex.tsportapp.mvp.tools.FgColorUtil;
import com.obdedex.tsportapp.mvp.tools.ListUtil;
import com.obdedex.tsportapp.mvp.tools.TimeUtil;
import com.obdedex.tsportapp.mvp.tools.X5IntentUtils;
import com.obdedex.tsportapp.mvp.ui.task.adapter.TaskNeedAdapter;
import com.obdedex.tsportapp.mvp.ui.task.adapter.multiselect.MultiSelectAdapter;
import com.obdedex.tsportapp.mvp.ui.task.adapter.multiselect.OnItemClickLitener;
import com.obdedex.tsportapp.mvp.ui.task.adapter.multiselect.OnLinkClickLitener;
import com.obdedex.tsportapp.mvp.ui.task.adapter.multiselect.SingleSelectAdapter;
import com.obdedex.tsportapp.mvp.ui.taskdetail.adapter.AutoDealDialogAdapter;
import com.obdedex.tsportapp.mvp.ui.taskdetail.adapter.OpinionAttachmentAdapter;
import com.obdedex.tsportapp.mvp.ui.taskdetail.adapter.OpinionMissionAdapter;
import com.obdedex.tsportapp.mvp.ui.widget.X5WebView;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.ConfirmDialog;
import com.obdedex.tsportapp.mvp.ui.widget.dialog.WeiboAddContentDialog;
import com.obdedex.tsportapp.mvp.ui.widget.header.CustomerFrameHeader;
import com.obdedex.tsportapp.mvp.ui.widget.layoutmanager.FastScrollLinearLayoutManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;
import com.zyyoona7.lib.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * Serves as the presenter's view and also as the one click listener for the bottom buttons and the
 * popup buttons, which onClick tells apart by view id.
 */
public class TkDetailCommerFragment extends HBaseRecyclerViewFragment<CommonTaskDetailPresenter> implements CommonTaskDetailContract.View, View.OnClickListener {

    /**
     * Message code posted 100 ms after the header is first bound; the handler then scrolls the
     * list to its first item and makes the header root visible.
     */
    private static final int MSG_SCROLL_TO_TOP = 1000;
    private static final int WX_SHARE_FAIL = 0;
    private static final int WX_SHARE_SUCC = 1;

    /**
     * Only the task id goes into the arguments, under the key "tid" that initBundle reads back.
     * The Long is unboxed by putLong, so a null tid throws a NullPointerException here.
     */
    public static TkDetailCommerFragment newInstance(boolean fromOutApp, Long tid) {
        TkDetailCommerFragment fragment = new TkDetailCommerFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("tid", tid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module made from this fragment, so the injected
        // presenter calls back into this view's handle methods.
        DaggerLowestTaskDetailComponent.builder()
                .appComponent(appComponent)
                .commonTaskDetailModule(new CommonTaskDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(Object data) {

    }


    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_common_task_detail;
    }

    //顶部bar
    @BindView(R.id.ivBack)ImageView ivBack;
    @BindView(R.id.tvTitle)TextView tvTitle;
    @BindView(R.id.tvFeedBack)TextView tvFeedBack;
    @BindView(R.id.rlTitleLayout)
    RelativeLayout rlTitleLayout;

    //任务详情
    View headView;
    /**
     * These header views come from headview_lowest_detail, which initHeadView inflates and
     * searches by hand, because the header is added to the adapter rather than bound with the
     * fragment layout.
     */
    TextView tvTaskStartTime,tvTaskEndTime;

    RelativeLayout rlHeadRoot;

    //中部任务title和描述
    CardView cvContent;
    TextView tvTaskTitle, tvTaskDesShort, tvTaskDesLong;
    /**
     * ivImportanceTag is shown only when star_flag is 1; tvTaskTypeTag holds the icon chosen by
     * getTypeIcon from mTaskType.
     */
    ImageView ivImportanceTag, tvTaskTypeTag;//显示的图标
    ImageView ivLookAll;//查看全文的图标
    //任务要求和链接列表
    TextView tvNeedCount, tvScore,tvScoreUnit, tvMaxScore;
    LinearLayout llMiddle;//任务链接和附件的根布局
    RelativeLayout rlLink;//链接的根布局

    RecyclerView rvTaskLink;
    /**
     * Created in initData and reused by bindHeadView, which replaces its data with the converted
     * task targets before attaching it to rvTaskLink.
     */
    private TaskNeedAdapter taskLinkAdapter;
    RelativeLayout rlAttach;//附件的根布局
    RecyclerView rvTaskAttach;
    View vShowTopLinkMargin;
    RelativeLayout rlTaskFeedback;//是否有评论的根布局

    //底部处理任务或查看反馈
    @BindView(R.id.llBottomButtonLayout)LinearLayout llBottomButtonLayout;
    @BindView(R.id.tvStatus) TextView tvTaskStatus;
    @BindView(R.id.tvProcessTask)TextView mTvHandleDeal;
    @BindView(R.id.tvAutoProcessTask)TextView tvAutoProcessTask;

    //
    TextView mTvTaskReqirementLabel;

    /**
     * Stays 0 until initBundle reads the argument. It is sent with every missions and detail
     * request and compared with the task id of push events.
     */
    Long mTid=0L;
    /**
     * Shared by both description views: the long-click listener sets it, the next ACTION_DOWN
     * clears it, and ACTION_UP returns it so the release after a long press is consumed.
     */
    private boolean mIsLongClick = false;


    /**
     * Stays COMMENT until the first detail result maps the server type through initTaskType. It
     * selects the type icon, the bottom button set, the content hint and whether a like is
     * submitted directly.
     */
    AppConfig.TaskType mTaskType = AppConfig.TaskType.COMMENT;
    /**
     * Null until the first successful detail response, then replaced by each later one. The
     * feedback button, initPlats, the platform flows and the content dialog all read it, so they
     * rely on the detail having loaded.
     */
    private Dispatched_tasks mTask;
    /**
     * Set after the first header bind, so later detail responses only redraw the bottom buttons.
     * It also gates the automatic refresh in onResume.
     */
    private boolean mIsDetailBinded = false;

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            mTid = bundle.getLong("tid", 0L);
        }
    }




    @Override
    protected void initWidget(Bundle savedInstanceState) {
        // Runs the title bar, header and footer setup in that order. initHeadView adds the header
        // to mAdapter, which makes the header adapter position 0 for the scroll listener below.
        super.initWidget(savedInstanceState);
        initTitleBar();
        initHeadView();
        initFootView();

        // Fades the title bar while the header is at the top and makes it solid once the header
        // scrolls away. Any position above 0 means the header has left the screen.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast assumes the manager returned by getLayoutManager is a
                // LinearLayoutManager; otherwise it throws on the first scroll.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                // Header fully scrolled off: white background, dark title and feedback text, dark
                // back icon and full opacity.
                if (position > 0) {
                    //位置不为0的时候设置背景颜色,可以根据需求加载不同的颜色
                    rlTitleLayout.setBackgroundColor(getResources().getColor(R.color.white));
                    tvTitle.setTextColor(getResources().getColor(R.color.feige_black_standard));
                    tvFeedBack.setTextColor(getResources().getColor(R.color.feige_black_standard));
                    ivBack.setImageResource(R.mipmap.ic_back);
                    rlTitleLayout.setAlpha(1.0f);
                } else {
                    // Header still first: starts from the dark primary colour with white text and
                    // icons, then sets alpha from how far the header has moved up.
                    rlTitleLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                    tvFeedBack.setTextColor(getResources().getColor(R.color.white));
                    ivBack.setImageResource(R.mipmap.ic_back_white);
                    //获取显示的头部布局
                    View firstVisiableChildView = linearLayoutManager.findViewByPosition(position);
                    //获取该布局的顶部位置
                    int itemHeight = firstVisiableChildView != null ? firstVisiableChildView.getTop() : 0;
                    //手机屏幕大概能滑动的距离
                    int scrollHeight = 2 * rlTitleLayout.getHeight();

                    int top = Math.abs(itemHeight);
                    // Past the fade distance the bar switches to the same opaque white style used
                    // when the header is gone, so there is no jump when position becomes 1.
                    if (top > scrollHeight) {
                        //当头部距离顶部高度大于设定的值时,显示默认的颜色，不设置透明度
                        rlTitleLayout.setBackgroundColor(getResources().getColor(R.color.white));
                        tvTitle.setTextColor(getResources().getColor(R.color.feige_black_standard));
                        tvFeedBack.setTextColor(getResources().getColor(R.color.feige_black_standard));
                        ivBack.setImageResource(R.mipmap.ic_back);
                        rlTitleLayout.setAlpha(1.0f);
                    } else {
                        // A zero bar height (before layout) would make the float division yield
                        // NaN, so that case is skipped. Offsets of 10 px or less count as resting
                        // and keep alpha at 1.
                        if (scrollHeight != 0 && top > 10) {
                            //当头部的距离小于定值时,显示渐变颜色,逐渐变大则透明度变小,顶部高度不变
                            rlTitleLayout.setAlpha((float) 1 - ((float) top / scrollHeight));
                        } else {
                            //当top较小时,将透明度设置为初始值,也是为了在初始状态下也会显示默认的颜色
                            rlTitleLayout.setAlpha(1.0f);
                        }
                    }
                }
            }
        });

        // Replaces the refresh header with a CustomerFrameHeader coloured refresh_header_color1.
        CustomerFrameHeader customerFrameHeader = new CustomerFrameHeader(mContext);
        customerFrameHeader.setPrimaryColor(getResources().getColor(R.color.refresh_header_color1));
        mRefreshLayout.setRefreshHeader(customerFrameHeader);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Creates the link adapter before the first request, because bindHeadView uses it once the
        // detail arrives. The first page is 0 with 10 entries per page.
        super.initData(savedInstanceState);
        taskLinkAdapter = new TaskNeedAdapter(1);
        missionEntityList = new ArrayList<>();
        mPage = 0;
        // The response arrives in handleGetMyTaskMissions. On a refresh response, that method also
        // requests the task detail.
        mPresenter.getMyTaskMissions(mContext, mTid, mPage, 10);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);

        // Requests the page in mPage, which comes from the base class. The reply is appended when
        // isRefresh is false.
        mPresenter.getMyTaskMissions(mContext, mTid, mPage, 10);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);

        // Resets to page 0. The event subscribers also call this directly, so each of them reloads
        // missions and then the task detail.
        mPage = 0;
        mPresenter.getMyTaskMissions(mContext, mTid, mPage, 10);

    }

    @Override
    public void showLoading() { }

    @Override
    public void hideLoading() {
        // isRefresh, inherited from the base class, picks whether the pull-to-refresh or the
        // load-more animation is finished.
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

    @Override public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() { }

    /**
     * Starts in the style used while the header is visible (white back icon and title), matching
     * the scroll listener's position-0 colours.
     */
    private void initTitleBar() {
        rlTitleLayout.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.mipmap.ic_back_white);
        tvTitle.setText("任务详情");
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // Opens the feedback route with the task id, enabled flag and time status. Because it
        // reads mTask, it depends on a detail result having arrived first.
        tvFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/task/task_county_feedback")
                        .withLong("taskId",mTid)
                        .withInt("enabled",mTask.getEnabled())
                        .withInt("timeStatus",mTask.getTime_status())
                        .withString("from","commonContact")
                        .navigation(mContext);
            }
        });
    }

    private void initHeadView() {
        // Inflated without a parent because the header is handed to the adapter below instead of
        // being attached to a view group.
        headView = LayoutInflater.from(mContext).inflate(R.layout.headview_lowest_detail, null);
        rlHeadRoot = headView.findViewById(R.id.rlHeadRoot);
        tvTaskStartTime = headView.findViewById(R.id.tvTaskStartTime);
        tvTaskEndTime = headView.findViewById(R.id.tvTaskEndTime);
        cvContent = headView.findViewById(R.id.cvContent);
        tvTaskTitle = headView.findViewById(R.id.tvTaskTitle);
        ivImportanceTag = headView.findViewById(R.id.ivImportanceTag);
        tvTaskTypeTag = headView.findViewById(R.id.tvTaskTypeTag);
        tvTaskDesShort = headView.findViewById(R.id.tvTaskDesShort);
        ivLookAll = headView.findViewById(R.id.ivLookAll);
        tvTaskDesLong = headView.findViewById(R.id.tvTaskDesLong);
        mTvTaskReqirementLabel = headView.findViewById(R.id.tvNeedCount_title);
        tvNeedCount = headView.findViewById(R.id.tvNeedCount);
        tvScore = headView.findViewById(R.id.tvScore);
        tvScoreUnit = headView.findViewById(R.id.tvScoreUnit);
        tvMaxScore = headView.findViewById(R.id.tvMaxScore);
        llMiddle = headView.findViewById(R.id.llMiddle);
        rlLink = headView.findViewById(R.id.rlLink);
        rvTaskLink = headView.findViewById(R.id.rvTaskLink);
        rlAttach = headView.findViewById(R.id.rlAttach);
        rvTaskAttach = headView.findViewById(R.id.rvTaskAttach);
        vShowTopLinkMargin = headView.findViewById(R.id.vShowTopLinkMargin);
        rlTaskFeedback = headView.findViewById(R.id.rlTaskFeedback);

        // Expanding swaps the collapsed short description for the full long one and hides the
        // icon. Nothing in this class collapses it again.
        ivLookAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivLookAll.setVisibility(View.GONE);
                tvTaskDesShort.setVisibility(View.GONE);
                tvTaskDesLong.setVisibility(View.VISIBLE);
            }
        });
        // Adding the header to the adapter makes it scroll with the mission list and occupy
        // position 0.
        mAdapter.addHeaderView(headView);
        // Sets the requirement label once from the current role, while the header is built.
        updateLabelByRole();
    }

    /**
     * 说明  初始化尾部View
     */
    View footView;

    /**
     * Only inflated here; handleGetMyTaskMissions attaches it as the adapter footer the first time
     * a response arrives.
     */
    private void initFootView() {
        footView = LayoutInflater.from(mContext).inflate(R.layout.foot_bottom_white_view, null);
    }


    /**
     * Does nothing for a null task. handleTaskDetail calls it only for the first successful
     * detail, so changing the task later does not rebind these views.
     */
    private void bindHeadView(Dispatched_tasks task) {
        if (task != null) {
            tvTaskStartTime.setText(TimeUtil.getInstance().formatString(task.getStart_time()));
            tvTaskEndTime.setText(TimeUtil.getInstance().formatString(task.getEnd_time()));
            tvTaskTitle.setText(task.getTitle());
            tvTaskTypeTag.setImageResource(getTypeIcon());
            // Only a star_flag of exactly 1 shows the importance icon; any other value hides it.
            if (task.getStar_flag() == 1) {
                ivImportanceTag.setVisibility(View.VISIBLE);
            } else {
                ivImportanceTag.setVisibility(View.GONE);
            }

            // With no description, both the short and long views are hidden.
            if (TextUtils.isEmpty(task.getDescription())) {//没有描述则不显示描述
                tvTaskDesShort.setVisibility(View.GONE);
                tvTaskDesLong.setVisibility(View.GONE);
            } else {
                tvTaskDesShort.setVisibility(View.VISIBLE);
                tvTaskDesShort.setText(task.getDescription());
                tvTaskDesLong.setText(task.getDescription());
                // Nine or more reported lines are cut to 8 with an ellipsis, and the look-all icon
                // is shown. Shorter text stays fully in the short view, and the long view stays
                // hidden in both cases.
                if (tvTaskDesShort.getLineCount() >= 9) {//如果行数太多就收起来
                    tvTaskDesShort.setMaxLines(8);
                    tvTaskDesShort.setEllipsize(TextUtils.TruncateAt.END);
                    ivLookAll.setVisibility(View.VISIBLE);
                    tvTaskDesLong.setVisibility(View.GONE);
                } else {//描述没那么多则全部显示
                    tvTaskDesLong.setVisibility(View.GONE);
                }
            }

            tvNeedCount.setText("" + task.getMin_member_amount());
            // With a non-zero max_member_score, the per-mission score, its unit and a cap are
            // shown. For example, 2 per mission capped at 10 shows "2" and "≤10". A null or zero
            // cap shows the total score and hides the unit.
            if (task.getMax_member_score() != null && task.getMax_member_score() != 0) {
                tvScore.setText("" + task.getPer_mission_score());
                tvScoreUnit.setVisibility(View.VISIBLE);
                tvMaxScore.setText("≤" + task.getMax_member_score());
            } else {
                tvScore.setText("" + task.getScore());
                tvScoreUnit.setVisibility(View.GONE);
                tvMaxScore.setText("");
            }

            // Each non-null target becomes a TaskNeedBean whose empty or null fields turn into "",
            // with the app name as its title. Null entries are skipped.
            if (task.getTargets() != null && task.getTargets().size() > 0) {//链接不为空的时候显示中部
                llMiddle.setVisibility(View.VISIBLE);
                rlLink.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                rvTaskLink.setLayoutManager(linearLayoutManager);

                List<TaskNeedBean> targetBeans = new ArrayList<>();
                for (TaskLinkEntity targetsBean : task.getTargets()) {
                    if (targetsBean != null) {
                        TaskNeedBean taskNeedBean = new TaskNeedBean();
                        taskNeedBean.setFollowObject(TextUtils.isEmpty(targetsBean.getContent_1()) ? "" : targetsBean.getContent_1());
                        taskNeedBean.setReplyObject(TextUtils.isEmpty(targetsBean.getContent_2()) ? "" : targetsBean.getContent_2());
                        taskNeedBean.setLink(TextUtils.isEmpty(targetsBean.getUrl()) ? "" : targetsBean.getUrl());
                        taskNeedBean.setTkTitle(getString(R.string.app_name));
                        targetBeans.add(taskNeedBean);
                    }
                }
                // The shared adapter's data is replaced and then set on rvTaskLink, so rebinding
                // shows only the current targets.
                taskLinkAdapter.replaceData(targetBeans);
                rvTaskLink.setAdapter(taskLinkAdapter);
            } else {
                rlLink.setVisibility(View.GONE);
            }

            if (task.getFiles() != null && task.getFiles().size() > 0) {//附件不为空的时候显示中部
                llMiddle.setVisibility(View.VISIBLE);
                rlAttach.setVisibility(View.VISIBLE);
                // The spacer between the link and attachment lists appears only when both lists
                // are visible.
                if (rlLink.getVisibility() == View.VISIBLE) {//链接列表和附件列表都显示了才显示上下距离
                    vShowTopLinkMargin.setVisibility(View.VISIBLE);
                } else {
                    vShowTopLinkMargin.setVisibility(View.GONE);
                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                rvTaskAttach.setLayoutManager(linearLayoutManager);

                OpinionAttachmentAdapter attachmentAdapter = new OpinionAttachmentAdapter(R.layout.recycle_item_opinion_attachment, mTask.getFiles());
                rvTaskAttach.setAdapter(attachmentAdapter);

            } else {
                rlAttach.setVisibility(View.GONE);
            }

            // Both description views get the same copy and link behaviour, so it works whichever
            // of them is showing. The title listener is simply set twice with the same text.
            autoWebLinkAndCopy(tvTaskTitle, tvTaskDesShort, task.getTitle(), task.getDescription());
            autoWebLinkAndCopy(tvTaskTitle, tvTaskDesLong, task.getTitle(), task.getDescription());
        }
    }

    /**
     * Maps mTaskType to a tag icon; the comment icon is both the default and the COMMENT case.
     */
    private int getTypeIcon() {
        int resId = R.mipmap.ic_comment_tag;
        switch (mTaskType) {
            case ADD_LOVE://点赞
                resId = R.mipmap.ic_zan_tag;
                break;
            case SHARE://转发
                resId = R.mipmap.ic_transmit_tag;
                break;
            case COMMENT://评论
                resId = R.mipmap.ic_comment_tag;
                break;
            case SEND_ARTICLE://原创文章
                resId = R.mipmap.ic_publish_tag;
                break;
        }
        return resId;
    }

    private void showBottomBtns(Dispatched_tasks dispatched_tasks) {
        // Both action buttons start hidden on every call, so each branch below only turns on what
        // it needs.
        mTvHandleDeal.setVisibility(View.GONE);
        tvAutoProcessTask.setVisibility(View.GONE);
        // enabled 0 means closed: a grey, disabled status label is shown.
        if (dispatched_tasks.getEnabled() == 0) {//已经关闭
            llBottomButtonLayout.setVisibility(View.VISIBLE);
            tvTaskStatus.setVisibility(View.VISIBLE);
            tvTaskStatus.setText("任务已关闭");
            tvTaskStatus.setEnabled(false);
            tvTaskStatus.setBackgroundResource(R.drawable.bg_tk_deal_gray_style);
        } else {//没有关闭
            // time_status 2 means ended and 0 means not started, and both show a grey label. Any
            // other value counts as running.
            if (dispatched_tasks.getTime_status() == 2) {//已经结束，灰色的
                llBottomButtonLayout.setVisibility(View.VISIBLE);
                tvTaskStatus.setVisibility(View.VISIBLE);
                tvTaskStatus.setText("任务已结束");
                tvTaskStatus.setBackgroundResource(R.drawable.bg_tk_deal_gray_style);
            } else if (dispatched_tasks.getTime_status() == 0) {//任务没开始，灰色的
                llBottomButtonLayout.setVisibility(View.VISIBLE);
                tvTaskStatus.setVisibility(View.VISIBLE);
                tvTaskStatus.setText("任务未开始");
                tvTaskStatus.setEnabled(false);
                tvTaskStatus.setBackgroundResource(R.drawable.bg_tk_deal_gray_style);
            } else {//任务没结束没关闭
                // A running task shows the action buttons only when can_cl_flag is positive;
                // otherwise the whole bottom bar is hidden.
                if (dispatched_tasks.getCan_cl_flag() > 0) {//显示处理任务

                    showExecteTaskBtns(dispatched_tasks);
                } else {
                    llBottomButtonLayout.setVisibility(View.GONE);
                }
            }

            // The feedback button follows can_ckfk_flag, but only in this open-task branch. For a
            // closed task it keeps whatever visibility it had before.
            tvFeedBack.setVisibility(mTask.getCan_ckfk_flag()>0?View.VISIBLE:View.GONE);
        }
    }

    private void showExecteTaskBtns(Dispatched_tasks dispatched_tasks) {
        llBottomButtonLayout.setVisibility(View.VISIBLE);
        tvTaskStatus.setVisibility(View.GONE);
        // Original-article tasks always show both buttons. Other types show the one-tap button
        // only when at least one of the four auto target lists has entries.
        if (mTaskType == AppConfig.TaskType.SEND_ARTICLE) {//发布原创显示处理任务和一键处理两个按钮
            mTvHandleDeal.setVisibility(View.VISIBLE);
            tvAutoProcessTask.setVisibility(View.VISIBLE);
        } else {
            //没有自动处理的任务链接时只显示一个按钮
            if (ListUtil.isEmpty(dispatched_tasks.getAuto_mission_weibo_targets()) && ListUtil.isEmpty(dispatched_tasks.getAuto_mission_weixin_targets())
                    && ListUtil.isEmpty(dispatched_tasks.getAuto_mission_ifeng_targets()) && ListUtil.isEmpty(dispatched_tasks.getAuto_mission_toutiao_targets())) {
                mTvHandleDeal.setVisibility(View.VISIBLE);
                tvAutoProcessTask.setVisibility(View.GONE);
            } else {//处理任务和一键处理两个按钮都显示
                mTvHandleDeal.setVisibility(View.VISIBLE);
                tvAutoProcessTask.setVisibility(View.VISIBLE);
            }
        }

        // Both buttons route to onClick, which tells them apart by id.
        mTvHandleDeal.setOnClickListener(this);
        tvAutoProcessTask.setOnClickListener(this);
    }


    @Override
    public void handleTaskDetail(TaskDetailAssiantResult baseResult) {
        // Failed or null results are ignored and leave the current screen as it is.
        if (null != baseResult && baseResult.isSuccess()) {
            // The account info returned with the detail is kept for initPlats, which matches
            // platforms to bound accounts.
            mAccount = baseResult.getUser();
            mTask = baseResult.getData();
            // The first successful detail sets the type and binds the header and buttons once.
            // Later responses, such as after processing, only refresh the bottom buttons.
            if (mTask != null && !mIsDetailBinded) {
                mTaskType = initTaskType(mTask.getType());
                bindHeadView(mTask);
                showBottomBtns(mTask);

                if (getActivity() != null && mRecyclerView != null) {
                    // The scroll to the top is delayed 100 ms and only sent while the fragment is
                    // attached and the list exists.
                    handler.sendEmptyMessageDelayed(MSG_SCROLL_TO_TOP, 100);
                }
                mIsDetailBinded = true;
            } else if (mTask != null) {
                showBottomBtns(mTask);
            }
        }
    }

    private AppConfig.TaskType initTaskType(int type) {
        // Server type 0 is comment, 1 is share, 2 is original article and 3 is like. Any other
        // value falls back to COMMENT.
        AppConfig.TaskType t=AppConfig.TaskType.COMMENT;
        switch (type) {
            case 0://评论
                t= AppConfig.TaskType.COMMENT;
                break;
            case 1://转发
                t= AppConfig.TaskType.SHARE;
                break;
            case 2://发布原创
                t= AppConfig.TaskType.SEND_ARTICLE;
                break;
            case 3://点赞
                t=AppConfig.TaskType.ADD_LOVE;
                break;
        }

        return t;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment.
     * Messages are ignored once getActivity is null, for example after the fragment is detached.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SCROLL_TO_TOP:
                    if (getActivity() != null) {
                        mRecyclerView.smoothScrollToPosition(0);
                        rlHeadRoot.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    private List<MissionEntity> missionEntityList;

    @Override
    public void handleGetMyTaskMissions(BaseResult<List<MissionEntity>> baseResult) {
        // On a refresh the list scrolls to the top and the task detail is requested. This is the
        // only place in the class that asks for the detail.
        if (isRefresh) {
            mRecyclerView.smoothScrollToPosition(0);
            mPresenter.taskDetail(mContext, mTid);
        }
        // A refresh with no data hides the feedback section, and a load-more with no data shows a
        // "no more data" toast. Non-empty data replaces the list on a refresh and is appended
        // otherwise.
        if (baseResult.isSuccess()) {
            List<MissionEntity> datas = baseResult.getData();
            if (null == datas || datas.size() == 0) {
                if (isRefresh) {
                    rlTaskFeedback.setVisibility(View.GONE);
                } else {
                    HToast.showShort(R.string.no_more_data);
                }
            } else {//返回列表有数据的情况
                if (isRefresh) {
                    rlTaskFeedback.setVisibility(View.VISIBLE);
                    mAdapter.replaceData(datas);
                } else {
                    mAdapter.addData(datas);
                }
            }
        }
        // The footer is added only while the adapter has none, so repeated responses do not stack
        // footers.
        if (mAdapter.getFooterLayoutCount() == 0) mAdapter.addFooterView(footView);
    }

    @Override
    public void handleAutoWeiboMission(BaseResult<AutoWeiboEntity> baseResult) {
        // Success shows the completion dialog, whose button triggers a refresh. A failure shows
        // the server's error message, or the network error string when the result or its message
        // is null.
        if (baseResult != null && baseResult.isSuccess()) {
            showAutoCompleteDialog();
        } else {
            HToast.showShort(baseResult == null || baseResult.getError_msg() == null ? getString(R.string.msg_net_error) : baseResult.getError_msg());
        }
        // Afterwards, any selections in the multi-link list are cleared, whatever the outcome.
        if (mMutiLinkAdapter != null) {
            updateWeiLink2Uncheck();//将链接更新为未选中
        }
    }

    //列表多选弹窗默认全未选中
    private void updateWeiLink2Uncheck() {
        // Clears the selected flag on the adapter's own link entities in place, leaving the list
        // and its order unchanged.
        List<TaskLinkEntity> datas = mMutiLinkAdapter.getData();
        if (datas != null && datas.size() != 0) {
            for (TaskLinkEntity data : datas) {
                if (data.isSelected()) {
                    data.setSelected(false);
                }
            }
        }
    }

    @Override
    public void handleAutoWeixinMissionBefore(BaseResult<AutoWeixinMissionBeforeEntity> baseResult) {
        // First step of the WeChat flow: the returned entity supplies the share image, url, title
        // and the job id reported afterwards. Any failure shows the server message or a default
        // one.
        if (baseResult.isSuccess() && baseResult.getData() != null) {
            shareWeixinCircle(baseResult.getData());
        } else {
            HToast.showShort(baseResult.getError_msg() == null ? "自动处理任务失败" : baseResult.getError_msg());
        }
    }

    @Override
    public void handleAutoWeixinMissionAfter(BaseResult baseResult, boolean shareSucc) {
        // shareSucc tells whether the share went through. A successful report after a cancelled
        // share only shows a cancel toast, and a failed report shows an auto-process failure
        // toast.
        if (baseResult.isSuccess()) {
            if (shareSucc) {
                showAutoCompleteDialog();
            } else {
                HToast.showShort("分享取消了");
            }
        } else {
            HToast.showShort("自动处理失败");
        }
    }


    //不添加分割线
    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new OpinionMissionAdapter(R.layout.recycle_item_opinion_attachment);
    }


    //中部任务内容/填写反馈/自动处理Pop/
    private X5IntentUtils adIntentUtils;
    // mini webview广告功能items
    private EasyPopup mMiniWebview;
    /**
     * Recreated on every showOthersMutiLinkDialog call. The confirm button reads its selected
     * links, and handleAutoWeiboMission clears them.
     */
    private MultiSelectAdapter mMutiLinkAdapter;
    private EasyPopup mMutilLinkSelectPop;

    /**
     * Holds the platform entries built by initPlats; it is created once and refilled each time the
     * platform popup opens.
     */
    AutoDealDialogAdapter mAutoDealAdapter;
    private EasyPopup mSelectPlatformPop;


    /**
     * Created together with mWxLinksPop. Its selected index, or -1, decides whether the WeChat
     * confirm button can proceed.
     */
    SingleSelectAdapter mSingleSelectAdapter;
    EasyPopup mWxLinksPop;

    private WeiboAddContentDialog weiboAddContentDialog;
    /**
     * Bound accounts from the latest detail response; null until then, in which case every
     * platform built by initPlats has no account.
     */
    private ThirdAccountEntity mAccount;

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        switch (vId) {
            // Manual processing opens the task processing route with the task id; the auto button
            // opens the platform picker.
            case R.id.tvProcessTask:
                ARouter.getInstance().build("/task/task_process")
                        .withLong("taskId", mTid).navigation(mContext);
                break;
            case R.id.tvAutoProcessTask:
                showSelectPlatDialog();
                break;
            case R.id.tvCloseWeb:
                if (mMiniWebview != null) {
                    mMiniWebview.dismiss();
                }
                break;
            // Going back closes the link list and, after 300 ms, shows the platform popup again at
            // the bottom.
            case R.id.tvOtherNo://链接列表选择框：上一步
                if (mMutilLinkSelectPop != null) {
                    mMutilLinkSelectPop.dismiss();
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSelectPlatformPop.showAtLocation(tvAutoProcessTask, Gravity.BOTTOM, 0, 0);
                    }
                }, 300);
                break;
            case R.id.tvOtherYes://链接列表选择框：确定
                // The tag is the platform bean stored by showOthersMutiLinkDialog, so the confirm
                // button knows which account and platform type to use.
                ThridAcountListBean tag = (ThridAcountListBean) view.getTag();
                if (mMutilLinkSelectPop != null) {
                    //处理选中
                    List<Long> selectIds = new ArrayList<>();
                    List<TaskLinkEntity> datas = mMutiLinkAdapter.getData();
                    if (null != datas && datas.size() > 0) {
                        for (TaskLinkEntity entity : datas) {
                            if (entity.isSelected()) {
                                selectIds.add(entity.getId());
                            }
                        }
                    }
                    // With nothing selected, a toast is shown and the popups stay open.
                    if (selectIds.size() == 0) {
                        HToast.showShort("请先选择链接");
                        break;
                    }

                    //根据任务类型分发逻辑
                    if (mTask.getType() != 3) {//转发、评论、发布原创都是先输入内容，然后提交
                        showAddWeiboContentDialog(mTid, tag.getWeibo().getId(), selectIds, BindAcountUtil.getIntTypeByName(tag.getType()));
                    } else {//点赞就直接提交了
                        autoWeiboMisstion(mTid, BindAcountUtil.getIntTypeByName(tag.getType()), tag.getWeibo().getId(), "", selectIds);
                    }
                    // Both the link list and the platform popup close after submitting or after
                    // opening the content dialog.
                    mMutilLinkSelectPop.dismiss();
                    mSelectPlatformPop.dismiss();
                }
                break;

            case R.id.tvWxNo://微信选择list弹窗
                mWxLinksPop.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSelectPlatformPop.showAtLocation(tvAutoProcessTask, Gravity.BOTTOM, 0, 0);
                    }
                }, 300);
                break;

            // Uses the single selected link's id as the target for the first WeChat step. An index
            // of -1 means nothing is chosen, and a toast is shown.
            case R.id.tvWxYes://微信选择list弹窗
                if (mWxLinksPop != null && mSingleSelectAdapter != null) {
                    int pos = mSingleSelectAdapter.getSelectId();
                    if (pos > -1) {
                        mPresenter.autoWeixinMissionBefore(mTask.getId(), mSingleSelectAdapter.getUrls().get(pos).getId());
                        mWxLinksPop.dismiss();
                        mSelectPlatformPop.dismiss();
                    } else {
                        HToast.showShort("请先选择链接");
                    }
                }
                break;
        }
    }

    //---------------提交发布接口-----------------------------

    private void autoWeiboMisstion(long task_id, int platType, long account_id, String content, List<Long> targetIds) {
        // Packs the task, platform type, account and chosen target ids into one parameter object.
        // Content is set only when non-empty, so like submissions leave it unset. The result
        // arrives in handleAutoWeiboMission.
        AutoMissionParam autoMissionParam = new AutoMissionParam();
        autoMissionParam.setTask_id(task_id);
        autoMissionParam.setType(platType);
        autoMissionParam.setAccount_id(account_id);
        if (!TextUtils.isEmpty(content)) {
            autoMissionParam.setContent(content);
        }
        autoMissionParam.setTargets(targetIds);

        mPresenter.sumbitAutoWeiboMission(autoMissionParam);
    }

    //---------公用处理的方法，不分任务---------------------------------------------------


    // -------初始化自动处理弹窗----------
    private void showSelectPlatDialog() {
        // The popup is built once and reused, but its list data and click handling are rebuilt on
        // every call.
        if (mSelectPlatformPop == null) {
            mSelectPlatformPop = new EasyPopup(mContext)
                    .setContentView(R.layout.popup_auto_process)
                    .setWidth(ScreenUtils.getScreenWidth(mContext))
                    // 设置点击外部消失
                    .setFocusAndOutsideEnable(true)
                    // 是否背景昏暗(默认透明)
                    .setBackgroundDimEnable(true)
                    .setDimColor(getResources().getColor(R.color.gray))
                    // 创建
                    .createPopup();
        }

        mSelectPlatformPop.showAtLocation(tvAutoProcessTask, Gravity.BOTTOM, 0, 0);
        TextView tvCancel = mSelectPlatformPop.getView(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectPlatformPop.dismiss();
            }
        });
        RecyclerView recyclerView = mSelectPlatformPop.getView(R.id.recyclerView);
        if (mAutoDealAdapter == null) {
            mAutoDealAdapter = new AutoDealDialogAdapter(mContext);
        }
        // The platform list is rebuilt from the current mTask and mAccount each time, so newly
        // bound accounts show up without recreating the popup.
        mAutoDealAdapter.replaceData(initPlats(mAccount));
        mAutoDealAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The "wx" entry goes through the WeChat share flow and every other type through
                // the account-based flow. The platform popup is dismissed in both cases.
                ThridAcountListBean item = (ThridAcountListBean) adapter.getItem(position);
                if (item != null) {
                    if ("wx".equals(item.getType())) {
                        go2WeixinLogic(item);
                    } else {
                        go2OthersLogic(item);
                    }
                    mSelectPlatformPop.dismiss();
                }
            }
        });
        recyclerView.setAdapter(mAutoDealAdapter);

        // One grid column per platform entry, with at least 1 because GridLayoutManager rejects a
        // span count below 1. For example, WeChat plus Weibo targets give 2 columns, and an
        // unloaded task gives an empty list and 1 column.
        int spanCount = 0;
        if (mAutoDealAdapter.getData() != null) {
            spanCount = mAutoDealAdapter.getData().size();
        }
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, Math.max(1, spanCount)));
    }

    private void go2WeixinLogic(ThridAcountListBean bean) {
        //先判断有没有安装微信，没有安装弹窗提示下载
        boolean isInstall= UMShareAPI.get(mContext).isInstall(getActivity(),SHARE_MEDIA.WEIXIN);
        if(!isInstall){
            showNoinstallWeixin();
            return;
        }
        WeixinInfoBean weixinToken = bean.getWeixin();
        // A bound WeChat account with auto targets either starts the first step with the first
        // target, when the bean reports a single link, or opens the link picker. With no WeChat
        // account, the bind prompt is shown with status 0.
        if (null != weixinToken) {//分享到微信
            if (null != mTask.getAuto_mission_weixin_targets() && mTask.getAuto_mission_weixin_targets().size() > 0) {
                if (bean.isSingleLink()) {
                    mPresenter.autoWeixinMissionBefore(mTask.getId(), mTask.getAuto_mission_weixin_targets().get(0).getId());
                } else {//多个链接，弹出选择框
                    showWeChatMutiLinkDialog(bean.getTaskIntroUrls());
                }
            }
        } else {//微信未绑定
            showUnbindRemindDialog(bean.getType(), 0);
        }
    }

    private void showUnbindRemindDialog(String platformType, int bindStatus) {
        // Builds a message that puts the platform's Chinese name in a font tag with the orange
        // text colour, followed by text for binding in progress (-1), unbound (0) or bound (1).
        ConfirmDialog cfDialog = new ConfirmDialog(mContext);
        String msg = null;

        switch (bindStatus) {
            case -1:
                msg = "<font color='" + FgColorUtil.getStringColorByRes(mContext, R.color.feige_orange_txt) + "'>" + BindAcountUtil.getChineseName(mContext, platformType) + "</font>正在绑定中，请稍后进行处理";
                break;
            case 0:
                msg = "<font color='" + FgColorUtil.getStringColorByRes(mContext, R.color.feige_orange_txt) + "'>" + BindAcountUtil.getChineseName(mContext, platformType) + "</font>未绑定,请前往绑定";//未绑定
                break;
            case 1:
                msg = "<font color='" + FgColorUtil.getStringColorByRes(mContext, R.color.feige_orange_txt) + "'>" + BindAcountUtil.getChineseName(mContext, platformType) + "</font>已绑定，请继续处理任务";
                break;
        }
        // Status -1 uses the go-see and cancel resource labels, and other statuses use fixed
        // go-bind and cancel labels. Either confirm button closes the dialog and opens the bind
        // list.
        if (bindStatus == -1) {
            cfDialog.setDigViewTxt(null, msg, getResources().getString(R.string.dialog_yes_text_go2_see), getResources().getString(R.string.dialog_no_text_cancel));
            cfDialog.setActionBtnClickListener(new ConfirmDialog.OnActionBtnClickListener() {
                @Override
                public void onSure() {
                    cfDialog.dismiss();
                    skip2BindList();
                }

                @Override
                public void onCancel() {
                    cfDialog.dismiss();
                }
            });
        } else {
            cfDialog.setDigViewTxt(null, msg, "前往绑定", "取消");
            cfDialog.setActionBtnClickListener(new ConfirmDialog.OnActionBtnClickListener() {
                @Override
                public void onSure() {
                    cfDialog.dismiss();
                    skip2BindList();
                }

                @Override
                public void onCancel() {
                    cfDialog.dismiss();
                }
            });
        }


        cfDialog.show();
    }

    private void showNoinstallWeixin() {
        // One-button dialog telling the user to install the WeChat client; the button only closes
        // it.
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.setDigShowOneBtn("", "您还没安装微信客户端，请前往商店安装", "知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    private void skip2BindList() {
        // Opens the account binding list route; the bind and unbind events it may lead to refresh
        // this screen.
        ARouter.getInstance().build("/setting/bindList").navigation(mContext);
    }


    private void go2OthersLogic(ThridAcountListBean bean) {
        if (null != bean) {
            WeiboAccountBean weiboToken = bean.getWeibo();
            // An account flag other than 0 or -1 counts as usable. Otherwise the bind prompt shows
            // that flag, or 0 when there is no account at all.
            if (weiboToken != null && weiboToken.getFlag() != 0 && weiboToken.getFlag() != -1) {
                if (bean.isSingleLink()) {
                    //弹出评论转发点赞的对话框，确定发布
                    List<Long> targetIdList = new ArrayList<>();
                    // The single-link case targets the first intro url's id. With no urls the
                    // target list stays empty.
                    if (null != bean.getTaskIntroUrls() && bean.getTaskIntroUrls().size() > 0) {
                        targetIdList.add(bean.getTaskIntroUrls().get(0).getId());
                    }

                    // Like tasks submit at once with empty content; comment, share and article
                    // tasks open the content dialog first.
                    if (mTaskType == AppConfig.TaskType.ADD_LOVE) {//点赞任务
                        autoWeiboMisstion(mTask.getId(), BindAcountUtil.getIntTypeByName(bean.getType()), bean.getWeibo().getId(), "", targetIdList);
                    } else {//评论、转发，需要输入文本内容
                        showAddWeiboContentDialog(mTask.getId(), bean.getWeibo().getId(), targetIdList, BindAcountUtil.getIntTypeByName(bean.getType()));
                    }
                } else {
                    //链接选择框，评论、转发
                    showOthersMutiLinkDialog(bean);
                }
            } else {
                showUnbindRemindDialog(bean.getType(), weiboToken != null ? weiboToken.getFlag() : 0);
            }
        }
    }

    /**
     * Returns an empty list while mTask is null. Otherwise it adds one entry per auto target list
     * that is non-null, even if that list is empty, in the order wx, sina, qq and toutiao.
     */
    private List<ThridAcountListBean> initPlats(ThirdAccountEntity thirdAccountEntity) {
        List<ThridAcountListBean> ret;
        if (null == mTask) {
            ret = new ArrayList<>();
        } else {
            ret = new ArrayList<>();
            if (mTask.getAuto_mission_weixin_targets() != null) {
                ThridAcountListBean weixinBean = new ThridAcountListBean("wx");
                // The WeChat entry carries the account's weixin info. The other entries carry the
                // first account of their matching list, or null when there is none.
                weixinBean.setWeixin(thirdAccountEntity != null ? thirdAccountEntity.getWeixin_info() : null);
                weixinBean.setTaskIntroUrls(mTask.getAuto_mission_weixin_targets());
                ret.add(weixinBean);
            }

            if (mTask.getAuto_mission_weibo_targets() != null) {
                ThridAcountListBean weiboBean = new ThridAcountListBean("sina");
                WeiboAccountBean otherBean = null;
                if (thirdAccountEntity != null && thirdAccountEntity.getWeibo_accounts() != null && thirdAccountEntity.getWeibo_accounts().size() > 0) {
                    otherBean = thirdAccountEntity.getWeibo_accounts().get(0);
                }
                weiboBean.setWeibo(otherBean);
                weiboBean.setTaskIntroUrls(mTask.getAuto_mission_weibo_targets());
                ret.add(weiboBean);
            }

            if (mTask.getAuto_mission_ifeng_targets() != null) {
                // The ifeng targets are listed under the type string "qq", and that string is what
                // BindAcountUtil receives later.
                ThridAcountListBean qqBean = new ThridAcountListBean("qq");
                WeiboAccountBean otherBean = null;
                if (thirdAccountEntity != null && thirdAccountEntity.getIfeng_accounts() != null && thirdAccountEntity.getIfeng_accounts().size() > 0) {
                    otherBean = thirdAccountEntity.getIfeng_accounts().get(0);
                }
                qqBean.setWeibo(otherBean);
                qqBean.setTaskIntroUrls(mTask.getAuto_mission_ifeng_targets());
                ret.add(qqBean);
            }


            if (mTask.getAuto_mission_toutiao_targets() != null) {
                ThridAcountListBean ttBean = new ThridAcountListBean("toutiao");
                WeiboAccountBean otherBean = null;
                if (thirdAccountEntity != null && thirdAccountEntity.getToutiao_accounts() != null && thirdAccountEntity.getToutiao_accounts().size() > 0) {
                    otherBean = thirdAccountEntity.getToutiao_accounts().get(0);
                }
                ttBean.setWeibo(otherBean);
                ttBean.setTaskIntroUrls(mTask.getAuto_mission_toutiao_targets());
                ret.add(ttBean);
            }
        }
        return ret;
    }


    private void showOthersMutiLinkDialog(ThridAcountListBean thridAcountListBean) {
        // The popup is built once, but the confirm tag and adapter are set again on each call, so
        // a reopened list reflects the chosen platform.
        if (mMutilLinkSelectPop == null) {
            mMutilLinkSelectPop = new EasyPopup(mContext)
                    .setContentView(R.layout.popup_weibo_auto_more_link)
                    .setWidth(ScreenUtils.getScreenWidth(mContext))
                    // 设置点击外部消失
                    .setFocusAndOutsideEnable(true)
                    // 是否背景昏暗(默认透明)
                    .setBackgroundDimEnable(true)
                    .setAnimationStyle(R.style.bottom_in_anim)
                    .setDimColor(getResources().getColor(R.color.feige_gray_dark))
                    .createPopup();
        }
        mMutilLinkSelectPop.showAtLocation(tvAutoProcessTask, Gravity.BOTTOM, 0, 0);

        RecyclerView rvWeiboLink = mMutilLinkSelectPop.getView(R.id.rvWeiboLink);
        TextView tvNo = mMutilLinkSelectPop.getView(R.id.tvOtherNo);
        TextView tvYes = mMutilLinkSelectPop.getView(R.id.tvOtherYes);
        tvNo.setOnClickListener(this);
        tvYes.setOnClickListener(this);
        tvYes.setTag(thridAcountListBean);

        rvWeiboLink.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvWeiboLink.setLayoutManager(linearLayoutManager);

        // A fresh adapter over the bean's intro urls starts each opening with the selection state
        // those entities currently carry.
        mMutiLinkAdapter = new MultiSelectAdapter(mContext, thridAcountListBean.getTaskIntroUrls());
        rvWeiboLink.setAdapter(mMutiLinkAdapter);
        // Tapping an item previews its url in the mini web popup; the confirm button reads the
        // selection.
        mMutiLinkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TaskLinkEntity entity = (TaskLinkEntity) adapter.getItem(position);
                if (null != entity) {
                    openWebLink(entity.getUrl());
                }
            }
        });
    }

    private void showWeChatMutiLinkDialog(List<TaskLinkEntity> links) {
        // The popup and the single-select adapter are created together, only on the first call.
        if (mWxLinksPop == null) {
            mWxLinksPop = new EasyPopup(mContext)
                    .setContentView(R.layout.popup_weixin_auto_more_link)
                    .setWidth(ScreenUtils.getScreenWidth(mContext))
                    // 设置点击外部消失
                    .setFocusAndOutsideEnable(true)
                    // 是否背景昏暗(默认透明)
                    .setBackgroundDimEnable(false)
                    .setDimColor(getResources().getColor(R.color.feige_gray_standard))
                    .setAnimationStyle(R.style.bottom_in_anim)
                    .createPopup();

            mSingleSelectAdapter = new SingleSelectAdapter(getActivity(), links);
        }
        mWxLinksPop.showAtLocation(tvAutoProcessTask, Gravity.BOTTOM, 0, 0);
        RecyclerView rvWeixinLink = mWxLinksPop.getView(R.id.rvWeixinLink);
        TextView tvWeixinPre = mWxLinksPop.getView(R.id.tvWxNo);
        TextView tvWeixinSure = mWxLinksPop.getView(R.id.tvWxYes);
        tvWeixinPre.setOnClickListener(this);
        tvWeixinSure.setOnClickListener(this);

        rvWeixinLink.setHasFixedSize(true);
        LinearLayoutManager myLayoutManager = new LinearLayoutManager(getActivity());
        rvWeixinLink.setLayoutManager(myLayoutManager);
        rvWeixinLink.setAdapter(mSingleSelectAdapter);

        // 默认不选中
        mSingleSelectAdapter.setSelected(-1);
        mSingleSelectAdapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                mSingleSelectAdapter.setSelection(position);
            }
        });

        mSingleSelectAdapter.setOnLinkClickLitener(new OnLinkClickLitener() {
            @Override
            public void onLinkClick(View view, int position, String url) {
                openWebLink(url);
            }
        });
    }

    //评论、转发，需要输入内容的弹窗
    private void showAddWeiboContentDialog(long task_id, long account_id, List<Long> targetIds, int platformType) {
        // The content dialog is created once and reused. Its confirm listener is replaced on each
        // call, so the ids passed in this call are the ones submitted.
        if (weiboAddContentDialog == null) {
            weiboAddContentDialog = new WeiboAddContentDialog(mContext);
        }
        // The hint names the task type through mTaskType's string form and marks the input as
        // required.
        weiboAddContentDialog.getEtAutoContent().setHint("请输入" + mTaskType.toString() + "内容(必填)");
        weiboAddContentDialog.setActionBtnClickListener(new WeiboAddContentDialog.OnActionBtnClickListener() {
            @Override
            public void onSure() {
                // Share tasks (type 1) may submit with empty text. Comment and article tasks
                // require non-blank trimmed text and otherwise keep the dialog open with a toast.
                if (mTask.getType() == 1) {//转发不需要填写
                    weiboAddContentDialog.dismiss();
                    autoWeiboMisstion(task_id, platformType, account_id, weiboAddContentDialog.getEtAutoContent().getText().toString().trim(), targetIds);
                } else {//评论或原创
                    if (!TextUtils.isEmpty(weiboAddContentDialog.getEtAutoContent().getText().toString().trim())) {
                        weiboAddContentDialog.dismiss();
                        autoWeiboMisstion(task_id, platformType, account_id, weiboAddContentDialog.getEtAutoContent().getText().toString().trim(), targetIds);
                    } else {
                        HToast.showShort("内容不能为空");
                    }
                }
            }

            @Override
            public void onCancel() {
                weiboAddContentDialog.dismiss();
            }
        });
        // The field is cleared before showing, so text from an earlier submission never carries
        // over.
        weiboAddContentDialog.getEtAutoContent().setText("");
        weiboAddContentDialog.show();
    }

    private void openWebLink(String link) {
        // The web popup and the intent helper are created together once; later calls reuse both
        // and only load a new url.
        if (mMiniWebview == null) {
            mMiniWebview = new EasyPopup(mContext)
                    .setContentView(R.layout.popup_web_link)
                    .setWidth(ScreenUtils.getScreenWidth(mContext))
                    // 设置点击外部消失
                    .setFocusAndOutsideEnable(true)
                    .setAnimationStyle(R.style.bottom_in_anim)
                    .createPopup();
            adIntentUtils = new X5IntentUtils(getActivity());
        }
        mMiniWebview.showAtLocation(mTvHandleDeal, Gravity.BOTTOM, 0, 0);
        X5WebView x5WebView = mMiniWebview.getView(R.id.x5WebView);
        ProgressBar pbProgress = mMiniWebview.getView(R.id.pbProgress);
        View vDividerWeb = mMiniWebview.getView(R.id.vDividerWeb);

        TextView tvCloseWeb = mMiniWebview.getView(R.id.tvCloseWeb);
        vDividerWeb.setVisibility(View.GONE);
        tvCloseWeb.setOnClickListener(this);

        x5WebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        x5WebView.setDrawingCacheEnabled(true);

        x5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Empty urls are swallowed. tel:, sms: and mailto: go to the system. sinaweibo and
                // weixin schemes open only when the matching client is installed, and a toast is
                // shown otherwise.
                if (TextUtils.isEmpty(url)) {
                    return true;
                }

                if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:")) {
                    openSysView(url);
                    return true;
                } else if (url.startsWith("sinaweibo")) {//打开新浪微博
                    if (UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.SINA)) {
                        openSysView(url);
                    } else {
                        HToast.showShort("您未安装新浪微博客户端");
                    }
                    return true;
                } else if (url.startsWith("weixin")) {
                    if (UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN)) {
                        openSysView(url);
                    } else {
                        HToast.showShort("您未安装微信客户端");
                    }
                    return true;
                }

                // Other urls are left to X5IntentUtils; a false result lets the WebView load them
                // itself.
                return null != adIntentUtils && adIntentUtils.shouldOverrideUrlLoadingByApp(webView, url);
            }
        });

        x5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }


            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // At 100 the divider replaces the progress bar; below that the bar shows the
                // percentage.
                if (newProgress == 100) {
                    vDividerWeb.setVisibility(View.VISIBLE);
                    pbProgress.setVisibility(View.GONE);
                } else {
                    vDividerWeb.setVisibility(View.GONE);
                    pbProgress.setVisibility(View.VISIBLE);
                    pbProgress.setProgress(newProgress);
                }
                super.onProgressChanged(webView, newProgress);
            }
        });
        x5WebView.loadUrl(link);
    }


    private void showAutoCompleteDialog() {
        // Acknowledging the completion dialog starts a refresh, which reloads missions and then
        // the detail, so the bottom buttons reflect the new status.
        final ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
        confirmDialog.setDigShowOneBtn("", getString(R.string.tips_auto_do_task_succ), "知道了",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDialog.dismiss();
                        mRefreshLayout.autoRefresh();
                    }
                });
        confirmDialog.show();
    }


    //--------------复制关键字、自动补充超链接----------------------------------------------------------------------------

    private void autoWebLinkAndCopy(TextView tvTitle, TextView tvContent, final String title, final String content) {

        // Long-pressing the title copies it to the clipboard with a toast when it is non-empty.
        // Returning false leaves the long click unconsumed.
        tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!TextUtils.isEmpty(title)) {
                    // 将文本内容放到系统剪贴板里。
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                    cmb.setText(title);
                    HToast.showShort(getString(R.string.copy_content));
                }
                return false;
            }
        });

        tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!TextUtils.isEmpty(content)) {
                    // 将文本内容放到系统剪贴板里。
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
                    cmb.setText(content);
                    HToast.showShort(getString(R.string.copy_content));
                }
                // Records the long press for the touch listener below.
                mIsLongClick = true;
                return false;
            }
        });

        // ACTION_DOWN clears the flag. ACTION_UP returns it, so the release that ends a long press
        // is consumed and does not also open a link. Every other event passes through.
        tvContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean ret = false;
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    ret = mIsLongClick;
                } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    mIsLongClick = false;
                }
                return ret;
            }
        });

        // Link tapping is enabled, then every URLSpan is swapped for URLClickSpan at the same
        // range, so links open in the in-app page instead of an external viewer. This happens only
        // if the text is already a Spannable.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        if (tvContent.getText() instanceof Spannable) {
            Spannable sp = (Spannable) tvContent.getText();
            URLSpan[] urls = sp.getSpans(0, tvContent.getText().length(), URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(tvContent.getText());
            // clearSpans removes all spans from the copy, including non-link styling; only the
            // rebuilt link spans are put back.
            style.clearSpans();
            for (URLSpan url : urls) {
                URLClickSpan myURLSpan = new URLClickSpan(url.getURL());
                style.setSpan(myURLSpan, sp.getSpanStart(url),
                        sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tvContent.setText(style);
        }
    }

    /**
     * Opens its url in the in-app web route with sharing enabled; an empty url makes a click do
     * nothing.
     */
    private class URLClickSpan extends ClickableSpan {
        private String mUrl;

        URLClickSpan(String url) {
            mUrl = url;
        }

        @Override
        public void onClick(View widget) {
            if (!TextUtils.isEmpty(mUrl)) {
                ARouter.getInstance().build("/task/appWapActivity")
                        .withString("link", mUrl)
                        .withBoolean("isShare", true)
                        .navigation(mContext);
            }
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Supplies the list's layout manager, which the scroll listener casts to
        // LinearLayoutManager.
        return new FastScrollLinearLayoutManager(mContext);
    }

    private void openSysView(String url) {
        // Hands the url to any app that handles ACTION_VIEW for it. Failures such as no matching
        // app are printed and swallowed.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareWeixinCircle(AutoWeixinMissionBeforeEntity autoWeixinMissionBeforeEntity) {
        UMImage umImage;

        // Uses the server image when one is given, otherwise the bundled default share icon.
        if (TextUtils.isEmpty(autoWeixinMissionBeforeEntity.getImage())) {
            umImage = new UMImage(mContext, R.mipmap.ic_share_default);
        } else {
            umImage = new UMImage(mContext, autoWeixinMissionBeforeEntity.getImage());
        }

        UMWeb umWeb = null;
        // With a url, shares a web card using the title as both title and description plus the
        // thumbnail. Without one, shares the image with the title as text.
        if (!TextUtils.isEmpty(autoWeixinMissionBeforeEntity.getUrl())) {
            umWeb = new UMWeb(autoWeixinMissionBeforeEntity.getUrl());
            umWeb.setTitle(autoWeixinMissionBeforeEntity.getTitle());//标题
            umWeb.setDescription(autoWeixinMissionBeforeEntity.getTitle());//描述
            umWeb.setThumb(umImage);  //设置图片
        }

        if (umWeb == null) {
            new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withSubject(autoWeixinMissionBeforeEntity.getTitle())
                    .withText(autoWeixinMissionBeforeEntity.getTitle())
                    .withMedia(umImage)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            // The share outcome is reported with the job id: 1 on success, 0 on
                            // error or cancel. The reply comes back through
                            // handleAutoWeixinMissionAfter.
                            mPresenter.autoWeixinMissionAfter(autoWeixinMissionBeforeEntity.getAuto_job_id(), 1);
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            mPresenter.autoWeixinMissionAfter(autoWeixinMissionBeforeEntity.getAuto_job_id(), 0);
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            mPresenter.autoWeixinMissionAfter(autoWeixinMissionBeforeEntity.getAuto_job_id(), 0);
                        }
                    }).share();
        } else {
            new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withSubject(autoWeixinMissionBeforeEntity.getTitle())
                    .withMedia(umWeb)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            // Same reporting as the image-only branch: 1 on success, 0 on error or
                            // cancel, with the job id from the first step.
                            mPresenter.autoWeixinMissionAfter(autoWeixinMissionBeforeEntity.getAuto_job_id(), 1);
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            mPresenter.autoWeixinMissionAfter(autoWeixinMissionBeforeEntity.getAuto_job_id(), 0);
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            mPresenter.autoWeixinMissionAfter(autoWeixinMissionBeforeEntity.getAuto_job_id(), 0);
                        }
                    }).share();
        }
    }


    //要求任务量的label区分身份
    void updateLabelByRole() {
        // The two lowest roles see the required-amount label; any other role sees the
        // per-commenter amount label.
        if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOWEST
                || WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) {
            mTvTaskReqirementLabel.setText("要求任务量");
        } else {
            mTvTaskReqirementLabel.setText("各网评员任务量");
        }
    }

    /**
     * Each bind, unbind, processing and auto-success event refreshes the screen, but only for the
     * two lowest roles.
     */
    @Subscriber
    private void onBindWeixinSuccessEvent(BindWeiXinSuccessEvent event) {
        if (UserRoleEnum.RoleTypeNew.ROLE_LOWEST == WEApplication.instance.getRoleType()
                || UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER == WEApplication.instance.getRoleType()) {
            onRefresh(mRefreshLayout);
        }
    }

    @Subscriber
    private void onBindWeiboSuccessEvent(BindWeiboSuccessEvent event) {
        if (UserRoleEnum.RoleTypeNew.ROLE_LOWEST == WEApplication.instance.getRoleType()
                || UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER == WEApplication.instance.getRoleType()) {
            onRefresh(mRefreshLayout);
        }
    }

    @Subscriber
    private void onUnBindWeiboSuccessEvent(UnBindWeiboSuccessEvent event) {
        if (UserRoleEnum.RoleTypeNew.ROLE_LOWEST == WEApplication.instance.getRoleType()
                || UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER == WEApplication.instance.getRoleType()) {
            onRefresh(mRefreshLayout);
        }
    }

    @Subscriber
    private void onTaskProcessEvent(TaskProcessEvent event) {
        if (UserRoleEnum.RoleTypeNew.ROLE_LOWEST == WEApplication.instance.getRoleType()
                || UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER == WEApplication.instance.getRoleType()) {
            onRefresh(mRefreshLayout);
        }
    }

    @Subscriber
    private void onMessageEvent(AutoProcessSuccessEvent event) {
        if (UserRoleEnum.RoleTypeNew.ROLE_LOWEST == WEApplication.instance.getRoleType()
                || UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER == WEApplication.instance.getRoleType()) {
            onRefresh(mRefreshLayout);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新处理状态
        if (mIsDetailBinded) {
            mRefreshLayout.autoRefresh();
        }
    }


    //远程eventbus接收
    @Subscriber
    public void onEventBus(TaskRemindPushWinEvent event) {
        // Events meant for another activity are ignored. A different task id opens that task's
        // detail page, and the same id only refreshes this one.
        if (event.topActivity == null || event.topActivity != getActivity()) {
            return;
        }
        if (event == null || event.tid != mTid) {
            ARouter.getInstance().build("/task/task_detail_common").withLong("taskId", event.tid).navigation(mContext);
        } else {
            Timber.i("event bus come, the Tid is same, 不重新启页面");
            mRefreshLayout.autoRefresh();
        }
    }
}
