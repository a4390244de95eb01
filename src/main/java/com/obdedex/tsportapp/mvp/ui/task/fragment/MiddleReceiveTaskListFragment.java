/*
 * Shows a paged, pull-to-refresh list of received tasks that can be narrowed by four dropdown
 * filters: time state, dispatch state, task type and finish progress. initWidget looks up the
 * header views, then initData installs the refresh header, measures the screen, builds the four
 * popups, starts a full-screen loading animation and requests page 0. Every request goes through
 * getTaskList, which turns the shared filter fields and mPage into a ReqTaskParamBean for the
 * presenter. The presenter answers through handleTaskList, which replaces or appends adapter rows
 * and switches between the list and the empty view. hideLoading removes the overlay, and coming
 * back after a pause reloads from page 0.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.di.component.DaggerCountyReceiveTaskComponent;
import com.obdedex.tsportapp.di.module.CountyReceiveTaskModule;
import com.obdedex.tsportapp.mvp.contract.CountyReceiveTaskContract;
import com.obdedex.tsportapp.mvp.model.entity.param.ReqTaskParamBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.presenter.CountyReceiveTaskPresenter;
import com.obdedex.tsportapp.mvp.ui.task.adapter.MiddleTaskListAdapter;
import com.obdedex.tsportapp.mvp.ui.widget.header.CustomerFrameHeader;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;
import com.zyyoona7.lib.EasyPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the View side of the county receive-task contract. The shared mutable state is mPage
 * plus the filter fields; every popup option handler resets mPage to 0 before calling getTaskList,
 * so the reply replaces the list instead of appending to it.
 */
public class MiddleReceiveTaskListFragment extends HBaseRecyclerViewFragment<CountyReceiveTaskPresenter> implements CountyReceiveTaskContract.View {
    /**
     * Passed to every popup as its dim view, so it must be looked up in initWidget before
     * initPopup runs in initData.
     */
    private LinearLayout llDimViewLayout;
    /**
     * Looked up by id separately from the base class's mRefreshLayout; only handleTaskList uses
     * this reference, to show or hide the list area on the first page.
     */
    private SmartRefreshLayout refreshLayout;
    private LinearLayout llCityFliterLayout;
    private LinearLayout llTaskStateFliterLayout;
    private LinearLayout llTaskSendStateFliterLayout;
    private LinearLayout llTaskTypeFliterLayout;
    private LinearLayout llTaskProgressFliterLayout;
    private TextView tvTaskState;
    private TextView tvTaskSendState;
    private TextView tvTaskType;
    private TextView tvTaskProgress;
    private ImageView ivTaskState;
    private ImageView ivTaskSendState;
    private ImageView ivTaskType;
    private ImageView ivTaskProgress;

    /**
     * Rows of the time-state popup, each a clickable layout with a label and a check icon; they
     * are found inside the popup's own view and are null until initTaskStateEasyPopup runs.
     */
    private RelativeLayout rlTaskStateAllLayout;
    private TextView tvTaskStateAll;
    private ImageView ivTaskStateAll;
    private RelativeLayout rlTaskStateNotBeginLayout;
    private TextView tvTaskStateNotBegin;
    private ImageView ivTaskStateNotBegin;
    private RelativeLayout rlTaskStateContinuingLayout;
    private TextView tvTaskStateContinuing;
    private ImageView ivTaskStateContinuing;
    private RelativeLayout rlTaskStateFinishLayout;
    private TextView tvTaskStateFinish;
    private ImageView ivTaskStateFinish;
    /**
     * Built once in initPopup and kept for the fragment's lifetime; onViewClicked shows it and the
     * option handlers dismiss it.
     */
    private EasyPopup taskStateEasyPopup;

    private RelativeLayout rlTaskSendStateAllLayout;
    private TextView tvTaskSendStateAll;
    private ImageView ivTaskSendStateAll;
    private RelativeLayout rlTaskSendStateNotLayout;
    private TextView tvTaskSendStateNot;
    private ImageView ivTaskSendStateNot;
    private RelativeLayout rlTaskSendStateHadLayout;
    private TextView tvTaskSendStateHad;
    private ImageView ivTaskSendStateHad;
    private EasyPopup taskSendStateEasyPopup;

    private RelativeLayout rlTaskProgressAllLayout;
    private TextView tvTaskProgressAll;
    private ImageView ivTaskProgressAll;
    private RelativeLayout rlTaskProgressFinishLayout;
    private TextView tvTaskProgressFinish;
    private ImageView ivTaskProgressFinish;
    private RelativeLayout rlTaskProgressNotFinishLayout;
    private TextView tvTaskProgressNotFinish;
    private ImageView ivTaskProgressNotFinish;
    private EasyPopup taskProgressEasyPopup;

    private RelativeLayout rlTaskTypeAllLayout;
    private TextView tvTaskTypeAll;
    private ImageView ivTaskTypeAll;
    private RelativeLayout rlTaskTypeTransmitLayout;
    private TextView tvTaskTypeTransmit;
    private ImageView ivTaskTypeTransmit;
    private RelativeLayout rlTaskTypeFollowLayout;
    private TextView tvTaskTypeFollow;
    private ImageView ivTaskTypeFollow;
    private RelativeLayout rlTaskTypeSendLayout;
    private TextView tvTaskTypeSend;
    private ImageView ivTaskTypeSend;
    private RelativeLayout rlTaskTypeZanLayout;
    private TextView tvTaskTypeZan;
    private ImageView ivTaskTypeZan;
    private EasyPopup taskTypeEasyPopup;

