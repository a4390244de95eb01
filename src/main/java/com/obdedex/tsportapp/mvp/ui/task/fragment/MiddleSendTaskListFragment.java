/*
 * Shows a paged, pull-to-refresh list of dispatched tasks that can be narrowed by three dropdown
 * popups: task state, task type and task progress. Each popup row stores its value in a filter
 * field, with -1 meaning no filter. It then resets the page to 0, moves the popup's checkmark,
 * dismisses the popup and reloads. getTaskList turns the current filters and mPage into a request
 * bean for the injected presenter, which answers through handleTaskList. On page 0 that method
 * replaces the adapter data and decides between the list and the empty view; on later pages it
 * appends. initData relies on views bound in initWidget, and setShowTaskState only has an effect
 * if it is called before initWidget runs.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.obdedex.tsportapp.di.component.DaggerCountySendTaskComponent;
import com.obdedex.tsportapp.di.module.CountySendTaskModule;
import com.obdedex.tsportapp.mvp.contract.CountySendTaskContract;
import com.obdedex.tsportapp.mvp.model.entity.param.ReqTaskParamBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.presenter.CountySendTaskPresenter;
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
 * Acts as the View for the county send-task presenter: requests go out through
 * mPresenter.getTaskList and results come back through handleTaskList on this object.
 */
