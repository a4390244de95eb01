/*
 * Shows a paged list of dispatched tasks that the user narrows with up to three drop-down filters:
 * task state, task type and task progress. The chosen filter values live in shared fields.
 * Pull-to-refresh, load-more, resume and every popup option read those fields and call
 * requestTaskList, which builds a ReqTaskParamBean and hands it to the presenter. The presenter
 * answers through onTaskListResult, which replaces or appends adapter rows depending on pageIndex
 * and switches to an empty view on a blank first page. setFilterMode must be called before the
 * view is created, and initData must build the popups before any header filter is tapped.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dropdown.popup.DropDownPopup;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.di.component.TaskComponent;
import com.obdedex.tsportapp.di.module.TaskModule;
import com.obdedex.tsportapp.mvp.contract.task.TaskListView;
import com.obdedex.tsportapp.mvp.model.entity.realbean.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realbean.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.reqparmaters.ReqTaskParamBean;
import com.obdedex.tsportapp.mvp.presenter.TaskPresenter;
import com.obdedex.tsportapp.mvp.ui.task.adapter.TaskCloseAdapter;
import com.xinhuamm.xinhuasdk.base.fragment.BaseMvpFragment;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

import net.xinhuamm.feigeyuxin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements TaskListView so that TaskPresenter, wired up in setupComponent, can deliver list
 * results back through onTaskListResult; pageIndex, adapter, recyclerView, noDataView,
 * baseRefreshLayout and presenter are inherited from BaseMvpFragment.
 */
public class CountyOtherTaskFragment extends BaseMvpFragment<TaskPresenter> implements TaskListView {
    /**
     * Passed to all three popups as their dim view, so this area is darkened while any filter
     * popup is open.
     */
    private LinearLayout dimViewLayout;
    private SmartRefreshLayout refreshLayout;

    /**
     * Option rows inside the popups, each a label plus a check icon; they stay null until
     * initPopups has run, and the update*Views methods toggle them so only the chosen option is
     * highlighted.
     */
    private TextView taskStateAllText;
    private ImageView taskStateAllIcon;
    private TextView taskStateContinuingText;
    private ImageView taskStateContinuingIcon;
    private TextView taskStateFinishText;
    private ImageView taskStateFinishIcon;
    private TextView taskTypeAllText;
    private ImageView taskTypeAllIcon;
    private TextView taskTypeSendText;
    private ImageView taskTypeSendIcon;
    private TextView taskTypeTransmitText;
    private ImageView taskTypeTransmitIcon;
    private TextView taskTypeFollowText;
    private ImageView taskTypeFollowIcon;
    private TextView taskProgressAllText;
    private ImageView taskProgressAllIcon;
    private TextView taskProgressFinishText;
    private ImageView taskProgressFinishIcon;
    private TextView taskProgressNotFinishText;
    private ImageView taskProgressNotFinishIcon;

    /**
     * In this class it serves only as the anchor for all three popups, so every filter drops down
     * from the same position regardless of which header was tapped.
     */
    private LinearLayout cityFilterLayout;
    private LinearLayout taskStateFilterLayout;
    private LinearLayout taskTypeFilterLayout;
    private LinearLayout taskProgressFilterLayout;
    /**
     * Header labels and arrows: an option click copies the option's label into the header text,
     * and opening or dismissing a popup swaps the colour and arrow image.
     */
    private TextView taskStateText;
    private TextView taskTypeText;
    private TextView taskProgressText;
    private ImageView taskStateIcon;
    private ImageView taskTypeIcon;
    private ImageView taskProgressIcon;

    /**
     * 为1时显示任务状态筛选
     */
    private int filterMode;

    /**
     * 任务状态下拉框条目布局
     */
    private RelativeLayout taskStateAllLayout;
    /**
     * Click listeners on these rows set taskStateValue to -1 (all), 1 (continuing) or 2
     * (finished).
     */
    private RelativeLayout taskStateContinuingLayout;
    private RelativeLayout taskStateFinishLayout;