    /**
     * Full-screen loading overlay; it is shown from the start by the layout and hidden only by
     * closeAnimation.
     */
    private RelativeLayout rlFullLoading;
    private ImageView ivFullLoading;
    /**
     * Frame animation started in bindLoadingAnimation; closeAnimation checks whether it is running
     * to decide whether the overlay still needs hiding.
     */
    private AnimationDrawable loadingAnim;

    /**
     * Popup width in pixels; it stays 720 only if the popups are built before initData replaces it
     * with the measured width.
     */
    private int screenWidth = 720;
    /**
     * Filter codes where -1 means no filter, so getTaskList leaves that field out of the request.
     * taskState is used only to mark the chosen row; the request reads taskStateList instead.
     */
    private int taskState = -1;
    private int taskSendState = -1;
    private int taskType = -1;
    private int taskProgress = -1;
    /**
     * Carries the time-state filter to the request; it is empty for "all" and holds exactly one
     * code (0, 1 or 2) after any other option is picked.
     */
    private List<Integer> taskStateList = new ArrayList<>();
    /**
     * False until the first onPause, so the onResume that follows creation does not repeat the
     * load initData already started.
     */
    private boolean isGoBackActive = false;

    /**
     * Creates the fragment without an arguments bundle; all state starts from the field defaults.
     */
    public static MiddleReceiveTaskListFragment newInstance() {
        MiddleReceiveTaskListFragment fragment = new MiddleReceiveTaskListFragment();
        return fragment;
    }

