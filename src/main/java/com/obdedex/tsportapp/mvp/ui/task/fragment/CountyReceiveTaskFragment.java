/*
 * Shows a paged, pull-to-refresh list of received tasks and lets the user narrow it with four
 * independent drop-down filters: time state, send state, task type and progress. Each filter is an
 * AnchorPopup built once in initData. Tapping a header bar opens its popup. Picking a row stores a
 * code in a field, updates the header text and check marks, resets pageIndex to 0 and calls
 * loadTasks. loadTasks turns the four stored values into a ReqTaskParamBean for the presenter, and
 * showTaskList takes the task-list result, replacing or appending adapter rows and switching to
 * the empty layout when the first page has no rows. A value of -1, or an empty time-status list,
 * leaves the matching request field unset.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.content.Intent;
import android.graphics.Color;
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
import com.popup.widget.AnchorPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.di.component.DaggerCountyReceiveTaskComponent;
import com.obdedex.tsportapp.di.module.CountyReceiveTaskModule;
import com.obdedex.tsportapp.mvp.contract.task.CountyReceiveTaskView;
import com.obdedex.tsportapp.mvp.model.entity.realbean.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realbean.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.reqparmaters.ReqTaskParamBean;
import com.obdedex.tsportapp.mvp.presenter.CountyReceiveTaskPresenter;
import com.obdedex.tsportapp.mvp.ui.task.adapter.CountyReceiveTaskAdapter;
import com.xinhuamm.xinhuasdk.base.fragment.BaseMvpFragment;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.utils.ActivityLauncher;
import com.xinhuamm.xinhuasdk.utils.MessageUtils;

import net.xinhuamm.feigeyuxin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CountyReceiveTaskView so the presenter injected in setupFragmentComponent has a view
 * to report to. The presenter, adapter, recyclerView, refreshLayout, emptyLayout, context and
 * pageIndex used below are not declared in this class, so they come from BaseMvpFragment.
 */