    /**
     * 任务类型下拉框条目布局
     */
    private RelativeLayout taskTypeAllLayout;
    /**
     * Click listeners map these rows to taskTypeValue -1 (all), 0 (follow), 1 (transmit) and 2
     * (send); the declaration order here does not follow the value order.
     */
    private RelativeLayout taskTypeTransmitLayout;
    private RelativeLayout taskTypeFollowLayout;
    private RelativeLayout taskTypeSendLayout;

    /**
     * Click listeners map these rows to taskProgressValue -1 (all), 0 (not finished) and 1
     * (finished).
     */
    private RelativeLayout taskProgressAllLayout;
    private RelativeLayout taskProgressFinishLayout;
    private RelativeLayout taskProgressNotFinishLayout;

    /**
     * Built once in initPopups, called from initData; onViewClicked only shows them, so a header
     * tap before initData would find them null.
     */
    private DropDownPopup taskStatePopup;
    private DropDownPopup taskTypePopup;
    private DropDownPopup taskProgressPopup;
    /**
     * 默认popup宽度为720px
     */
    private int popupWidth = 720;

    /**
     * -1 means no filter, and requestTaskList leaves the matching request field unset for -1; -1
     * is used rather than 0 because 0 is a real type and progress value. taskStateValue itself is
     * never sent and reaches the request only through timeStatusList.
     */
    private int taskStateValue = -1;
    private int taskTypeValue = -1;
    private int taskProgressValue = -1;

    /**
     * Sent as time_status; an empty list means no state filter. Each state option clears it before
     * adding, so it holds at most one value.
     */
    private List<Integer> timeStatusList = new ArrayList<>();

    /**
     * Supplies no arguments bundle, so the filter mode has to be set with setFilterMode on the
     * returned instance.
     */
    public static CountyOtherTaskFragment newInstance() {
        CountyOtherTaskFragment fragment = new CountyOtherTaskFragment();
        return fragment;
    }