    /**
     * Builds the Dagger component, hands this fragment to the module as the contract's View, and
     * injects this fragment's dependencies.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCountyReceiveTaskComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .countyReceiveTaskModule(new CountyReceiveTaskModule(this))
                .build()
                .inject(this);
    }

    /**
     * The content layout must contain every id looked up in initWidget and bound in onViewClicked.
     */
    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_county_receive_task;
    }

    /**
     * Runs before initData, so the views it finds are ready for initPopup's dim view and for the
     * overlay animation.
     */
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The casts assume these ids have these widget types in the content layout; a mismatch
        // throws ClassCastException here.
        llDimViewLayout = (LinearLayout) findViewById(R.id.llDimViewLayout);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        llCityFliterLayout = (LinearLayout) findViewById(R.id.llCityFliterLayout);
        llTaskStateFliterLayout = (LinearLayout) findViewById(R.id.llTaskStateFliterLayout);
        llTaskSendStateFliterLayout = (LinearLayout) findViewById(R.id.llTaskSendStateFliterLayout);
        llTaskTypeFliterLayout = (LinearLayout) findViewById(R.id.llTaskTypeFliterLayout);
        llTaskProgressFliterLayout = (LinearLayout) findViewById(R.id.llTaskProgressFliterLayout);
        tvTaskState = (TextView) findViewById(R.id.tvTaskState);
        tvTaskSendState = (TextView) findViewById(R.id.tvTaskSendState);
        tvTaskType = (TextView) findViewById(R.id.tvTaskType);
        tvTaskProgress = (TextView) findViewById(R.id.tvTaskProgress);
        ivTaskState = (ImageView) findViewById(R.id.ivTaskState);
        ivTaskSendState = (ImageView) findViewById(R.id.ivTaskSendState);
        ivTaskType = (ImageView) findViewById(R.id.ivTaskType);
        ivTaskProgress = (ImageView) findViewById(R.id.ivTaskProgress);
        ivFullLoading = (ImageView) findViewById(R.id.ivFullLoading);
        rlFullLoading = (RelativeLayout) findViewById(R.id.rlFullLoading);
    }

    /**
     * Order matters here: the screen width must be known before initPopup, and the overlay image
     * view must already exist before bindLoadingAnimation.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //*****初始化视图*****
        CustomerFrameHeader customerFrameHeader = new CustomerFrameHeader(mContext);
        customerFrameHeader.setPrimaryColor(getResources().getColor(R.color.feige_win_bg));
        customerFrameHeader.setHeaderTextColor(getResources().getColor(R.color.feige_gray_light));
        // Replaces the base class's refresh header with a custom one tinted from app colors; this
        // goes on mRefreshLayout, not on the separately found refreshLayout.
        mRefreshLayout.setRefreshHeader(customerFrameHeader);
        mPage = 0;

        // Measured before initPopup below, since every popup takes this value as its width; if the
        // order is swapped the popups are built 720 pixels wide.
        screenWidth = ScreenUtils.getScreenWidth(getActivity());

        //*****初始化popup数据*****
        initPopup();

        //*****加载动画并请求数据*****
        bindLoadingAnimation();
        // The first request starts at page 0, so handleTaskList replaces the adapter's empty data
        // and decides between list and empty view.
        mPage = 0;
        refresh();
    }

    /**
     * Reloads page 0 each time the user returns after a pause, unless the application reports its
     * dialog is showing. The current filter choices are kept.
     */
    @Override
    public void onResume() {
        super.onResume();
        // isGoBackActive is set on the first pause and never cleared, so every later resume can
        // trigger a reload.
        if (isGoBackActive && !WEApplication.instance.isShowGtDialog()) {
            onRefresh(mRefreshLayout);
        }
    }

    /**
     * Marks that the fragment has been left once, which enables the reload in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        isGoBackActive = true;
    }

    /**
     * Pull-to-refresh entry point, also called from onResume. Resetting mPage to 0 makes
     * handleTaskList replace the rows instead of appending them.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        mPage = 0;
        refresh();
    }

    /**
     * Requests with whatever page index mPage holds after the base class's onLoadmore; this method
     * does not change mPage itself.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        super.onLoadmore(refreshlayout);
        refresh();
    }

    /**
     * Reissues the request with the current filter fields; used by initData, onRefresh and
     * onLoadmore.
     */
    private void refresh() {
        getTaskList(taskStateList, taskSendState, taskType, taskProgress);
    }

    /**
     * Builds the request from fixed values, the current page and the optional filters. A filter at
     * -1, or an empty state list, is left unset. For example, taskStateList [1], send state -1,
     * type 2 and progress -1 give a request with time_status [1] and type 2, and no
     * dispatched_flag or finish_status.
     */
    private void getTaskList(List<Integer> taskStateList, int taskSendState, int taskType, int taskProgress) {
        ReqTaskParamBean reqTaskParamBean = new ReqTaskParamBean();
        // These three values are sent with every request whatever filters are chosen.
        reqTaskParamBean.setFlag(0);
        reqTaskParamBean.setEnabled(1);
        reqTaskParamBean.setOrder_type(0);
        reqTaskParamBean.setPage_index(mPage);
        // Only a non-empty list is set, so the "all" option (which clears the list) sends no
        // time-state constraint.
        if (taskStateList != null && taskStateList.size() > 0) {
            reqTaskParamBean.setTime_status(taskStateList);
        }
        if (taskSendState != -1) {
            reqTaskParamBean.setDispatched_flag(taskSendState);
        }
        if (taskType != -1) {
            reqTaskParamBean.setType(taskType);
        }
        if (taskProgress != -1) {
            reqTaskParamBean.setFinish_status(taskProgress);
        }
        // The reply arrives in handleTaskList; this method itself does not touch the adapter or
        // the loading overlay.
        mPresenter.getTaskList(reqTaskParamBean);
    }

    @Override
    public void setData(Object data) {
    }

    /**
     * Called once from initData, so the overlay animates from the first frame while page 0 loads.
     */
    private void bindLoadingAnimation() {
        // Casting to AnimationDrawable requires loading_ani to be an animation-list drawable; any
        // other drawable type throws here.
        loadingAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.loading_ani);
        ivFullLoading.setBackgroundDrawable(loadingAnim);
        loadingAnim.start();
    }

    /**
     * Hides the overlay only while the animation is running. After the first stop, later calls do
     * nothing, so the overlay disappears once and never comes back.
     */
    private void closeAnimation() {
        if (loadingAnim != null && loadingAnim.isRunning()) {
            loadingAnim.stop();
            ivFullLoading.setVisibility(View.GONE);
            rlFullLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty: the only loading indicator this fragment shows is the overlay started in
     * initData.
     */
    @Override
    public void showLoading() {

    }

    /**
     * The presenter's signal that a request has ended; the first call removes the full-screen
     * overlay.
     */
    @Override
    public void hideLoading() {
        closeAnimation();
    }

    /**
     * Handles every reply, for refresh and load-more alike. Both refresh indicators are stopped
     * first so neither keeps spinning after a failed or empty reply. Rows change only when
     * error_code is 0 and data is non-empty: page 0 replaces the rows and later pages append.
     */
    @Override
    public void handleTaskList(BaseResult<List<Dispatched_tasks>> baseResult) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadmore();
        // A null result, an error code, null data or an empty list leave the adapter untouched; on
        // a later page this means the existing rows simply stay.
        if (baseResult != null && baseResult.getError_code() == 0 && baseResult.getData() != null && baseResult.getData().size() > 0) {
            if (mPage == 0) {
                mAdapter.replaceData(baseResult.getData());
            } else {
                mAdapter.addData(baseResult.getData());
            }
        }
        // The list/empty decision is made only for page 0 and depends only on whether data is
        // non-empty. For example, page 0 with zero items hides the list and shows the empty view,
        // while page 2 with zero items changes nothing.
        if (mPage == 0) {
            if (baseResult != null && baseResult.getData() != null && baseResult.getData().size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mEmptyLayout.setVisibility(View.GONE);
            } else {
                // Hides both the list container and the recycler, then fills the empty layout with
                // its text, type and image for the no-data case.
                refreshLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                mEmptyLayout.setVisibility(View.VISIBLE);
                mEmptyLayout.setNoDataContent("暂无任务");
                mEmptyLayout.setErrorType(3);
                mEmptyLayout.setErrorImag(R.mipmap.ic_page_empty);
            }
        }
    }

    /**
     * Fails fast on a null message, then shows it as a snackbar through UiUtils.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    /**
     * Fails fast on a null intent before starting the activity through UiUtils.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    /**
     * Keeps the created adapter in mAdapter, which handleTaskList uses for replaceData and
     * addData. It starts with no data until the first reply arrives.
     */
    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        mAdapter = new MiddleTaskListAdapter(mContext, null);
        return mAdapter;
    }

    /**
     * Supplies no item divider.
     */
    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    /**
     * Opens the popup for the tapped filter tab. Each case highlights the tab's label and arrow
     * before showing its popup, and that popup's dismiss listener restores them. All four popups
     * share llCityFliterLayout as their anchor.
     */
    @OnClick({R.id.llTaskStateFliterLayout, R.id.llTaskTypeFliterLayout, R.id.llTaskProgressFliterLayout, R.id.llTaskSendStateFliterLayout})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llTaskStateFliterLayout:
                tvTaskState.setTextColor(getResources().getColor(R.color.feige_main_txt));
                ivTaskState.setImageResource(R.mipmap.ic_down_arrow_pressed);
                // The taskStateEasyPopup referenced here is created in initPopup during initData,
                // so a tap before initData has run would hit a null popup.
                taskStateEasyPopup.showAtAnchorView(llCityFliterLayout, 2, 0, 0, 0);
                break;

            case R.id.llTaskTypeFliterLayout:
                tvTaskType.setTextColor(getResources().getColor(R.color.feige_main_txt));
                ivTaskType.setImageResource(R.mipmap.ic_down_arrow_pressed);
                taskTypeEasyPopup.showAtAnchorView(llCityFliterLayout, 2, 0, 0, 0);
                break;

            case R.id.llTaskProgressFliterLayout:
                tvTaskProgress.setTextColor(getResources().getColor(R.color.feige_main_txt));
                ivTaskProgress.setImageResource(R.mipmap.ic_down_arrow_pressed);
                taskProgressEasyPopup.showAtAnchorView(llCityFliterLayout, 2, 0, 0, 0);
                break;

            case R.id.llTaskSendStateFliterLayout:
                tvTaskSendState.setTextColor(getResources().getColor(R.color.feige_main_txt));
                ivTaskSendState.setImageResource(R.mipmap.ic_down_arrow_pressed);
                taskSendStateEasyPopup.showAtAnchorView(llCityFliterLayout, 2, 0, 0, 0);
                break;

            default:
                break;
        }
    }

    /*****Popup进行筛选*****/
    private void initPopup() {
        // Builds the four popups. Each one needs screenWidth and llDimViewLayout to be set
        // already, and wires its own row handlers and dismiss listener.
        initTaskStateEasyPopup();
        initTaskSendStateEasyPopup();
        initTaskProgressEasyPopup();
        initTaskTypeEasyPopup();
    }

    /**
     * Builds the time-state popup and its four rows. Each row handler follows the same order:
     * reset mPage, set the code and the list, copy the row's label into the header tab, mark the
     * row, dismiss the popup, and request page 0 with all four filters.
     */
    private void initTaskStateEasyPopup() {
        // The rows below are found through the popup's own view, so they are available only after
        // createPopup.
        taskStateEasyPopup = new EasyPopup(getActivity())
                .setContentView(R.layout.popup_receive_task_state)
                .setWidth(screenWidth)
                .setBackgroundDimEnable(true)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.parseColor("#40000000"))
                .setDimView(llDimViewLayout)
                .createPopup();
        rlTaskStateAllLayout = (RelativeLayout) taskStateEasyPopup.getView(R.id.rlTaskStateAllLayout);
        tvTaskStateAll = (TextView) taskStateEasyPopup.getView(R.id.tvTaskStateAll);
        ivTaskStateAll = (ImageView) taskStateEasyPopup.getView(R.id.ivTaskStateAll);
        rlTaskStateNotBeginLayout = (RelativeLayout) taskStateEasyPopup.getView(R.id.rlTaskStateNotBeginLayout);
        tvTaskStateNotBegin = (TextView) taskStateEasyPopup.getView(R.id.tvTaskStateNotBegin);
        ivTaskStateNotBegin = (ImageView) taskStateEasyPopup.getView(R.id.ivTaskStateNotBegin);
        rlTaskStateContinuingLayout = (RelativeLayout) taskStateEasyPopup.getView(R.id.rlTaskStateContinuingLayout);
        tvTaskStateContinuing = (TextView) taskStateEasyPopup.getView(R.id.tvTaskStateContinuing);
        ivTaskStateContinuing = (ImageView) taskStateEasyPopup.getView(R.id.ivTaskStateContinuing);
        rlTaskStateFinishLayout = (RelativeLayout) taskStateEasyPopup.getView(R.id.rlTaskStateFinishLayout);
        tvTaskStateFinish = (TextView) taskStateEasyPopup.getView(R.id.tvTaskStateFinish);
        ivTaskStateFinish = (ImageView) taskStateEasyPopup.getView(R.id.ivTaskStateFinish);

        // "All" clears taskStateList instead of adding -1, so getTaskList sends no time-state
        // value at all.
        rlTaskStateAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPage = 0;
                taskState = -1;
                if (taskStateList != null) {
                    taskStateList.clear();
                }
                // The header tab shows the chosen row's label, so the text visible on the tab
                // follows the popup layout's wording.
                tvTaskState.setText(tvTaskStateAll.getText());
                updateTaskStateEasyPopup(taskState);
                taskStateEasyPopup.dismiss();
                // The request passes the current values of the other three filters, so choosing a
                // state keeps any send, type or progress choice already made.
                getTaskList(taskStateList, taskSendState, taskType, taskProgress);
            }
        });
        // Codes for the other rows: not begun is 0, continuing is 1 and finished is 2. The list is
        // cleared first so it never holds more than one code.
        rlTaskStateNotBeginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPage = 0;
                taskState = 0;
                if (taskStateList != null) {
                    taskStateList.clear();
                    taskStateList.add(taskState);
                }
                tvTaskState.setText(tvTaskStateNotBegin.getText());
                updateTaskStateEasyPopup(taskState);
                taskStateEasyPopup.dismiss();
                getTaskList(taskStateList, taskSendState, taskType, taskProgress);
            }
        });
        rlTaskStateContinuingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPage = 0;
                taskState = 1;
                if (taskStateList != null) {
                    taskStateList.clear();
                    taskStateList.add(taskState);
                }
                tvTaskState.setText(tvTaskStateContinuing.getText());
                updateTaskStateEasyPopup(taskState);
                taskStateEasyPopup.dismiss();
                getTaskList(taskStateList, taskSendState, taskType, taskProgress);
            }
        });
        rlTaskStateFinishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPage = 0;
                taskState = 2;
                if (taskStateList != null) {
                    taskStateList.clear();
                    taskStateList.add(taskState);
                }
                tvTaskState.setText(tvTaskStateFinish.getText());
                updateTaskStateEasyPopup(taskState);
                taskStateEasyPopup.dismiss();
                getTaskList(taskStateList, taskSendState, taskType, taskProgress);
            }
        });

        // Runs however the popup closes, whether from a row handler's dismiss or from an outside
        // tap. It returns the header tab's label and arrow to their unselected look, undoing what
        // onViewClicked set.
        taskStateEasyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvTaskState.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                ivTaskState.setImageResource(R.mipmap.ic_down_arrow);
                taskStateEasyPopup.dismiss();
            }
        });
    }

    /**
     * Builds the dispatch-state popup with three rows. The code goes straight into taskSendState,
     * with no list: -1 for all, 0 for the "not" row and 1 for the "had" row.
     */
    private void initTaskSendStateEasyPopup() {
        taskSendStateEasyPopup = new EasyPopup(getActivity())
                .setContentView(R.layout.popup_receive_task_send_state)
                .setWidth(screenWidth)
                .setBackgroundDimEnable(true)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.parseColor("#40000000"))
                .setDimView(llDimViewLayout)
                .createPopup();
        rlTaskSendStateAllLayout = (RelativeLayout) taskSendStateEasyPopup.getView(R.id.rlTaskSendStateAllLayout);
        tvTaskSendStateAll = (TextView) taskSendStateEasyPopup.getView(R.id.tvTaskSendStateAll);
        ivTaskSendStateAll = (ImageView) taskSendStateEasyPopup.getView(R.id.ivTaskSendStateAll);
        rlTaskSendStateNotLayout = (RelativeLayout) taskSendStateEasyPopup.getView(R.id.rlTaskSendStateNotLayout);
        tvTaskSendStateNot = (TextView) taskSendStateEasyPopup.getView(R.id.tvTaskSendStateNot);
        ivTaskSendStateNot = (ImageView) taskSendStateEasyPopup.getView(R.id.ivTaskSendStateNot);
        rlTaskSendStateHadLayout = (RelativeLayout) taskSendStateEasyPopup.getView(R.id.rlTaskSendStateHadLayout);
        tvTaskSendStateHad = (TextView) taskSendStateEasyPopup.getView(R.id.tvTaskSendStateHad);
        ivTaskSendStateHad = (ImageView) taskSendStateEasyPopup.getView(R.id.ivTaskSendStateHad);

        // Setting -1 makes getTaskList leave dispatched_flag unset, so tasks are returned whatever
        // their dispatch state.
        rlTaskSendStateAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPage = 0;
                // mPage is reset before the request so the reply replaces the rows; otherwise a
                // filtered first page would be appended to the old list.
                taskSendState = -1;
                tvTaskSendState.setText(tvTaskSendStateAll.getText());
                updateTaskSendStateEasyPopup(taskSendState);
                taskSendStateEasyPopup.dismiss();
                getTaskList(taskStateList, taskSendState, taskType, taskProgress);
            }
        });
        rlTaskSendStateNotLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPage = 0;
                taskSendState = 0;
                tvTaskSendState.setText(tvTaskSendStateNot.getText());
                updateTaskSendStateEasyPopup(taskSendState);
                taskSendStateEasyPopup.dismiss();
                getTaskList(taskStateList, taskSendState, taskType, taskProgress);
            }
        });
        rlTaskSendStateHadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPage = 0;
                taskSendState = 1;
                tvTaskSendState.setText(tvTaskSendStateHad.getText());
                updateTaskSendStateEasyPopup(taskSendState);
                taskSendStateEasyPopup.dismiss();
                getTaskList(taskStateList, taskSendState, taskType, taskProgress);
            }
        });

        // Restores the dispatch tab's label color and arrow whenever this popup closes.
        taskSendStateEasyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvTaskSendState.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                ivTaskSendState.setImageResource(R.mipmap.ic_down_arrow);
                taskSendStateEasyPopup.dismiss();
            }
        });
    }

    /**
     * Builds the progress popup. The codes sent as finish_status are -1 (omitted) for all, 0 for
     * the not-finished row and 1 for the finished row. Note that the finished row is found in the
     * layout before the not-finished row, but its code is the higher one.
     */
    private void initTaskProgressEasyPopup() {
        taskProgressEasyPopup = new EasyPopup(getActivity())
                .setContentView(R.layout.popup_receive_task_progress)
                .setWidth(screenWidth)
                .setBackgroundDimEnable(true)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.parseColor("#40000000"))
                .setDimView(llDimViewLayout)
                .createPopup();
        rlTaskProgressAllLayout = (RelativeLayout) taskProgressEasyPopup.getView(R.id.rlTaskProgressAllLayout);
        tvTaskProgressAll = (TextView) taskProgressEasyPopup.getView(R.id.tvTaskProgressAll);
        ivTaskProgressAll = (ImageView) taskProgressEasyPopup.getView(R.id.ivTaskProgressAll);
        rlTaskProgressFinishLayout = (RelativeLayout) taskProgressEasyPopup.getView(R.id.rlTaskProgressFinishLayout);
        tvTaskProgressFinish = (TextView) taskProgressEasyPopup.getView(R.id.tvTaskProgressFinish);
        ivTaskProgressFinish = (ImageView) taskProgressEasyPopup.getView(R.id.ivTaskProgressFinish);
        rlTaskProgressNotFinishLayout = (RelativeLayout) taskProgressEasyPopup.getView(R.id.rlTaskProgressNotFinishLayout);
        tvTaskProgressNotFinish = (TextView) taskProgressEasyPopup.getView(R.id.tvTaskProgressNotFinish);
        ivTaskProgressNotFinish = (ImageView) taskProgressEasyPopup.getView(R.id.ivTaskProgressNotFinish);

        // Same handler pattern as the other popups: reset mPage, store the code, copy the label,
        // mark the row, dismiss, then request.
        rlTaskProgressAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPage = 0;
                taskProgress = -1;
                tvTaskProgress.setText(tvTaskProgressAll.getText());
                updateTaskProgressEasyPopup(taskProgress);
                taskProgressEasyPopup.dismiss();
                getTaskList(taskStateList, taskSendState, taskType, taskProgress);
            }
        });
        // The not-finished row maps to 0, and updateTaskProgressEasyPopup(0) marks this row, not
        // the second row in the layout order.
        rlTaskProgressNotFinishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPage = 0;
                taskProgress = 0;
                tvTaskProgress.setText(tvTaskProgressNotFinish.getText());
                updateTaskProgressEasyPopup(taskProgress);
                taskProgressEasyPopup.dismiss();
                getTaskList(taskStateList, taskSendState, taskType, taskProgress);
            }
        });
        rlTaskProgressFinishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPage = 0;
                taskProgress = 1;
                tvTaskProgress.setText(tvTaskProgressFinish.getText());
                updateTaskProgressEasyPopup(taskProgress);
                taskProgressEasyPopup.dismiss();
                getTaskList(taskStateList, taskSendState, taskType, taskProgress);
            }
        });

        // Restores the progress tab's label color and arrow when this popup closes.
        taskProgressEasyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvTaskProgress.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                ivTaskProgress.setImageResource(R.mipmap.ic_down_arrow);
                taskProgressEasyPopup.dismiss();
            }
        });
    }

    /**
     * Builds the type popup with five rows. The type codes are: all -1 (omitted), follow 0,
     * transmit 1, send 2 and zan 3. These codes are not in the order the rows are looked up, where
     * transmit comes before follow.
     */
    private void initTaskTypeEasyPopup() {
        taskTypeEasyPopup = new EasyPopup(getActivity())
                .setContentView(R.layout.popup_receive_task_type)
                .setWidth(screenWidth)
                .setBackgroundDimEnable(true)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.parseColor("#40000000"))
                .setDimView(llDimViewLayout)
                .createPopup();
        rlTaskTypeAllLayout = (RelativeLayout) taskTypeEasyPopup.getView(R.id.rlTaskTypeAllLayout);
        tvTaskTypeAll = (TextView) taskTypeEasyPopup.getView(R.id.tvTaskTypeAll);
        ivTaskTypeAll = (ImageView) taskTypeEasyPopup.getView(R.id.ivTaskTypeAll);
        rlTaskTypeTransmitLayout = (RelativeLayout) taskTypeEasyPopup.getView(R.id.rlTaskTypeTransmitLayout);
        tvTaskTypeTransmit = (TextView) taskTypeEasyPopup.getView(R.id.tvTaskTypeTransmit);
        ivTaskTypeTransmit = (ImageView) taskTypeEasyPopup.getView(R.id.ivTaskTypeTransmit);
        rlTaskTypeFollowLayout = (RelativeLayout) taskTypeEasyPopup.getView(R.id.rlTaskTypeFollowLayout);
        tvTaskTypeFollow = (TextView) taskTypeEasyPopup.getView(R.id.tvTaskTypeFollow);
        ivTaskTypeFollow = (ImageView) taskTypeEasyPopup.getView(R.id.ivTaskTypeFollow);
        rlTaskTypeSendLayout = (RelativeLayout) taskTypeEasyPopup.getView(R.id.rlTaskTypeSendLayout);
        tvTaskTypeSend = (TextView) taskTypeEasyPopup.getView(R.id.tvTaskTypeSend);
        ivTaskTypeSend = (ImageView) taskTypeEasyPopup.getView(R.id.ivTaskTypeSend);
        rlTaskTypeZanLayout = (RelativeLayout) taskTypeEasyPopup.getView(R.id.rlTaskTypeZanLayout);
        tvTaskTypeZan = (TextView) taskTypeEasyPopup.getView(R.id.tvTaskTypeZan);
        ivTaskTypeZan = (ImageView) taskTypeEasyPopup.getView(R.id.ivTaskTypeZan);

        // Choosing all sets -1, so getTaskList sends no type field.
        rlTaskTypeAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPage = 0;
                taskType = -1;
                tvTaskType.setText(tvTaskTypeAll.getText());
                updateTaskTypeEasyPopup(taskType);
                taskTypeEasyPopup.dismiss();
                getTaskList(taskStateList, taskSendState, taskType, taskProgress);
            }
        });
        // Follow maps to type 0 even though the transmit row is looked up first; keep this mapping
        // in step with case 0 of updateTaskTypeEasyPopup.
        rlTaskTypeFollowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPage = 0;
                taskType = 0;
                tvTaskType.setText(tvTaskTypeFollow.getText());
                updateTaskTypeEasyPopup(taskType);
                taskTypeEasyPopup.dismiss();
                getTaskList(taskStateList, taskSendState, taskType, taskProgress);
            }
        });
        // Transmit maps to type 1; updateTaskTypeEasyPopup(1) marks the transmit row.
        rlTaskTypeTransmitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPage = 0;
                taskType = 1;
                tvTaskType.setText(tvTaskTypeTransmit.getText());
                updateTaskTypeEasyPopup(taskType);
                taskTypeEasyPopup.dismiss();
                getTaskList(taskStateList, taskSendState, taskType, taskProgress);
            }
        });
        rlTaskTypeSendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPage = 0;
                taskType = 2;
                tvTaskType.setText(tvTaskTypeSend.getText());
                updateTaskTypeEasyPopup(taskType);
                taskTypeEasyPopup.dismiss();
                getTaskList(taskStateList, taskSendState, taskType, taskProgress);
            }
        });
        rlTaskTypeZanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPage = 0;
                taskType = 3;
                tvTaskType.setText(tvTaskTypeZan.getText());
                updateTaskTypeEasyPopup(taskType);
                taskTypeEasyPopup.dismiss();
                getTaskList(taskStateList, taskSendState, taskType, taskProgress);
            }
        });

        // Restores the type tab's label color and arrow when this popup closes.
        taskTypeEasyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvTaskType.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                ivTaskType.setImageResource(R.mipmap.ic_down_arrow);
                taskTypeEasyPopup.dismiss();
            }
        });
    }

    /**
     * Marks the row whose filter code is given: its check icon becomes visible and its label takes
     * the main text color, while the other rows get hidden icons and gray labels. The argument is
     * a filter code (-1 to 2), not a row index. It is not called before the first selection, so
     * until then the rows look as the popup layout defines them.
     */
    private void updateTaskStateEasyPopup(int position) {
        switch (position) {
            case -1:
                ivTaskStateAll.setVisibility(View.VISIBLE);
                ivTaskStateNotBegin.setVisibility(View.GONE);
                ivTaskStateContinuing.setVisibility(View.GONE);
                ivTaskStateFinish.setVisibility(View.GONE);

                tvTaskStateAll.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvTaskStateNotBegin.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskStateContinuing.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskStateFinish.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                break;

            case 0:
                ivTaskStateAll.setVisibility(View.GONE);
                ivTaskStateNotBegin.setVisibility(View.VISIBLE);
                ivTaskStateContinuing.setVisibility(View.GONE);
                ivTaskStateFinish.setVisibility(View.GONE);

                tvTaskStateAll.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskStateNotBegin.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvTaskStateContinuing.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskStateFinish.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                break;

            case 1:
                ivTaskStateAll.setVisibility(View.GONE);
                ivTaskStateNotBegin.setVisibility(View.GONE);
                ivTaskStateContinuing.setVisibility(View.VISIBLE);
                ivTaskStateFinish.setVisibility(View.GONE);

                tvTaskStateAll.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskStateNotBegin.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskStateContinuing.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvTaskStateFinish.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                break;

            case 2:
                ivTaskStateAll.setVisibility(View.GONE);
                ivTaskStateNotBegin.setVisibility(View.GONE);
                ivTaskStateContinuing.setVisibility(View.GONE);
                ivTaskStateFinish.setVisibility(View.VISIBLE);

                tvTaskStateAll.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskStateNotBegin.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskStateContinuing.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskStateFinish.setTextColor(getResources().getColor(R.color.feige_main_txt));
                break;

            // An unknown code changes nothing, leaving whichever row was marked before.
            default:
                break;
        }
    }

    /**
     * Same marking scheme for the dispatch popup: -1 marks all, 0 marks the "not" row and 1 marks
     * the "had" row; any other value leaves the rows unchanged.
     */
    private void updateTaskSendStateEasyPopup(int position) {
        switch (position) {
            case -1:
                ivTaskSendStateAll.setVisibility(View.VISIBLE);
                ivTaskSendStateNot.setVisibility(View.GONE);
                ivTaskSendStateHad.setVisibility(View.GONE);

                tvTaskSendStateAll.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvTaskSendStateNot.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskSendStateHad.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                break;

            case 0:
                ivTaskSendStateAll.setVisibility(View.GONE);
                ivTaskSendStateNot.setVisibility(View.VISIBLE);
                ivTaskSendStateHad.setVisibility(View.GONE);

                tvTaskSendStateAll.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskSendStateNot.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvTaskSendStateHad.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                break;

            case 1:
                ivTaskSendStateAll.setVisibility(View.GONE);
                ivTaskSendStateNot.setVisibility(View.GONE);
                ivTaskSendStateHad.setVisibility(View.VISIBLE);

                tvTaskSendStateAll.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskSendStateNot.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskSendStateHad.setTextColor(getResources().getColor(R.color.feige_main_txt));
                break;

            default:
                break;
        }
    }

    /**
     * Marks a progress row by its filter code, using the same scheme as the other update methods.
     */
    private void updateTaskProgressEasyPopup(int position) {
        switch (position) {
            case -1:
                ivTaskProgressAll.setVisibility(View.VISIBLE);
                ivTaskProgressFinish.setVisibility(View.GONE);
                ivTaskProgressNotFinish.setVisibility(View.GONE);

                tvTaskProgressAll.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvTaskProgressFinish.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskProgressNotFinish.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                break;

            // Code 0 marks the not-finished row and code 1 marks the finished row, matching the
            // values the row handlers store in taskProgress.
            case 0:
                ivTaskProgressAll.setVisibility(View.GONE);
                ivTaskProgressFinish.setVisibility(View.GONE);
                ivTaskProgressNotFinish.setVisibility(View.VISIBLE);

                tvTaskProgressAll.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskProgressFinish.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskProgressNotFinish.setTextColor(getResources().getColor(R.color.feige_main_txt));
                break;

            case 1:
                ivTaskProgressAll.setVisibility(View.GONE);
                ivTaskProgressFinish.setVisibility(View.VISIBLE);
                ivTaskProgressNotFinish.setVisibility(View.GONE);

                tvTaskProgressAll.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskProgressFinish.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvTaskProgressNotFinish.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                break;

            default:
                break;
        }
    }

    /**
     * Marks a type row by its filter code. Each case sets all five icons and all five labels, so
     * exactly one row stays marked after any known code from -1 to 3.
     */
    private void updateTaskTypeEasyPopup(int position) {
        switch (position) {
            case -1:
                ivTaskTypeAll.setVisibility(View.VISIBLE);
                ivTaskTypeTransmit.setVisibility(View.GONE);
                ivTaskTypeFollow.setVisibility(View.GONE);
                ivTaskTypeSend.setVisibility(View.GONE);
                ivTaskTypeZan.setVisibility(View.GONE);

                tvTaskTypeAll.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvTaskTypeTransmit.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskTypeFollow.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskTypeSend.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskTypeZan.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                break;

            // Code 0 marks the follow row, not transmit, which matches the code the follow handler
            // stores.
            case 0:
                ivTaskTypeAll.setVisibility(View.GONE);
                ivTaskTypeFollow.setVisibility(View.VISIBLE);
                ivTaskTypeTransmit.setVisibility(View.GONE);
                ivTaskTypeSend.setVisibility(View.GONE);
                ivTaskTypeZan.setVisibility(View.GONE);

                tvTaskTypeAll.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskTypeTransmit.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskTypeFollow.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvTaskTypeSend.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskTypeZan.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                break;

            case 1:
                ivTaskTypeAll.setVisibility(View.GONE);
                ivTaskTypeFollow.setVisibility(View.GONE);
                ivTaskTypeTransmit.setVisibility(View.VISIBLE);
                ivTaskTypeSend.setVisibility(View.GONE);
                ivTaskTypeZan.setVisibility(View.GONE);

                tvTaskTypeAll.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskTypeTransmit.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvTaskTypeFollow.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskTypeSend.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskTypeZan.setTextColor(getResources().getColor(R.color.feige_gray_dark));

                break;

            case 2:
                ivTaskTypeAll.setVisibility(View.GONE);
                ivTaskTypeTransmit.setVisibility(View.GONE);
                ivTaskTypeFollow.setVisibility(View.GONE);
                ivTaskTypeSend.setVisibility(View.VISIBLE);
                ivTaskTypeZan.setVisibility(View.GONE);

                tvTaskTypeAll.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskTypeTransmit.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskTypeFollow.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskTypeSend.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvTaskTypeZan.setTextColor(getResources().getColor(R.color.feige_gray_dark));

                break;

            case 3:
                ivTaskTypeAll.setVisibility(View.GONE);
                ivTaskTypeTransmit.setVisibility(View.GONE);
                ivTaskTypeFollow.setVisibility(View.GONE);
                ivTaskTypeSend.setVisibility(View.GONE);
                ivTaskTypeZan.setVisibility(View.VISIBLE);

                tvTaskTypeAll.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskTypeTransmit.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskTypeFollow.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskTypeSend.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskTypeZan.setTextColor(getResources().getColor(R.color.feige_main_txt));
                break;

            default:
                break;
        }
    }

}