public class MiddleSendTaskListFragment extends HBaseRecyclerViewFragment<CountySendTaskPresenter>
        implements CountySendTaskContract.View {

    /**
     * The view that all three popups dim while open; it is passed to setDimView, so the dim covers
     * this layout rather than the whole window.
     */
    private LinearLayout llDimViewLayout;
    /**
     * Bound separately from the base class's mRefreshLayout; handleTaskList hides it when page 0
     * has no rows and shows it when page 0 has rows.
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * Anchor for every filter popup, so all three open at the same place below this bar whichever
     * tab was tapped.
     */
    private LinearLayout llCityFliterLayout;
    private LinearLayout llTaskStateFliterLayout;
    private LinearLayout llTaskTypeFliterLayout;
    private LinearLayout llTaskProgressFliterLayout;
    private TextView tvTaskState, tvTaskType, tvTaskProgress;
    private ImageView ivTaskState, ivTaskType, ivTaskProgress, ivFullLoading;
    private RelativeLayout rlFullLoading;
    /**
     * Placeholder width used only until initData replaces it with the real screen width, which
     * every popup then receives as its width.
     */
    private int screenWidth = 720;
    /**
     * Frame animation on the full-screen loading overlay; started once in bindLoadingAnimation and
     * stopped by the first hideLoading call that finds it running.
     */
    private AnimationDrawable loadingAnim;
    /**
     * Built once in initPopup and reused on every tap; each popup's dismiss listener resets the
     * matching header tab's colour and arrow.
     */
    private EasyPopup taskStateEasyPopup, taskTypeEasyPopup, taskProgressEasyPopup;
    /**
     * Rows of the state popup; each row's ImageView is the checkmark and its TextView is
     * highlighted by updateTaskStateEasyPopup when that row is the current choice.
     */
    private RelativeLayout rlTaskStateAllLayout, rlTaskStateNotBeginLayout, rlTaskStateContinuingLayout, rlTaskStateFinishLayout;
    private TextView tvTaskStateAll, tvTaskStateNotBegin, tvTaskStateContinuing, tvTaskStateFinish;
    private ImageView ivTaskStateAll, ivTaskStateNotBegin, ivTaskStateContinuing, ivTaskStateFinish;
    /**
     * Rows of the type popup; the values they set are not in field order: Follow sets 0, Transmit
     * 1, Send 2 and Zan 3.
     */
    private RelativeLayout rlTaskTypeAllLayout, rlTaskTypeTransmitLayout, rlTaskTypeFollowLayout,rlTaskTypeSendLayout, rlTaskTypeZanLayout;
    private TextView tvTaskTypeAll, tvTaskTypeTransmit, tvTaskTypeFollow,tvTaskTypeSend, tvTaskTypeZan;
    private ImageView ivTaskTypeAll, ivTaskTypeTransmit, ivTaskTypeFollow,ivTaskTypeSend, ivTaskTypeZan;
    /**
     * Rows of the progress popup: All sets -1, NotFinish sets 0 and Finish sets 1.
     */
    private RelativeLayout rlTaskProgressAllLayout, rlTaskProgressNotFinishLayout, rlTaskProgressFinishLayout;
    private TextView tvTaskProgressAll,  tvTaskProgressNotFinish, tvTaskProgressFinish;
    private ImageView ivTaskProgressAll, ivTaskProgressNotFinish, ivTaskProgressFinish;

    /**
     * Only read in initWidget, and only the value 1 shows the state filter bar; any other value,
     * including the default 0, hides it.
     */
    private int showTaskState;//展示任务状态: 0隐藏，1显示

    /**
     * Current state choice (-1, 0, 1 or 2). It drives the checkmark, while the request itself
     * takes the state from taskStateList.
     */
    private int taskState = -1;
    /**
     * Current type choice; -1 leaves the type field unset in the request, and 0 to 3 is sent
     * as-is.
     */
    private int taskType = -1;
    /**
     * Current progress choice; -1 leaves finish_status unset, while 0 or 1 is sent as
     * finish_status.
     */
    private int taskProgress = -1;
    /**
     * State filter in the list form the request carries; the popup handlers clear it before
     * adding, so it holds at most one value, and an empty list means no state filter.
     */
    private List<Integer> taskStateList = new ArrayList<>();

    /**
     * Takes no arguments; callers that want the state filter visible must call setShowTaskState on
     * the result before its views are built.
     */
    public static MiddleSendTaskListFragment newInstance() {
        MiddleSendTaskListFragment fragment = new MiddleSendTaskListFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCountySendTaskComponent
                .builder()
                .appComponent(appComponent)
                .countySendTaskModule(new CountySendTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_county_other_task;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        llDimViewLayout = (LinearLayout) findViewById(R.id.llDimViewLayout);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        llCityFliterLayout = (LinearLayout) findViewById(R.id.llCityFliterLayout);
        llTaskStateFliterLayout = (LinearLayout) findViewById(R.id.llTaskStateFliterLayout);
        llTaskTypeFliterLayout = (LinearLayout) findViewById(R.id.llTaskTypeFliterLayout);
        llTaskProgressFliterLayout = (LinearLayout) findViewById(R.id.llTaskProgressFliterLayout);

        tvTaskState = (TextView) findViewById(R.id.tvTaskState);
        tvTaskType = (TextView) findViewById(R.id.tvTaskType);
        tvTaskProgress = (TextView) findViewById(R.id.tvTaskProgress);

        ivTaskState = (ImageView) findViewById(R.id.ivTaskState);
        ivTaskType = (ImageView) findViewById(R.id.ivTaskType);
        ivTaskProgress = (ImageView) findViewById(R.id.ivTaskProgress);
        ivFullLoading = (ImageView) findViewById(R.id.ivFullLoading);
        rlFullLoading = (RelativeLayout) findViewById(R.id.rlFullLoading);

        if (showTaskState == 1) {
            llTaskStateFliterLayout.setVisibility(View.VISIBLE);
        } else {
            llTaskStateFliterLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Must be called before initWidget; changing the value afterwards does not update the state
     * filter bar.
     */
    public void setShowTaskState(int showTaskState) {
        this.showTaskState = showTaskState;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        CustomerFrameHeader customerFrameHeader = new CustomerFrameHeader(mContext);
        customerFrameHeader.setPrimaryColor(getResources().getColor(R.color.feige_win_bg));
        customerFrameHeader.setHeaderTextColor(getResources().getColor(R.color.feige_gray_light));
        mRefreshLayout.setRefreshHeader(customerFrameHeader);
        // Must come before initPopup, because each popup takes screenWidth at creation time and
        // keeps that width.
        screenWidth = ScreenUtils.getScreenWidth(getActivity());
        initPopup();
        bindLoadingAnimation();
        // Page 0 makes the first response go through replaceData and the empty-state check in
        // handleTaskList.
        mPage = 0;
        refresh();
    }

    //后台切换到前台会调用
    private boolean isGoBackActive = false;
    /**
     * Because isGoBackActive starts false, the first resume does not reload; initData already did.
     * After any pause the flag stays true, so every later resume reloads page 0, except while the
     * application reports its push dialog as showing.
     */
    @Override
    public void onResume() {
        super.onResume();
        //推送弹框时返回,弹框关闭后执行刷新数据
        if(isGoBackActive && !WEApplication.instance.isShowGtDialog()){
            onRefresh(mRefreshLayout);
        }
    }
    //前台切换到后台会调用
    @Override
    public void onPause() {
        super.onPause();
        // Marks that the fragment has been in the background at least once; nothing resets it, so
        // all following resumes qualify for a reload.
        isGoBackActive = true;
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        super.onLoadmore(refreshlayout);
        refresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        mPage = 0;
        refresh();
    }

    /**
     * Reuses the stored filter fields, so paging and pull-to-refresh keep whatever filters are
     * currently selected.
     */
    private void refresh() {
        getTaskList(taskStateList, taskType, taskProgress);
    }

    /**
     * Builds a request with fixed flag 1, enabled 1 and order_type 0 plus the current page, and
     * adds each filter only when it is set. For example, state list [0], type -1 and progress 1
     * give time_status [0] and finish_status 1, with type left unset.
     */
    private void getTaskList(List<Integer> taskStateList, int taskType, int taskProgress) {
        ReqTaskParamBean reqTaskParamBean = new ReqTaskParamBean();
        reqTaskParamBean.setFlag(1);
        reqTaskParamBean.setEnabled(1);
        reqTaskParamBean.setOrder_type(0);
        reqTaskParamBean.setPage_index(mPage);
        // A null or empty list leaves time_status unset, which is how the All state row removes
        // the state filter.
        if (taskStateList!=null && taskStateList.size() > 0) {
            reqTaskParamBean.setTime_status(taskStateList);
        }
        if (taskType!=-1) {
            reqTaskParamBean.setType(taskType);
        }
        if (taskProgress!=-1) {
            reqTaskParamBean.setFinish_status(taskProgress);
        }
        // Asynchronous; the response arrives in handleTaskList, which decides between replacing
        // and appending by reading mPage at that moment.
        mPresenter.getTaskList(reqTaskParamBean);
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Left empty; the full-screen loading animation is started directly by bindLoadingAnimation.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        closeAnimation();
    }

    private void bindLoadingAnimation() {
        // Needs ivFullLoading bound by initWidget; the cast assumes R.drawable.loading_ani is a
        // frame animation.
        loadingAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.loading_ani);
        ivFullLoading.setBackgroundDrawable(loadingAnim);
        loadingAnim.start();
    }

    private void closeAnimation() {
        // The overlay is hidden only in the branch that stops a running animation, so once it has
        // stopped, later calls change nothing.
        if (loadingAnim != null && loadingAnim.isRunning()) {
            loadingAnim.stop();
            ivFullLoading.setVisibility(View.GONE);
            rlFullLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws before the snackbar is shown if message is null.
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws before launching if intent is null.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void handleTaskList(BaseResult<List<Dispatched_tasks>> baseResult) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadmore();
        if (baseResult!=null && baseResult.getError_code() == 0) {
            if (baseResult.getData()!=null && baseResult.getData().size() > 0) {
                if (mPage == 0) {
                    mAdapter.replaceData(baseResult.getData());
                } else {
                    mAdapter.addData(baseResult.getData());
                }
            }
        }
        // The list/empty switch happens only on page 0, so a short or empty later page never hides
        // rows that were already loaded.
        if (mPage == 0) {
            if (baseResult!=null && baseResult.getData()!=null && baseResult.getData().size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mEmptyLayout.setVisibility(View.GONE);
            } else {
                refreshLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                mEmptyLayout.setVisibility(View.VISIBLE);
                // The empty layout's text, type and image are set each time page 0 comes back
                // empty, so it never shows stale content.
                mEmptyLayout.setNoDataContent("暂无任务");
                mEmptyLayout.setErrorType(3);
                mEmptyLayout.setErrorImag(R.mipmap.ic_page_empty);
            }
        }
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        mAdapter = new MiddleTaskListAdapter(mContext, null);
        return mAdapter;
    }

    @Nullable
    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @OnClick({R.id.llTaskStateFliterLayout, R.id.llTaskTypeFliterLayout, R.id.llTaskProgressFliterLayout})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llTaskStateFliterLayout:
                tvTaskState.setTextColor(getResources().getColor(R.color.feige_main_txt));
                ivTaskState.setImageResource(R.mipmap.ic_down_arrow_pressed);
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
        }
    }

    /**
     * Builds each popup once; all three must exist before onViewClicked can open them. They are
     * independent, so the order they are built in has no effect.
     */
    private void initPopup() {
        initTaskStateEasyPopup();
        initTaskProgressEasyPopup();
        initTaskTypeEasyPopup();
    }

    private void initTaskStateEasyPopup() {
        // The popup spans the measured screen width, dims llDimViewLayout with a fixed translucent
        // colour, and has focus and outside touches turned on.
        taskStateEasyPopup = new EasyPopup(getActivity())
                .setContentView(R.layout.popup_send_task_state)
                .setWidth(screenWidth)
                .setBackgroundDimEnable(true)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.parseColor("#40000000"))
                .setDimView(llDimViewLayout)
                .createPopup();

        // Row views are looked up inside the popup's own content layout, so these ids must exist
        // in popup_send_task_state or the casts and listeners fail.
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

        // All: clears the state list so the request has no time_status, and sets taskState to -1
        // so the All row gets the checkmark.
        rlTaskStateAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each pick restarts at page 0, so handleTaskList replaces the list rather than
                // appending filtered rows to unfiltered ones.
                mPage = 0;
                taskState = -1;
                if (taskStateList!=null) {
                    taskStateList.clear();
                }
                // The header tab copies the chosen row's text, so the tab always shows the label
                // of the current choice.
                tvTaskState.setText(tvTaskStateAll.getText());
                updateTaskStateEasyPopup(taskState);
                // Dismissing here also triggers the dismiss listener, which resets the tab's
                // colour and arrow before the reload starts.
                taskStateEasyPopup.dismiss();
                getTaskList(taskStateList, taskType, taskProgress);
            }
        });

        // Not begun: state value 0, sent as time_status [0].
        rlTaskStateNotBeginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 0;
                taskState = 0;
                if (taskStateList!=null) {
                    taskStateList.clear();
                    taskStateList.add(taskState);
                }
                tvTaskState.setText(tvTaskStateNotBegin.getText());
                updateTaskStateEasyPopup(taskState);
                taskStateEasyPopup.dismiss();
                getTaskList(taskStateList, taskType, taskProgress);
            }
        });

        // Continuing: state value 1, sent as time_status [1].
        rlTaskStateContinuingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 0;
                taskState = 1;
                if (taskStateList!=null) {
                    taskStateList.clear();
                    taskStateList.add(taskState);
                }
                tvTaskState.setText(tvTaskStateContinuing.getText());
                updateTaskStateEasyPopup(taskState);
                taskStateEasyPopup.dismiss();
                getTaskList(taskStateList, taskType, taskProgress);
            }
        });

        // Finished: state value 2, sent as time_status [2].
        rlTaskStateFinishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 0;
                taskState = 2;
                if (taskStateList!=null) {
                    taskStateList.clear();
                    taskStateList.add(taskState);
                }
                tvTaskState.setText(tvTaskStateFinish.getText());
                updateTaskStateEasyPopup(taskState);
                taskStateEasyPopup.dismiss();
                getTaskList(taskStateList, taskType, taskProgress);
            }
        });

        // Runs however the popup closes, whether through a row pick or another close, so the
        // header tab never stays highlighted.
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
     * Same setup as the state popup; the progress choice is sent as finish_status and leaves the
     * state and type filters as they are.
     */
    private void initTaskProgressEasyPopup() {
        taskProgressEasyPopup = new EasyPopup(getActivity())
                .setContentView(R.layout.popup_send_task_progress)
                .setWidth(screenWidth)
                .setBackgroundDimEnable(true)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.parseColor("#40000000"))
                .setDimView(llDimViewLayout)
                .createPopup();

        rlTaskProgressAllLayout = (RelativeLayout) taskProgressEasyPopup.getView(R.id.rlTaskProgressAllLayout);
        // getView's return type is inferred from the assignment target here, so these lines need
        // no cast.
        tvTaskProgressAll = taskProgressEasyPopup.getView(R.id.tvTaskProgressAll);
        ivTaskProgressAll = taskProgressEasyPopup.getView(R.id.ivTaskProgressAll);

        rlTaskProgressFinishLayout = (RelativeLayout) taskProgressEasyPopup.getView(R.id.rlTaskProgressFinishLayout);
        tvTaskProgressFinish = taskProgressEasyPopup.getView(R.id.tvTaskProgressFinish);
        ivTaskProgressFinish = taskProgressEasyPopup.getView(R.id.ivTaskProgressFinish);

        rlTaskProgressNotFinishLayout = (RelativeLayout) taskProgressEasyPopup.getView(R.id.rlTaskProgressNotFinishLayout);
        tvTaskProgressNotFinish = taskProgressEasyPopup.getView(R.id.tvTaskProgressNotFinish);
        ivTaskProgressNotFinish = taskProgressEasyPopup.getView(R.id.ivTaskProgressNotFinish);

        // All: -1 removes finish_status from the next request.
        rlTaskProgressAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 0;
                taskProgress = -1;
                tvTaskProgress.setText(tvTaskProgressAll.getText());
                updateTaskProgressEasyPopup(taskProgress);
                taskProgressEasyPopup.dismiss();
                getTaskList(taskStateList, taskType, taskProgress);
            }
        });

        // Not finished: progress value 0.
        rlTaskProgressNotFinishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 0;
                taskProgress = 0;
                tvTaskProgress.setText(tvTaskProgressNotFinish.getText());
                updateTaskProgressEasyPopup(taskProgress);
                taskProgressEasyPopup.dismiss();
                getTaskList(taskStateList, taskType, taskProgress);
            }
        });

        // Finished: progress value 1.
        rlTaskProgressFinishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 0;
                taskProgress = 1;
                tvTaskProgress.setText(tvTaskProgressFinish.getText());
                updateTaskProgressEasyPopup(taskProgress);
                taskProgressEasyPopup.dismiss();
                getTaskList(taskStateList, taskType, taskProgress);
            }
        });

        // Resets the progress tab's colour and arrow whenever this popup closes.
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
     * Same setup as the other popups; the chosen type goes into the request's type field, and the
     * state and progress filters are kept.
     */
    private void initTaskTypeEasyPopup() {
        taskTypeEasyPopup = new EasyPopup(getActivity())
                .setContentView(R.layout.popup_send_task_type)
                .setWidth(screenWidth)
                .setBackgroundDimEnable(true)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.parseColor("#40000000"))
                .setDimView(llDimViewLayout)
                .createPopup();

        rlTaskTypeAllLayout = (RelativeLayout) taskTypeEasyPopup.getView(R.id.rlTaskTypeAllLayout);
        tvTaskTypeAll = taskTypeEasyPopup.getView(R.id.tvTaskTypeAll);
        ivTaskTypeAll = taskTypeEasyPopup.getView(R.id.ivTaskTypeAll);

        rlTaskTypeTransmitLayout = (RelativeLayout) taskTypeEasyPopup.getView(R.id.rlTaskTypeTransmitLayout);
        tvTaskTypeTransmit = taskTypeEasyPopup.getView(R.id.tvTaskTypeTransmit);
        ivTaskTypeTransmit = taskTypeEasyPopup.getView(R.id.ivTaskTypeTransmit);

        rlTaskTypeFollowLayout = (RelativeLayout) taskTypeEasyPopup.getView(R.id.rlTaskTypeFollowLayout);
        tvTaskTypeFollow = taskTypeEasyPopup.getView(R.id.tvTaskTypeFollow);
        ivTaskTypeFollow = taskTypeEasyPopup.getView(R.id.ivTaskTypeFollow);

        rlTaskTypeSendLayout = (RelativeLayout) taskTypeEasyPopup.getView(R.id.rlTaskTypeSendLayout);
        tvTaskTypeSend = taskTypeEasyPopup.getView(R.id.tvTaskTypeSend);
        ivTaskTypeSend = taskTypeEasyPopup.getView(R.id.ivTaskTypeSend);

        rlTaskTypeZanLayout = (RelativeLayout) taskTypeEasyPopup.getView(R.id.rlTaskTypeZanLayout);
        tvTaskTypeZan = taskTypeEasyPopup.getView(R.id.tvTaskTypeZan);
        ivTaskTypeZan = taskTypeEasyPopup.getView(R.id.ivTaskTypeZan);

        // All: -1 leaves the type field unset.
        rlTaskTypeAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 0;
                taskType = -1;
                tvTaskType.setText(tvTaskTypeAll.getText());
                updateTaskTypeEasyPopup(taskType);
                taskTypeEasyPopup.dismiss();
                getTaskList(taskStateList, taskType, taskProgress);
            }
        });

        // Follow sets type 0, although the Transmit row is bound first above; the values come from
        // these handlers, not from row order.
        rlTaskTypeFollowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 0;
                taskType = 0;
                tvTaskType.setText(tvTaskTypeFollow.getText());
                updateTaskTypeEasyPopup(taskType);
                taskTypeEasyPopup.dismiss();
                getTaskList(taskStateList, taskType, taskProgress);
            }
        });

        // Transmit: type 1.
        rlTaskTypeTransmitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 0;
                taskType = 1;
                tvTaskType.setText(tvTaskTypeTransmit.getText());
                updateTaskTypeEasyPopup(taskType);
                taskTypeEasyPopup.dismiss();
                getTaskList(taskStateList, taskType, taskProgress);
            }
        });

        // Send: type 2.
        rlTaskTypeSendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 0;
                taskType = 2;
                tvTaskType.setText(tvTaskTypeSend.getText());
                updateTaskTypeEasyPopup(taskType);
                taskTypeEasyPopup.dismiss();
                getTaskList(taskStateList, taskType, taskProgress);
            }
        });

        // Zan: type 3, the highest type value updateTaskTypeEasyPopup handles.
        rlTaskTypeZanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPage = 0;
                taskType = 3;
                tvTaskType.setText(tvTaskTypeZan.getText());
                updateTaskTypeEasyPopup(taskType);
                taskTypeEasyPopup.dismiss();
                getTaskList(taskStateList, taskType, taskProgress);
            }
        });

        // Resets the type tab's colour and arrow whenever this popup closes.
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
     * Shows exactly one checkmark and highlights exactly one label for values -1 to 2; any other
     * value matches no case and leaves the popup unchanged.
     */
    private void updateTaskStateEasyPopup(int position) {
        switch (position){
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
        }
    }

    /**
     * Handles -1, 0 and 1 in the same way as the progress handlers: 0 marks NotFinish and 1 marks
     * Finish; other values change nothing.
     */
    private void updateTaskProgressEasyPopup(int position) {
        switch (position){
            case -1:
                ivTaskProgressAll.setVisibility(View.VISIBLE);
                ivTaskProgressFinish.setVisibility(View.GONE);
                ivTaskProgressNotFinish.setVisibility(View.GONE);

                tvTaskProgressAll.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvTaskProgressFinish.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskProgressNotFinish.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                break;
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
        }
    }

    /**
     * Uses the same value-to-row mapping as the type handlers: -1 All, 0 Follow, 1 Transmit, 2
     * Send, 3 Zan; values outside this range leave every row unchanged.
     */
    private void updateTaskTypeEasyPopup(int position) {
        switch (position){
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
            case 0:
                ivTaskTypeAll.setVisibility(View.GONE);
                ivTaskTypeTransmit.setVisibility(View.GONE);
                ivTaskTypeFollow.setVisibility(View.VISIBLE);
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
                ivTaskTypeTransmit.setVisibility(View.VISIBLE);
                ivTaskTypeFollow.setVisibility(View.GONE);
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
        }
    }
}