    @Override
    public void setupComponent(ActivityComponent activityComponent) {
        // Builds the task component around a TaskModule that wraps this fragment as its
        // TaskListView, then injects into it; this must happen before any request reaches
        // presenter.
        TaskComponent.builder().activityComponent(activityComponent).taskModule(new TaskModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_county_other_task;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        dimViewLayout = (LinearLayout) findViewById(R.id.llDimViewLayout);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        cityFilterLayout = (LinearLayout) findViewById(R.id.llCityFliterLayout);
        taskStateFilterLayout = (LinearLayout) findViewById(R.id.llTaskStateFliterLayout);
        taskTypeFilterLayout = (LinearLayout) findViewById(R.id.llTaskTypeFliterLayout);
        taskProgressFilterLayout = (LinearLayout) findViewById(R.id.llTaskProgressFliterLayout);
        taskStateText = (TextView) findViewById(R.id.tvTaskState);
        taskTypeText = (TextView) findViewById(R.id.tvTaskType);
        taskProgressText = (TextView) findViewById(R.id.tvTaskProgress);
        taskStateIcon = (ImageView) findViewById(R.id.ivTaskState);
        taskTypeIcon = (ImageView) findViewById(R.id.ivTaskType);
        taskProgressIcon = (ImageView) findViewById(R.id.ivTaskProgress);
        //包括状态、类型和进度
        if (filterMode == 1) {
            taskStateFilterLayout.setVisibility(View.VISIBLE);
        } else {
            taskStateFilterLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only effective when called before initViews runs; 1 shows the state filter and any other
     * value, including the default 0, hides it.
     */
    public void setFilterMode(int filterMode) {
        this.filterMode = filterMode;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        // Starting at page 0 makes the first result replace the adapter contents instead of
        // appending.
        pageIndex = 0;
        // Must precede initPopups, because each popup reads popupWidth when it is built; with this
        // order the popups take the screen width rather than the 720 default.
        popupWidth = ScreenUtils.getScreenWidth(getActivity());
        baseRefreshLayout.r();
        initPopups();
    }

    /**
     * Set by onPause and never cleared in this class, so after the first pause every onResume may
     * refresh the list.
     */
    private boolean paused = false;

    @Override
    public void onResume() {
        super.onResume();
        // 暂停后重新返回时刷新列表
        if (paused) {
            // The refresh is skipped while WEApplication.instance.isShowGtDialog() returns true.
            if (!WEApplication.instance.isShowGtDialog()) {
                onRefresh(baseRefreshLayout);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Resetting to page 0 makes onTaskListResult replace rows rather than append them, and
        // keeps the current filters.
        pageIndex = 0;
        requestTaskList(timeStatusList, taskTypeValue, taskProgressValue);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        super.onLoadmore(refreshLayout);
        // pageIndex is not changed here; the request uses whatever value pageIndex currently holds
        // with the current filters, and a nonzero pageIndex makes the result append.
        requestTaskList(timeStatusList, taskTypeValue, taskProgressValue);
    }

    /**
     * Builds the request from the page index, fixed enabled and order_type of 0, and only the
     * active filters. Example: state continuing, type all, progress not finished gives time_status
     * [1], no type and finish_status 0.
     */
    private void requestTaskList(List<Integer> stateList, int type, int finishState) {
        ReqTaskParamBean bean = new ReqTaskParamBean();
        bean.setPage_index(pageIndex);
        bean.setEnabled(0);
        bean.setOrder_type(0);
        // A null or empty list leaves time_status unset, which is how the "all" state option drops
        // the state filter.
        if (stateList != null && stateList.size() > 0) {
            bean.setTime_status(stateList);
        }
        if (type != -1) {
            bean.setType(type);
        }
        if (finishState != -1) {
            bean.setFinish_status(finishState);
        }
        // The call does not return data; the presenter answers through onTaskListResult.
        presenter.getTaskList(bean);
    }

    @Override
    public void handleResult(Object result) {

    }

    @Override
    public void onTaskListResult(BaseResult<List<Dispatched_tasks>> result) {
        baseRefreshLayout.B();
        baseRefreshLayout.A();
        // The adapter changes only when error_code is 0 and data is non-empty; a failed or empty
        // later page leaves the existing rows as they are.
        if (result != null && result.getError_code() == 0) {
            if (result.getData() != null && result.getData().size() > 0) {
                if (pageIndex == 0) {
                    adapter.replaceData(result.getData());
                } else {
                    adapter.addData(result.getData());
                }
            }
        }

        // The empty-state switch happens only for page 0 and checks the data alone, not
        // error_code. Because refreshLayout itself is hidden, the list comes back only through a
        // request not started by pulling, such as a filter choice or onResume.
        if (pageIndex == 0) {
            if (result.getData() != null && result.getData().size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);
            } else {
                refreshLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
                noDataView.setNoDataContent("暂无任务");
                noDataView.setErrorType(3);
                noDataView.setErrorImag(R.mipmap.ic_page_empty);
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // @NonNull is only an annotation, so the check enforces non-null at runtime before the
        // message is shown.
        Preconditions.checkNotNull(message);
        UiUtils.showMessage(message);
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
    protected BaseQuickAdapter createAdapter() {
        // Created with no data and filled by the first result; it is stored in the adapter field
        // as well as returned, so onTaskListResult can replace or add rows.
        adapter = new TaskCloseAdapter(R.layout.recycle_item_close_task, null);
        return adapter;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    /**
     * Bound by ButterKnife to the three header filters. Each case highlights its header and shows
     * its popup; the popup's dismiss listener later restores the header's gray text and arrow.
     */
    @OnClick({R.id.llTaskStateFliterLayout,
            R.id.llTaskTypeFliterLayout,
            R.id.llTaskProgressFliterLayout})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llTaskStateFliterLayout:
                taskStateText.setTextColor(getResources().getColor(R.color.main_txt));
                taskStateIcon.setImageResource(R.mipmap.ic_down_arrow_pressed);
                taskStatePopup.showAtAnchorView(cityFilterLayout, 2, 0, 0, 0);
                break;
            case R.id.llTaskTypeFliterLayout:
                taskTypeText.setTextColor(getResources().getColor(R.color.main_txt));
                taskTypeIcon.setImageResource(R.mipmap.ic_down_arrow_pressed);
                taskTypePopup.showAtAnchorView(cityFilterLayout, 2, 0, 0, 0);
                break;
            case R.id.llTaskProgressFliterLayout:
                taskProgressText.setTextColor(getResources().getColor(R.color.main_txt));
                taskProgressIcon.setImageResource(R.mipmap.ic_down_arrow_pressed);
                taskProgressPopup.showAtAnchorView(cityFilterLayout, 2, 0, 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * The three popups do not depend on one another, so their order is free; all of them must be
     * built after popupWidth is set and before any header tap.
     */
    private void initPopups() {
        initTaskStatePopup();
        initProgressPopup();
        initTypePopup();
    }

    private void initTaskStatePopup() {
        // Built with the current popupWidth, closing on a touch outside it and dimming
        // dimViewLayout while open; each option row below is looked up from this content layout by
        // id.
        taskStatePopup = new DropDownPopup(getActivity())
                .setContentView(R.layout.popup_receive_task_state)
                .setWidth(popupWidth)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimColor(Color.parseColor("#40000000"))
                .setDimView(dimViewLayout)
                .createPopup();
        taskStateAllLayout = (RelativeLayout) taskStatePopup.getView(R.id.rlTaskStateAllLayout);
        taskStateAllText = (TextView) taskStatePopup.getView(R.id.tvTaskStateAll);
        taskStateAllIcon = (ImageView) taskStatePopup.getView(R.id.ivTaskStateAll);
        taskStateContinuingLayout = (RelativeLayout) taskStatePopup.getView(R.id.rlTaskStateContinuingLayout);
        taskStateContinuingText = (TextView) taskStatePopup.getView(R.id.tvTaskStateContinuing);
        taskStateContinuingIcon = (ImageView) taskStatePopup.getView(R.id.ivTaskStateContinuing);
        taskStateFinishLayout = (RelativeLayout) taskStatePopup.getView(R.id.rlTaskStateFinishLayout);
        taskStateFinishText = (TextView) taskStatePopup.getView(R.id.tvTaskStateFinish);
        taskStateFinishIcon = (ImageView) taskStatePopup.getView(R.id.ivTaskStateFinish);

        // Every option handler runs the same steps: reset to page 0, store the value, update the
        // list and header label, refresh the check marks, dismiss, then request page 0 with all
        // three current filters.
        taskStateAllLayout.setOnClickListener(v -> {
            pageIndex = 0;
            taskStateValue = -1;
            // The list is cleared in place rather than replaced, because requests read it through
            // the shared field.
            if (timeStatusList != null) {
                timeStatusList.clear();
            }
            taskStateText.setText(taskStateAllText.getText());
            updateTaskStateViews(taskStateValue);
            taskStatePopup.dismiss();
            requestTaskList(timeStatusList, taskTypeValue, taskProgressValue);
        });

        // Continuing sends time_status [1]; the clear before the add keeps the list at one entry.
        taskStateContinuingLayout.setOnClickListener(v -> {
            pageIndex = 0;
            taskStateValue = 1;
            if (timeStatusList != null) {
                timeStatusList.clear();
                timeStatusList.add(taskStateValue);
            }
            taskStateText.setText(taskStateContinuingText.getText());
            updateTaskStateViews(taskStateValue);
            taskStatePopup.dismiss();
            requestTaskList(timeStatusList, taskTypeValue, taskProgressValue);
        });

        taskStateFinishLayout.setOnClickListener(v -> {
            pageIndex = 0;
            // Finished sends time_status [2].
            taskStateValue = 2;
            if (timeStatusList != null) {
                timeStatusList.clear();
                timeStatusList.add(taskStateValue);
            }
            taskStateText.setText(taskStateFinishText.getText());
            updateTaskStateViews(taskStateValue);
            taskStatePopup.dismiss();
            requestTaskList(timeStatusList, taskTypeValue, taskProgressValue);
        });

        // Runs on dismissal by an option click and by a touch outside, so the header is restored
        // to gray with the plain arrow either way.
        taskStatePopup.setOnDismissListener(() -> {
            taskStateText.setTextColor(getResources().getColor(R.color.gray_666));
            taskStateIcon.setImageResource(R.mipmap.ic_down_arrow);
            taskStatePopup.dismiss();
        });
    }

    private void initProgressPopup() {
        taskProgressPopup = new DropDownPopup(getActivity())
                .setContentView(R.layout.popup_receive_task_progress)
                .setWidth(popupWidth)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimColor(Color.parseColor("#40000000"))
                .setDimView(dimViewLayout)
                .createPopup();
        taskProgressAllLayout = (RelativeLayout) taskProgressPopup.getView(R.id.rlTaskProgressAllLayout);
        taskProgressAllText = (TextView) taskProgressPopup.getView(R.id.tvTaskProgressAll);
        taskProgressAllIcon = (ImageView) taskProgressPopup.getView(R.id.ivTaskProgressAll);
        taskProgressFinishLayout = (RelativeLayout) taskProgressPopup.getView(R.id.rlTaskProgressFinishLayout);
        taskProgressFinishText = (TextView) taskProgressPopup.getView(R.id.tvTaskProgressFinish);
        taskProgressFinishIcon = (ImageView) taskProgressPopup.getView(R.id.ivTaskProgressFinish);
        taskProgressNotFinishLayout = (RelativeLayout) taskProgressPopup.getView(R.id.rlTaskProgressNotFinishLayout);
        taskProgressNotFinishText = (TextView) taskProgressPopup.getView(R.id.tvTaskProgressNotFinish);
        taskProgressNotFinishIcon = (ImageView) taskProgressPopup.getView(R.id.ivTaskProgressNotFinish);

        // "All" sets -1 so requestTaskList leaves finish_status unset.
        taskProgressAllLayout.setOnClickListener(v -> {
            pageIndex = 0;
            taskProgressValue = -1;
            taskProgressText.setText(taskProgressAllText.getText());
            updateProgressViews(taskProgressValue);
            taskProgressPopup.dismiss();
            requestTaskList(timeStatusList, taskTypeValue, taskProgressValue);
        });

        taskProgressNotFinishLayout.setOnClickListener(v -> {
            pageIndex = 0;
            // 0 is a real progress filter (not finished), which is why -1 and not 0 is the "no
            // filter" value.
            taskProgressValue = 0;
            taskProgressText.setText(taskProgressNotFinishText.getText());
            updateProgressViews(taskProgressValue);
            taskProgressPopup.dismiss();
            requestTaskList(timeStatusList, taskTypeValue, taskProgressValue);
        });

        taskProgressFinishLayout.setOnClickListener(v -> {
            pageIndex = 0;
            taskProgressValue = 1;
            taskProgressText.setText(taskProgressFinishText.getText());
            updateProgressViews(taskProgressValue);
            taskProgressPopup.dismiss();
            requestTaskList(timeStatusList, taskTypeValue, taskProgressValue);
        });

        // Same header restoring as the state popup, for the progress header.
        taskProgressPopup.setOnDismissListener(() -> {
            taskProgressText.setTextColor(getResources().getColor(R.color.gray_666));
            taskProgressIcon.setImageResource(R.mipmap.ic_down_arrow);
            taskProgressPopup.dismiss();
        });
    }

    private void initTypePopup() {
        taskTypePopup = new DropDownPopup(getActivity())
                .setContentView(R.layout.popup_receive_task_type)
                .setWidth(popupWidth)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimColor(Color.parseColor("#40000000"))
                .setDimView(dimViewLayout)
                .createPopup();
        taskTypeAllLayout = (RelativeLayout) taskTypePopup.getView(R.id.rlTaskTypeAllLayout);
        taskTypeAllText = (TextView) taskTypePopup.getView(R.id.tvTaskTypeAll);
        taskTypeAllIcon = (ImageView) taskTypePopup.getView(R.id.ivTaskTypeAll);
        taskTypeTransmitLayout = (RelativeLayout) taskTypePopup.getView(R.id.rlTaskTypeTransmitLayout);
        taskTypeTransmitText = (TextView) taskTypePopup.getView(R.id.tvTaskTypeTransmit);
        taskTypeTransmitIcon = (ImageView) taskTypePopup.getView(R.id.ivTaskTypeTransmit);
        taskTypeFollowLayout = (RelativeLayout) taskTypePopup.getView(R.id.rlTaskTypeFollowLayout);
        taskTypeFollowText = (TextView) taskTypePopup.getView(R.id.tvTaskTypeFollow);
        taskTypeFollowIcon = (ImageView) taskTypePopup.getView(R.id.ivTaskTypeFollow);
        taskTypeSendLayout = (RelativeLayout) taskTypePopup.getView(R.id.rlTaskTypeSendLayout);
        taskTypeSendText = (TextView) taskTypePopup.getView(R.id.tvTaskTypeSend);
        taskTypeSendIcon = (ImageView) taskTypePopup.getView(R.id.ivTaskTypeSend);

        // "All" sets -1 so requestTaskList leaves type unset; the time status and progress filters
        // stay as they were.
        taskTypeAllLayout.setOnClickListener(v -> {
            pageIndex = 0;
            taskTypeValue = -1;
            taskTypeText.setText(taskTypeAllText.getText());
            updateTypeViews(taskTypeValue);
            taskTypePopup.dismiss();
            requestTaskList(timeStatusList, taskTypeValue, taskProgressValue);
        });

        taskTypeFollowLayout.setOnClickListener(v -> {
            pageIndex = 0;
            // Follow maps to type 0, transmit to 1 and send to 2, matching the cases in
            // updateTypeViews.
            taskTypeValue = 0;
            taskTypeText.setText(taskTypeFollowText.getText());
            updateTypeViews(taskTypeValue);
            taskTypePopup.dismiss();
            requestTaskList(timeStatusList, taskTypeValue, taskProgressValue);
        });

        taskTypeTransmitLayout.setOnClickListener(v -> {
            pageIndex = 0;
            taskTypeValue = 1;
            taskTypeText.setText(taskTypeTransmitText.getText());
            updateTypeViews(taskTypeValue);
            taskTypePopup.dismiss();
            requestTaskList(timeStatusList, taskTypeValue, taskProgressValue);
        });

        taskTypeSendLayout.setOnClickListener(v -> {
            pageIndex = 0;
            taskTypeValue = 2;
            taskTypeText.setText(taskTypeSendText.getText());
            updateTypeViews(taskTypeValue);
            taskTypePopup.dismiss();
            requestTaskList(timeStatusList, taskTypeValue, taskProgressValue);
        });

        // Same header restoring as the other popups, for the type header.
        taskTypePopup.setOnDismissListener(() -> {
            taskTypeText.setTextColor(getResources().getColor(R.color.gray_666));
            taskTypeIcon.setImageResource(R.mipmap.ic_down_arrow);
            taskTypePopup.dismiss();
        });
    }

    /**
     * Shows the check icon and main text colour on the option matching state and hides or grays
     * the others; a value other than -1, 1 or 2 falls to default and leaves the views unchanged.
     * It runs only from option clicks, so before the first choice the popup shows its layout's
     * initial state.
     */
    private void updateTaskStateViews(int state) {
        switch (state) {
            case -1:
                taskStateAllIcon.setVisibility(View.VISIBLE);
                taskStateContinuingIcon.setVisibility(View.GONE);
                taskStateFinishIcon.setVisibility(View.GONE);
                taskStateAllText.setTextColor(getResources().getColor(R.color.main_txt));
                taskStateContinuingText.setTextColor(getResources().getColor(R.color.gray_666));
                taskStateFinishText.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            case 1:
                taskStateAllIcon.setVisibility(View.GONE);
                taskStateContinuingIcon.setVisibility(View.VISIBLE);
                taskStateFinishIcon.setVisibility(View.GONE);
                taskStateAllText.setTextColor(getResources().getColor(R.color.gray_666));
                taskStateContinuingText.setTextColor(getResources().getColor(R.color.main_txt));
                taskStateFinishText.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            case 2:
                taskStateAllIcon.setVisibility(View.GONE);
                taskStateContinuingIcon.setVisibility(View.GONE);
                taskStateFinishIcon.setVisibility(View.VISIBLE);
                taskStateAllText.setTextColor(getResources().getColor(R.color.gray_666));
                taskStateContinuingText.setTextColor(getResources().getColor(R.color.gray_666));
                taskStateFinishText.setTextColor(getResources().getColor(R.color.main_txt));
                break;
            default:
        }
    }

    /**
     * Same pattern for progress, with -1 for all, 0 for not finished and 1 for finished; other
     * values leave the rows untouched.
     */
    private void updateProgressViews(int progress) {
        switch (progress) {
            case -1:
                taskProgressAllIcon.setVisibility(View.VISIBLE);
                taskProgressFinishIcon.setVisibility(View.GONE);
                taskProgressNotFinishIcon.setVisibility(View.GONE);
                taskProgressAllText.setTextColor(getResources().getColor(R.color.main_txt));
                taskProgressFinishText.setTextColor(getResources().getColor(R.color.gray_666));
                taskProgressNotFinishText.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            case 0:
                taskProgressAllIcon.setVisibility(View.GONE);
                taskProgressFinishIcon.setVisibility(View.GONE);
                taskProgressNotFinishIcon.setVisibility(View.VISIBLE);
                taskProgressAllText.setTextColor(getResources().getColor(R.color.gray_666));
                taskProgressFinishText.setTextColor(getResources().getColor(R.color.gray_666));
                taskProgressNotFinishText.setTextColor(getResources().getColor(R.color.main_txt));
                break;
            case 1:
                taskProgressAllIcon.setVisibility(View.GONE);
                taskProgressFinishIcon.setVisibility(View.VISIBLE);
                taskProgressNotFinishIcon.setVisibility(View.GONE);
                taskProgressAllText.setTextColor(getResources().getColor(R.color.gray_666));
                taskProgressFinishText.setTextColor(getResources().getColor(R.color.main_txt));
                taskProgressNotFinishText.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            default:
        }
    }

    /**
     * Same pattern for type across four rows, with -1 for all, 0 for follow, 1 for transmit and 2
     * for send; other values leave the rows untouched.
     */
    private void updateTypeViews(int type) {
        switch (type) {
            case -1:
                taskTypeAllIcon.setVisibility(View.VISIBLE);
                taskTypeTransmitIcon.setVisibility(View.GONE);
                taskTypeFollowIcon.setVisibility(View.GONE);
                taskTypeSendIcon.setVisibility(View.GONE);
                taskTypeAllText.setTextColor(getResources().getColor(R.color.main_txt));
                taskTypeTransmitText.setTextColor(getResources().getColor(R.color.gray_666));
                taskTypeFollowText.setTextColor(getResources().getColor(R.color.gray_666));
                taskTypeSendText.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            case 0:
                taskTypeAllIcon.setVisibility(View.GONE);
                taskTypeTransmitIcon.setVisibility(View.GONE);
                taskTypeFollowIcon.setVisibility(View.VISIBLE);
                taskTypeSendIcon.setVisibility(View.GONE);
                taskTypeAllText.setTextColor(getResources().getColor(R.color.gray_666));
                taskTypeTransmitText.setTextColor(getResources().getColor(R.color.gray_666));
                taskTypeFollowText.setTextColor(getResources().getColor(R.color.main_txt));
                taskTypeSendText.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            case 1:
                taskTypeAllIcon.setVisibility(View.GONE);
                taskTypeTransmitIcon.setVisibility(View.VISIBLE);
                taskTypeFollowIcon.setVisibility(View.GONE);
                taskTypeSendIcon.setVisibility(View.GONE);
                taskTypeAllText.setTextColor(getResources().getColor(R.color.gray_666));
                taskTypeTransmitText.setTextColor(getResources().getColor(R.color.main_txt));
                taskTypeFollowText.setTextColor(getResources().getColor(R.color.gray_666));
                taskTypeSendText.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            case 2:
                taskTypeAllIcon.setVisibility(View.GONE);
                taskTypeTransmitIcon.setVisibility(View.GONE);
                taskTypeFollowIcon.setVisibility(View.GONE);
                taskTypeSendIcon.setVisibility(View.VISIBLE);
                taskTypeAllText.setTextColor(getResources().getColor(R.color.gray_666));
                taskTypeTransmitText.setTextColor(getResources().getColor(R.color.gray_666));
                taskTypeFollowText.setTextColor(getResources().getColor(R.color.gray_666));
                taskTypeSendText.setTextColor(getResources().getColor(R.color.main_txt));
                break;
            default:
        }
    }
}