public class CountyReceiveTaskFragment extends BaseMvpFragment<CountyReceiveTaskPresenter>
        implements CountyReceiveTaskView  {

    /**
     * Takes no arguments and sets no Bundle, because the fragment keeps all of its query state in
     * its own filter fields.
     */
    public static CountyReceiveTaskFragment newInstance() {
        return new CountyReceiveTaskFragment();
    }

    @Override
    public void setupFragmentComponent(ActivityComponent appComponent) {
        // Builds the Dagger component from the host's ActivityComponent and a module that receives
        // this fragment as its view, then injects it. loadTasks calls presenter.requestTasks, so
        // injection has to happen before any load is triggered.
        DaggerCountyReceiveTaskComponent.builder()
                .activityComponent(appComponent)
                .countyReceiveTaskModule(new CountyReceiveTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id looked up in initWidget and the four header ids bound
        // in onViewClicked, or findView and Butter Knife have nothing to attach to.
        return R.layout.fragment_county_receive_task;
    }

    /**
     * Header containers of the filter bar. cityFilterLayout is never clicked here; it is the
     * anchor that every popup opens against. dimViewLayout is the view each popup dims while it is
     * showing.
     */
    private LinearLayout dimViewLayout,cityFilterLayout,taskStateFilterLayout,taskSendStateFilterLayout,taskTypeFilterLayout,taskProgressFilterLayout;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Header labels and arrows. onViewClicked switches them to main_txt and the pressed arrow when
     * a popup opens, and each popup's dismiss listener switches them back to gray_666 and the
     * plain arrow.
     */
    private TextView tvTaskState,tvTaskSendState,tvTaskType,tvTaskProgress;
    private ImageView ivTaskState, ivTaskSendState, ivTaskType, ivTaskProgress;
    /**
     * Fallback width only. initData replaces it with the real screen width before initPopups runs,
     * and every popup takes this value as its width.
     */
    private int screenWidth = 720;

    /**
     * Built once in initPopups and null until then, so onViewClicked can only work after initData
     * has run.
     */
    private AnchorPopup statePopup, sendStatePopup, typePopup, progressPopup;
    /**
     * Rows of the time-state popup. Each row has a layout that takes the click, a label whose text
     * is copied into the header, and a check image that updateStateViews shows for the selected
     * row only.
     */
    private RelativeLayout rlTaskStateAllLayout,rlTaskStateNotBeginLayout,rlTaskStateContinuingLayout,rlTaskStateFinishLayout;
    private TextView tvTaskStateAll,tvTaskStateNotBegin,tvTaskStateContinuing,tvTaskStateFinish;
    private ImageView ivTaskStateAll,ivTaskStateNotBegin,ivTaskStateContinuing,ivTaskStateFinish;
    // -1 means no filter for each of the selected values below
    private int taskState = -1;

    private RelativeLayout rlTaskSendStateAllLayout,rlTaskSendStateNotLayout,rlTaskSendStateHadLayout;
    private TextView tvTaskSendStateNot,tvTaskSendStateAll,tvTaskSendStateHad;
    private ImageView ivTaskSendStateNot,ivTaskSendStateAll,ivTaskSendStateHad;
    /**
     * Send-state code: -1 for the All row, 0 for the Not row, 1 for the Had row. loadTasks sends
     * it as dispatched_flag unless it is -1.
     */
    private int sendState = -1;

    private RelativeLayout rlTaskProgressAllLayout,rlTaskProgressFinishLayout,rlTaskProgressNotFinishLayout;
    private TextView tvTaskProgressAll,tvTaskProgressFinish,tvTaskProgressNotFinish;
    private ImageView ivTaskProgressAll,ivTaskProgressFinish,ivTaskProgressNotFinish;
    /**
     * Progress code: -1 for All, 0 for NotFinish, 1 for Finish. loadTasks sends it as
     * finish_status unless it is -1.
     */
    private int finishStatus = -1;

    private RelativeLayout rlTaskTypeAllLayout,rlTaskTypeFollowLayout,rlTaskTypeTransmitLayout,rlTaskTypeSendLayout;
    private TextView tvTaskTypeFollow,tvTaskTypeAll,tvTaskTypeSend,tvTaskTypeTransmit;
    private ImageView ivTaskTypeFollow,ivTaskTypeAll,ivTaskTypeSend,ivTaskTypeTransmit;
    /**
     * Type code: -1 for All, 0 for Follow, 1 for Transmit, 2 for Send. loadTasks sends it as type
     * unless it is -1.
     */
    private int taskType = -1;

    /**
     * The time-state filter as it actually goes into the request. It is empty for All, and
     * otherwise holds exactly one element equal to taskState (0 NotBegin, 1 Continuing, 2 Finish).
     * taskState itself only drives the check marks; loadTasks reads this list.
     */
    private List<Integer> timeStatusList = new ArrayList<>();

    // set once the fragment has been paused, so that returning to it reloads the list
    private boolean hasPaused = false;

    /**
     * Binds only the views in the fragment layout. The popup rows live in separate popup layouts
     * and are bound in the initPopups methods.
     */
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        dimViewLayout = findView(R.id.llDimViewLayout);
        smartRefreshLayout = findView(R.id.refreshLayout);

        cityFilterLayout = findView(R.id.llCityFliterLayout);

        taskStateFilterLayout = findView(R.id.llTaskStateFliterLayout);
        taskSendStateFilterLayout = findView(R.id.llTaskSendStateFliterLayout);
        taskTypeFilterLayout = findView(R.id.llTaskTypeFliterLayout);
        taskProgressFilterLayout = findView(R.id.llTaskProgressFliterLayout);

        tvTaskState = findView(R.id.tvTaskState);
        tvTaskSendState = findView(R.id.tvTaskSendState);
        tvTaskType = findView(R.id.tvTaskType);
        tvTaskProgress = findView(R.id.tvTaskProgress);

        ivTaskState = findView(R.id.ivTaskState);
        ivTaskSendState = findView(R.id.ivTaskSendState);
        ivTaskType = findView(R.id.ivTaskType);
        ivTaskProgress = findView(R.id.ivTaskProgress);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Gives the refresh layout its pull-down header before the first load starts.
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));

        // Starting at page 0 makes showTaskList replace the adapter's rows with the first response
        // instead of appending to them.
        pageIndex = 0;
        // Must come before initPopups, because each popup copies screenWidth as its width when it
        // is created.
        screenWidth = ScreenUtils.getScreenWidth(getActivity());
        // Runs after initWidget has bound dimViewLayout, since every popup is given that view to
        // dim.
        initPopups();
        // Called last, after the page index and the popups are ready.
        refreshLayout.r();
    }

    @Override
    public void onResume() {
        super.onResume();
        // hasPaused is still false on the first resume, so the initial load comes only from
        // initData. After any pause, every later resume reloads page 0 with the current filters,
        // except while WEApplication.instance.isShowGtDialog() returns true.
        if (hasPaused && !WEApplication.instance.isShowGtDialog()) {
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Never set back to false, so once the fragment has paused, every later resume passes this
        // part of the check.
        hasPaused = true;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Resetting to 0 makes showTaskList replace the rows. A pull-to-refresh therefore reloads
        // from the first page and keeps all four current filters.
        pageIndex = 0;
        loadTasks(timeStatusList,sendState,taskType,finishStatus);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        super.onLoadmore(refreshLayout);
        // Sends pageIndex exactly as it stands after super.onLoadmore, with the same four filters.
        // showTaskList appends the result whenever pageIndex is not 0.
        loadTasks(timeStatusList,sendState,taskType,finishStatus);
    }

    /**
     * Builds one request from the current page and filters. A filter that is -1, or a null or
     * empty time list, is simply not set on the bean. Example: with Continuing, All sends, type
     * Send and All progress, the bean gets flag 0, enabled 1, order_type 0, page_index 0,
     * time_status [1] and type 2, with no dispatched_flag or finish_status.
     */
    private void loadTasks(List<Integer> timeStatusList, int dispatchedFlag, int type, int finishStatus) {
        ReqTaskParamBean bean = new ReqTaskParamBean();
        // These three fields are set to the same constants on every request, whatever the filters
        // are.
        bean.setFlag(0);
        bean.setEnabled(1);
        bean.setOrder_type(0);
        bean.setPage_index(pageIndex);
        // An empty list means the All time state, so time_status stays unset rather than being
        // sent as an empty list.
        if (timeStatusList != null && timeStatusList.size() > 0) {
            bean.setTime_status(timeStatusList);
        }
        // -1 is the shared "no filter" sentinel for the three int filters.
        if (dispatchedFlag != -1) {
            bean.setDispatched_flag(dispatchedFlag);
        }
        if (type != -1) {
            bean.setType(type);
        }
        if (finishStatus != -1) {
            bean.setFinish_status(finishStatus);
        }
        // The request goes through the presenter. showTaskList is the view method that takes a
        // task-list result.
        presenter.requestTasks(bean);
    }

    /**
     * No-op. The view contract requires it, but this screen shows its data through showTaskList.
     */
    @Override
    public void showData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Updates the list from one page of results. The adapter changes only on success with rows,
     * and the list and empty views are switched only for the first page.
     */
    @Override
    public void showTaskList(BaseResult<List<Dispatched_tasks>> baseResult) {
        // These two calls come before any check, so they run for null and failed results as well
        // as successful ones.
        refreshLayout.B();
        refreshLayout.A();
        if (null != baseResult){
            // Rows change only when error_code is 0 and data has at least one element. A failure
            // or an empty page leaves the adapter exactly as it was.
            if (baseResult.getError_code() == 0 && baseResult.getData() != null && baseResult.getData().size() > 0){
                // A filter change sets pageIndex to 0 before loading, so rows from the previous
                // filter are replaced rather than mixed with the new ones.
                if (pageIndex == 0){
                    adapter.replaceData(baseResult.getData());
                } else {
                    adapter.addData(baseResult.getData());
                }
            }
        }
        // Visibility is decided only on the first page, so an empty later page keeps the list on
        // screen. This check looks at data alone, not at error_code.
        if (pageIndex == 0){
            if (baseResult != null && baseResult.getData() != null && baseResult.getData().size() > 0){
                smartRefreshLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            } else {
                // The refresh layout is hidden together with the list. While the empty state is
                // shown, a new load comes from a filter pick or from onResume, and a first page
                // with rows makes the list visible again.
                smartRefreshLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                // Sets the empty-state text, the type code 3 and the empty-page image.
                emptyLayout.setNoDataContent("暂无任务");
                emptyLayout.setErrorType(3);
                emptyLayout.setErrorImag(R.mipmap.ic_page_empty);
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before handing it to ActivityLauncher.
        MessageUtils.checkNotNull(message);
        ActivityLauncher.showMessage(message);

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Same null check, applied to the intent before it is started.
        MessageUtils.checkNotNull(intent);
        ActivityLauncher.startActivity(intent);

    }

    /**
     * No-op: this fragment never closes itself.
     */
    @Override
    public void killMyself() {

    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // Keeps the adapter in the inherited adapter field so showTaskList can replace or append
        // rows. It starts with no data, and the first response fills it.
        adapter = new CountyReceiveTaskAdapter(R.layout.recycle_item_receive_task, null);
        return adapter;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // Returning null means no divider is drawn between rows.
        return null;
    }

    /**
     * Butter Knife binds clicks only for these four header ids. cityFilterLayout is not listed, so
     * it serves only as the popup anchor.
     */
    @OnClick({R.id.llTaskStateFliterLayout, R.id.llTaskTypeFliterLayout, R.id.llTaskProgressFliterLayout, R.id.llTaskSendStateFliterLayout})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llTaskStateFliterLayout:
                // Highlights the header while its popup is open. The popup's dismiss listener
                // restores the label and arrow.
                tvTaskState.setTextColor(getResources().getColor(R.color.main_txt));
                ivTaskState.setImageResource(R.mipmap.ic_down_arrow_pressed);
                // All four popups use the same anchor and the same arguments, so each opens at the
                // same position relative to cityFilterLayout.
                statePopup.showAtAnchorView(cityFilterLayout,2,0,0,0);
                break;
            case R.id.llTaskTypeFliterLayout:
                tvTaskType.setTextColor(getResources().getColor(R.color.main_txt));
                ivTaskType.setImageResource(R.mipmap.ic_down_arrow_pressed);
                typePopup.showAtAnchorView(cityFilterLayout,2,0,0,0);
                break;
            case R.id.llTaskProgressFliterLayout:
                tvTaskProgress.setTextColor(getResources().getColor(R.color.main_txt));
                ivTaskProgress.setImageResource(R.mipmap.ic_down_arrow_pressed);
                progressPopup.showAtAnchorView(cityFilterLayout,2,0,0,0);
                break;
            case R.id.llTaskSendStateFliterLayout:
                tvTaskSendState.setTextColor(getResources().getColor(R.color.main_txt));
                ivTaskSendState.setImageResource(R.mipmap.ic_down_arrow_pressed);
                sendStatePopup.showAtAnchorView(cityFilterLayout,2,0,0,0);
                break;
        }
    }

    /**
     * The four builders are independent of each other. Each one only needs screenWidth and
     * dimViewLayout to be set already.
     */
    private void initPopups() {
        initStateFilter();
        initSendStateFilter();
        initProgressFilter();
        initTypeFilter();
    }

    private void initStateFilter() {
        // Full-width popup that dims dimViewLayout while it is showing. Color.parseColor reads
        // #40000000 as ARGB: black with alpha 0x40, about 25% opacity. The other three popups are
        // built with the same settings.
        statePopup = new AnchorPopup(getActivity())
                .setContentView(R.layout.popup_receive_task_state)
                .setWidth(screenWidth)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimColor(Color.parseColor("#40000000"))
                .setDimView(dimViewLayout)
                .createPopup();

        // getView returns a plain View, so each cast must match the element type in the popup
        // layout, or a ClassCastException is thrown here during initData.
        rlTaskStateAllLayout = (RelativeLayout) statePopup.getView(R.id.rlTaskStateAllLayout);
        tvTaskStateAll = (TextView) statePopup.getView(R.id.tvTaskStateAll);
        ivTaskStateAll = (ImageView) statePopup.getView(R.id.ivTaskStateAll);
        rlTaskStateNotBeginLayout = (RelativeLayout) statePopup.getView(R.id.rlTaskStateNotBeginLayout);
        tvTaskStateNotBegin = (TextView) statePopup.getView(R.id.tvTaskStateNotBegin);
        ivTaskStateNotBegin = (ImageView) statePopup.getView(R.id.ivTaskStateNotBegin);
        rlTaskStateContinuingLayout = (RelativeLayout) statePopup.getView(R.id.rlTaskStateContinuingLayout);
        tvTaskStateContinuing = (TextView) statePopup.getView(R.id.tvTaskStateContinuing);
        ivTaskStateContinuing = (ImageView) statePopup.getView(R.id.ivTaskStateContinuing);
        rlTaskStateFinishLayout = (RelativeLayout) statePopup.getView(R.id.rlTaskStateFinishLayout);
        tvTaskStateFinish = (TextView) statePopup.getView(R.id.tvTaskStateFinish);
        ivTaskStateFinish = (ImageView) statePopup.getView(R.id.ivTaskStateFinish);

        // Each row listener follows the same order: reset the page, store the code, update
        // timeStatusList, copy the row text into the header, move the check mark, dismiss, then
        // load. Dismissing runs the dismiss listener, which turns the header back to gray.
        rlTaskStateAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                taskState = -1;
                // Cleared without adding anything, so loadTasks leaves time_status unset for All.
                if (timeStatusList != null){
                    timeStatusList.clear();
                }
                tvTaskState.setText(tvTaskStateAll.getText());
                updateStateViews(taskState);
                statePopup.dismiss();
                loadTasks(timeStatusList,sendState,taskType,finishStatus);
            }
        });

        rlTaskStateNotBeginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                // Example: tapping NotBegin sets taskState to 0, and timeStatusList becomes [0]
                // after any earlier choice is cleared.
                taskState = 0;
                if (timeStatusList != null){
                    timeStatusList.clear();
                    timeStatusList.add(taskState);
                }
                tvTaskState.setText(tvTaskStateNotBegin.getText());
                updateStateViews(taskState);
                statePopup.dismiss();
                loadTasks(timeStatusList,sendState,taskType,finishStatus);
            }
        });

        rlTaskStateContinuingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                // Continuing stores 1, so the next request carries time_status [1].
                taskState = 1;
                if (timeStatusList != null){
                    timeStatusList.clear();
                    timeStatusList.add(taskState);
                }
                tvTaskState.setText(tvTaskStateContinuing.getText());
                updateStateViews(taskState);
                statePopup.dismiss();
                loadTasks(timeStatusList,sendState,taskType,finishStatus);
            }
        });

        rlTaskStateFinishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                // Finish stores 2, so the next request carries time_status [2].
                taskState = 2;
                if (timeStatusList != null){
                    timeStatusList.clear();
                    timeStatusList.add(taskState);
                }
                tvTaskState.setText(tvTaskStateFinish.getText());
                updateStateViews(taskState);
                statePopup.dismiss();
                loadTasks(timeStatusList,sendState,taskType,finishStatus);
            }
        });

        // Runs on every close, whether the popup closes through a row pick or an outside tap, and
        // puts the header label and arrow back to their unselected look.
        statePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvTaskState.setTextColor(getResources().getColor(R.color.gray_666));
                ivTaskState.setImageResource(R.mipmap.ic_down_arrow);
                statePopup.dismiss();
            }
        });
    }

    private void initSendStateFilter() {
        sendStatePopup = new AnchorPopup(getActivity())
                .setContentView(R.layout.popup_receive_task_send_state)
                .setWidth(screenWidth)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimColor(Color.parseColor("#40000000"))
                .setDimView(dimViewLayout)
                .createPopup();

        rlTaskSendStateAllLayout = (RelativeLayout) sendStatePopup.getView(R.id.rlTaskSendStateAllLayout);
        tvTaskSendStateAll = (TextView) sendStatePopup.getView(R.id.tvTaskSendStateAll);
        ivTaskSendStateAll = (ImageView) sendStatePopup.getView(R.id.ivTaskSendStateAll);
        rlTaskSendStateNotLayout = (RelativeLayout) sendStatePopup.getView(R.id.rlTaskSendStateNotLayout);
        tvTaskSendStateNot = (TextView) sendStatePopup.getView(R.id.tvTaskSendStateNot);
        ivTaskSendStateNot = (ImageView) sendStatePopup.getView(R.id.ivTaskSendStateNot);
        rlTaskSendStateHadLayout = (RelativeLayout) sendStatePopup.getView(R.id.rlTaskSendStateHadLayout);
        tvTaskSendStateHad = (TextView) sendStatePopup.getView(R.id.tvTaskSendStateHad);
        ivTaskSendStateHad = (ImageView) sendStatePopup.getView(R.id.ivTaskSendStateHad);

        // Send-state rows never touch timeStatusList or the other codes, so the other three
        // filters keep their values in the new request.
        rlTaskSendStateAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                sendState = -1;
                tvTaskSendState.setText(tvTaskSendStateAll.getText());
                updateSendStateViews(sendState);
                sendStatePopup.dismiss();
                loadTasks(timeStatusList,sendState,taskType,finishStatus);
            }
        });

        rlTaskSendStateNotLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                // Not row: sendState becomes 0 and is sent as dispatched_flag 0.
                sendState = 0;
                tvTaskSendState.setText(tvTaskSendStateNot.getText());
                updateSendStateViews(sendState);
                sendStatePopup.dismiss();
                loadTasks(timeStatusList,sendState,taskType,finishStatus);
            }
        });

        rlTaskSendStateHadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                // Had row: sendState becomes 1 and is sent as dispatched_flag 1.
                sendState = 1;
                tvTaskSendState.setText(tvTaskSendStateHad.getText());
                updateSendStateViews(sendState);
                sendStatePopup.dismiss();
                loadTasks(timeStatusList,sendState,taskType,finishStatus);
            }
        });

        // Restores the send-state header on every close, the same way as the state popup does.
        sendStatePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvTaskSendState.setTextColor(getResources().getColor(R.color.gray_666));
                ivTaskSendState.setImageResource(R.mipmap.ic_down_arrow);
                sendStatePopup.dismiss();
            }
        });
    }

    private void initProgressFilter() {
        progressPopup = new AnchorPopup(getActivity())
                .setContentView(R.layout.popup_receive_task_progress)
                .setWidth(screenWidth)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimColor(Color.parseColor("#40000000"))
                .setDimView(dimViewLayout)
                .createPopup();

        rlTaskProgressAllLayout = (RelativeLayout) progressPopup.getView(R.id.rlTaskProgressAllLayout);
        tvTaskProgressAll = (TextView) progressPopup.getView(R.id.tvTaskProgressAll);
        ivTaskProgressAll = (ImageView) progressPopup.getView(R.id.ivTaskProgressAll);
        rlTaskProgressFinishLayout = (RelativeLayout) progressPopup.getView(R.id.rlTaskProgressFinishLayout);
        tvTaskProgressFinish = (TextView) progressPopup.getView(R.id.tvTaskProgressFinish);
        ivTaskProgressFinish = (ImageView) progressPopup.getView(R.id.ivTaskProgressFinish);
        rlTaskProgressNotFinishLayout = (RelativeLayout) progressPopup.getView(R.id.rlTaskProgressNotFinishLayout);
        tvTaskProgressNotFinish = (TextView) progressPopup.getView(R.id.tvTaskProgressNotFinish);
        ivTaskProgressNotFinish = (ImageView) progressPopup.getView(R.id.ivTaskProgressNotFinish);

        // Progress rows follow the same pattern. Only finishStatus changes, and the other filters
        // are passed through as they are.
        rlTaskProgressAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                finishStatus = -1;
                tvTaskProgress.setText(tvTaskProgressAll.getText());
                updateProgressViews(finishStatus);
                progressPopup.dismiss();
                loadTasks(timeStatusList,sendState,taskType,finishStatus);
            }
        });

        rlTaskProgressNotFinishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                // NotFinish maps to 0 and Finish to 1, which is the reverse of the order in which
                // their views are bound above.
                finishStatus = 0;
                tvTaskProgress.setText(tvTaskProgressNotFinish.getText());
                updateProgressViews(finishStatus);
                progressPopup.dismiss();
                loadTasks(timeStatusList,sendState,taskType,finishStatus);
            }
        });

        rlTaskProgressFinishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                finishStatus = 1;
                tvTaskProgress.setText(tvTaskProgressFinish.getText());
                updateProgressViews(finishStatus);
                progressPopup.dismiss();
                loadTasks(timeStatusList,sendState,taskType,finishStatus);
            }
        });

        // Restores the progress header on every close.
        progressPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvTaskProgress.setTextColor(getResources().getColor(R.color.gray_666));
                ivTaskProgress.setImageResource(R.mipmap.ic_down_arrow);
                progressPopup.dismiss();
            }
        });
    }

    /**
     * Type rows follow the same pattern. Only taskType changes.
     */
    private void initTypeFilter() {
        typePopup = new AnchorPopup(getActivity())
                .setContentView(R.layout.popup_receive_task_type)
                .setWidth(screenWidth)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimColor(Color.parseColor("#40000000"))
                .setDimView(dimViewLayout)
                .createPopup();

        rlTaskTypeAllLayout = (RelativeLayout) typePopup.getView(R.id.rlTaskTypeAllLayout);
        tvTaskTypeAll = (TextView) typePopup.getView(R.id.tvTaskTypeAll);
        ivTaskTypeAll = (ImageView) typePopup.getView(R.id.ivTaskTypeAll);
        rlTaskTypeTransmitLayout = (RelativeLayout) typePopup.getView(R.id.rlTaskTypeTransmitLayout);
        tvTaskTypeTransmit = (TextView) typePopup.getView(R.id.tvTaskTypeTransmit);
        ivTaskTypeTransmit = (ImageView) typePopup.getView(R.id.ivTaskTypeTransmit);
        rlTaskTypeFollowLayout = (RelativeLayout) typePopup.getView(R.id.rlTaskTypeFollowLayout);
        tvTaskTypeFollow = (TextView) typePopup.getView(R.id.tvTaskTypeFollow);
        ivTaskTypeFollow = (ImageView) typePopup.getView(R.id.ivTaskTypeFollow);
        rlTaskTypeSendLayout = (RelativeLayout) typePopup.getView(R.id.rlTaskTypeSendLayout);
        tvTaskTypeSend = (TextView) typePopup.getView(R.id.tvTaskTypeSend);
        ivTaskTypeSend = (ImageView) typePopup.getView(R.id.ivTaskTypeSend);

        rlTaskTypeAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                taskType = -1;
                tvTaskType.setText(tvTaskTypeAll.getText());
                updateTypeViews(taskType);
                typePopup.dismiss();
                loadTasks(timeStatusList,sendState,taskType,finishStatus);
            }
        });

        rlTaskTypeFollowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                // Follow maps to 0, even though its views are bound after Transmit's.
                taskType = 0;
                tvTaskType.setText(tvTaskTypeFollow.getText());
                updateTypeViews(taskType);
                typePopup.dismiss();
                loadTasks(timeStatusList,sendState,taskType,finishStatus);
            }
        });

        rlTaskTypeTransmitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                // Transmit maps to 1, sent as type 1.
                taskType = 1;
                tvTaskType.setText(tvTaskTypeTransmit.getText());
                updateTypeViews(taskType);
                typePopup.dismiss();
                loadTasks(timeStatusList,sendState,taskType,finishStatus);
            }
        });

        rlTaskTypeSendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                // Send maps to 2, sent as type 2.
                taskType = 2;
                tvTaskType.setText(tvTaskTypeSend.getText());
                updateTypeViews(taskType);
                typePopup.dismiss();
                loadTasks(timeStatusList,sendState,taskType,finishStatus);
            }
        });

        // Restores the type header on every close.
        typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvTaskType.setTextColor(getResources().getColor(R.color.gray_666));
                ivTaskType.setImageResource(R.mipmap.ic_down_arrow);
                typePopup.dismiss();
            }
        });
    }

    /**
     * Works like a radio group. For -1, 0, 1 or 2 it shows only the matching check image and
     * colors only that row's label main_txt, with the rest in gray_666. Any other value changes
     * nothing. It touches popup views, so it can only run after initStateFilter.
     */
    private void updateStateViews(int state) {
        switch (state) {
            case 0:
                ivTaskStateAll.setVisibility(View.GONE);
                ivTaskStateNotBegin.setVisibility(View.VISIBLE);
                ivTaskStateContinuing.setVisibility(View.GONE);
                ivTaskStateFinish.setVisibility(View.GONE);
                tvTaskStateAll.setTextColor(getResources().getColor(R.color.gray_666));
                tvTaskStateNotBegin.setTextColor(getResources().getColor(R.color.main_txt));
                tvTaskStateContinuing.setTextColor(getResources().getColor(R.color.gray_666));
                tvTaskStateFinish.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            case 1:
                ivTaskStateAll.setVisibility(View.GONE);
                ivTaskStateNotBegin.setVisibility(View.GONE);
                ivTaskStateContinuing.setVisibility(View.VISIBLE);
                ivTaskStateFinish.setVisibility(View.GONE);
                tvTaskStateAll.setTextColor(getResources().getColor(R.color.gray_666));
                tvTaskStateNotBegin.setTextColor(getResources().getColor(R.color.gray_666));
                tvTaskStateContinuing.setTextColor(getResources().getColor(R.color.main_txt));
                tvTaskStateFinish.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            case 2:
                ivTaskStateAll.setVisibility(View.GONE);
                ivTaskStateNotBegin.setVisibility(View.GONE);
                ivTaskStateContinuing.setVisibility(View.GONE);
                ivTaskStateFinish.setVisibility(View.VISIBLE);
                tvTaskStateAll.setTextColor(getResources().getColor(R.color.gray_666));
                tvTaskStateNotBegin.setTextColor(getResources().getColor(R.color.gray_666));
                tvTaskStateContinuing.setTextColor(getResources().getColor(R.color.gray_666));
                tvTaskStateFinish.setTextColor(getResources().getColor(R.color.main_txt));
                break;
            case -1:
                ivTaskStateAll.setVisibility(View.VISIBLE);
                ivTaskStateNotBegin.setVisibility(View.GONE);
                ivTaskStateContinuing.setVisibility(View.GONE);
                ivTaskStateFinish.setVisibility(View.GONE);
                tvTaskStateAll.setTextColor(getResources().getColor(R.color.main_txt));
                tvTaskStateNotBegin.setTextColor(getResources().getColor(R.color.gray_666));
                tvTaskStateContinuing.setTextColor(getResources().getColor(R.color.gray_666));
                tvTaskStateFinish.setTextColor(getResources().getColor(R.color.gray_666));
                break;
        }
    }

    /**
     * Same radio-style update for the send-state rows, covering -1, 0 and 1. Other values leave
     * the rows unchanged.
     */
    private void updateSendStateViews(int state) {
        switch (state) {
            case 0:
                ivTaskSendStateAll.setVisibility(View.GONE);
                ivTaskSendStateNot.setVisibility(View.VISIBLE);
                ivTaskSendStateHad.setVisibility(View.GONE);
                tvTaskSendStateAll.setTextColor(getResources().getColor(R.color.gray_666));
                tvTaskSendStateNot.setTextColor(getResources().getColor(R.color.main_txt));
                tvTaskSendStateHad.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            case 1:
                ivTaskSendStateAll.setVisibility(View.GONE);
                ivTaskSendStateNot.setVisibility(View.GONE);
                ivTaskSendStateHad.setVisibility(View.VISIBLE);
                tvTaskSendStateAll.setTextColor(getResources().getColor(R.color.gray_666));
                tvTaskSendStateNot.setTextColor(getResources().getColor(R.color.gray_666));
                tvTaskSendStateHad.setTextColor(getResources().getColor(R.color.main_txt));
                break;
            case -1:
                ivTaskSendStateAll.setVisibility(View.VISIBLE);
                ivTaskSendStateNot.setVisibility(View.GONE);
                ivTaskSendStateHad.setVisibility(View.GONE);
                tvTaskSendStateAll.setTextColor(getResources().getColor(R.color.main_txt));
                tvTaskSendStateNot.setTextColor(getResources().getColor(R.color.gray_666));
                tvTaskSendStateHad.setTextColor(getResources().getColor(R.color.gray_666));
                break;
        }
    }

    /**
     * Same update for the progress rows. Case 0 marks NotFinish and case 1 marks Finish, matching
     * the codes stored by the row listeners.
     */
    private void updateProgressViews(int progress) {
        switch (progress) {
            case 0:
                ivTaskProgressAll.setVisibility(View.GONE);
                ivTaskProgressFinish.setVisibility(View.GONE);
                ivTaskProgressNotFinish.setVisibility(View.VISIBLE);
                tvTaskProgressAll.setTextColor(getResources().getColor(R.color.gray_666));
                tvTaskProgressFinish.setTextColor(getResources().getColor(R.color.gray_666));
                tvTaskProgressNotFinish.setTextColor(getResources().getColor(R.color.main_txt));
                break;
            case 1:
                ivTaskProgressAll.setVisibility(View.GONE);
                ivTaskProgressFinish.setVisibility(View.VISIBLE);
                ivTaskProgressNotFinish.setVisibility(View.GONE);
                tvTaskProgressAll.setTextColor(getResources().getColor(R.color.gray_666));
                tvTaskProgressFinish.setTextColor(getResources().getColor(R.color.main_txt));
                tvTaskProgressNotFinish.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            case -1:
                ivTaskProgressAll.setVisibility(View.VISIBLE);
                ivTaskProgressFinish.setVisibility(View.GONE);
                ivTaskProgressNotFinish.setVisibility(View.GONE);
                tvTaskProgressAll.setTextColor(getResources().getColor(R.color.main_txt));
                tvTaskProgressFinish.setTextColor(getResources().getColor(R.color.gray_666));
                tvTaskProgressNotFinish.setTextColor(getResources().getColor(R.color.gray_666));
                break;
        }
    }

    /**
     * Same update for the type rows. 0 marks Follow, 1 Transmit and 2 Send, matching the codes
     * stored by the row listeners.
     */
    private void updateTypeViews(int type) {
        switch (type) {
            case 0:
                ivTaskTypeAll.setVisibility(View.GONE);
                ivTaskTypeTransmit.setVisibility(View.GONE);
                ivTaskTypeFollow.setVisibility(View.VISIBLE);
                ivTaskTypeSend.setVisibility(View.GONE);
                tvTaskTypeAll.setTextColor(getResources().getColor(R.color.gray_666));
                tvTaskTypeTransmit.setTextColor(getResources().getColor(R.color.gray_666));
                tvTaskTypeFollow.setTextColor(getResources().getColor(R.color.main_txt));
                tvTaskTypeSend.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            case 1:
                ivTaskTypeAll.setVisibility(View.GONE);
                ivTaskTypeTransmit.setVisibility(View.VISIBLE);
                ivTaskTypeFollow.setVisibility(View.GONE);
                ivTaskTypeSend.setVisibility(View.GONE);
                tvTaskTypeAll.setTextColor(getResources().getColor(R.color.gray_666));
                tvTaskTypeTransmit.setTextColor(getResources().getColor(R.color.main_txt));
                tvTaskTypeFollow.setTextColor(getResources().getColor(R.color.gray_666));
                tvTaskTypeSend.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            case 2:
                ivTaskTypeAll.setVisibility(View.GONE);
                ivTaskTypeTransmit.setVisibility(View.GONE);
                ivTaskTypeFollow.setVisibility(View.GONE);
                ivTaskTypeSend.setVisibility(View.VISIBLE);
                tvTaskTypeAll.setTextColor(getResources().getColor(R.color.gray_666));
                tvTaskTypeTransmit.setTextColor(getResources().getColor(R.color.gray_666));
                tvTaskTypeFollow.setTextColor(getResources().getColor(R.color.gray_666));
                tvTaskTypeSend.setTextColor(getResources().getColor(R.color.main_txt));
                break;
            case -1:
                ivTaskTypeAll.setVisibility(View.VISIBLE);
                ivTaskTypeTransmit.setVisibility(View.GONE);
                ivTaskTypeFollow.setVisibility(View.GONE);
                ivTaskTypeSend.setVisibility(View.GONE);
                tvTaskTypeAll.setTextColor(getResources().getColor(R.color.main_txt));
                tvTaskTypeTransmit.setTextColor(getResources().getColor(R.color.gray_666));
                tvTaskTypeFollow.setTextColor(getResources().getColor(R.color.gray_666));
                tvTaskTypeSend.setTextColor(getResources().getColor(R.color.gray_666));
                break;
        }
    }
}
