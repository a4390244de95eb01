/*
 * Shows a pull-to-refresh, paged list of dispatched tasks and lets the user narrow it with three
 * dropdown filters: time state, task type and completion progress. Each filter choice is stored in
 * a field, resets pageIndex to 0 and calls requestTasks, which builds a ReqTaskParamBean from the
 * current filters and passes it to the presenter. The result comes back through showTaskList,
 * which replaces the adapter's items on page 0, appends them on later pages, and shows the empty
 * view when the first page has no items. setFilterMode has to be called before initView, which
 * reads filterMode once. initData measures the screen before initPopups so the popups get the real
 * width.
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
import com.d.a.c_2;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.di.component.FragmentComponent5;
import com.obdedex.tsportapp.di.module.FragmentModule6;
import com.obdedex.tsportapp.mvp.contract.task.CountySendTaskView;
import com.obdedex.tsportapp.mvp.model.entity.realbean.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realbean.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.reqparmaters.ReqTaskParamBean;
import com.obdedex.tsportapp.mvp.presenter.CountySendTaskPresenter;
import com.obdedex.tsportapp.mvp.ui.task.adapter.CountySendaskAdapter;
import com.xinhuamm.xinhuasdk.base.fragment.BaseMvpFragment;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.utils.ActivityLauncher;
import com.xinhuamm.xinhuasdk.utils.MessageUtils;

import net.xinhuamm.feigeyuxin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP view for the county dispatched-task list; pageIndex, presenter, adapter, recyclerView,
 * emptyView, context and refreshHelper are inherited from BaseMvpFragment, and the presenter
 * reports back through the CountySendTaskView methods below.
 */
public class CountySendTaskFragment extends BaseMvpFragment<CountySendTaskPresenter> implements CountySendTaskView {

    private SmartRefreshLayout refreshLayout;

    /**
     * Has no click handler here; it serves only as the view passed to each popup's a call in
     * onViewClicked.
     */
    private LinearLayout cityFilterLayout;

    private LinearLayout taskStateFilterLayout;

    private LinearLayout taskTypeFilterLayout;

    /**
     * These three headers open the popups; each tap styles its header as pressed, and the popup's
     * dismiss listener restores it.
     */
    private LinearLayout taskProgressFilterLayout;

    private TextView taskStateText;

    private TextView taskTypeText;

    private TextView taskProgressText;

    private ImageView taskStateIcon;

    private ImageView taskTypeIcon;

    private ImageView taskProgressIcon;

    /**
     * Passed to every popup builder in the init*Popup methods, so it must be found in initView
     * before initData builds the popups.
     */
    private LinearLayout dimViewLayout;

    /**
     * The three filter popups are created once in initPopups; they stay null until initData has
     * run, so onViewClicked relies on initData having completed.
     */
    private c_2 statePopup;
    private c_2 typePopup;
    private c_2 progressPopup;

    /**
     * Rows of the type popup, fetched from typePopup in initTypePopup; each row's icon and text
     * colour are toggled by updateTypeSelection.
     */
    private RelativeLayout allTypeLayout;
    private TextView allTypeText;
    private ImageView allTypeIcon;
    private RelativeLayout transmitTypeLayout;
    private TextView transmitTypeText;
    private ImageView transmitTypeIcon;
    private RelativeLayout followTypeLayout;
    private TextView followTypeText;
    private ImageView followTypeIcon;
    private RelativeLayout sendTypeLayout;
    private TextView sendTypeText;
    private ImageView sendTypeIcon;

    /**
     * Rows of the progress popup, fetched in initProgressPopup and styled by
     * updateProgressSelection.
     */
    private RelativeLayout allProgressLayout;
    private TextView allProgressText;
    private ImageView allProgressIcon;
    private RelativeLayout finishProgressLayout;
    private TextView finishProgressText;
    private ImageView finishProgressIcon;
    private RelativeLayout notFinishProgressLayout;
    private TextView notFinishProgressText;
    private ImageView notFinishProgressIcon;

    // The task state filter is only shown when this is 1
    private int filterMode;

    /**
     * Rows of the state popup, fetched in initStatePopup and styled by updateStateSelection.
     */
    private RelativeLayout allStateLayout;
    private TextView allStateText;
    private ImageView allStateIcon;
    private RelativeLayout notBeginStateLayout;
    private TextView notBeginStateText;
    private ImageView notBeginStateIcon;
    private RelativeLayout continuingStateLayout;
    private TextView continuingStateText;
    private ImageView continuingStateIcon;
    private RelativeLayout finishStateLayout;
    private TextView finishStateText;
    private ImageView finishStateIcon;
    /**
     * Fallback width until initData replaces it with the measured screen width; every popup
     * builder reads it.
     */
    private int screenWidth = 720;
    /**
     * For all three filters -1 means no filter: requestTasks leaves type and finish_status unset
     * at -1, while the state filter reaches the request only through timeStatusList, so
     * selectedState drives only the row styling.
     */
    private int selectedState = -1;
    private int selectedType = -1;
    private int selectedProgress = -1;
    /**
     * Holds at most one entry (0, 1 or 2) because each state handler clears it before adding; an
     * empty list means no time filter and requestTasks then leaves time_status unset.
     */
    private List<Integer> timeStatusList = new ArrayList<>();

    /**
     * Stays false until the first onPause, so the onResume that follows creation does not issue a
     * second request on top of the load started in initData.
     */
    private boolean hasPaused = false;

    /**
     * Takes no arguments; the caller sets the filter mode with setFilterMode on the returned
     * instance before it is shown.
     */
    public static CountySendTaskFragment newInstance() {
        return new CountySendTaskFragment();
    }

    @Override
    public void setupFragmentComponent(ActivityComponent activityComponent) {
        // Builds the injection component with this fragment handed to FragmentModule6 and injects
        // this fragment's dependencies.
        FragmentComponent5.builder()
                .activityComponent(activityComponent)
                .fragmentModule6(new FragmentModule6(this))
                .build()
                .inject(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_county_other_task;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Views are looked up here, before initData, because initData and the popup builders use
        // dimViewLayout and refreshLayout.
        dimViewLayout = (LinearLayout) findView(R.id.llDimViewLayout);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        cityFilterLayout = (LinearLayout) findView(R.id.llCityFliterLayout);
        taskStateFilterLayout = (LinearLayout) findView(R.id.llTaskStateFliterLayout);
        taskTypeFilterLayout = (LinearLayout) findView(R.id.llTaskTypeFliterLayout);
        taskProgressFilterLayout = (LinearLayout) findView(R.id.llTaskProgressFliterLayout);
        taskStateText = (TextView) findView(R.id.tvTaskState);
        taskTypeText = (TextView) findView(R.id.tvTaskType);
        taskProgressText = (TextView) findView(R.id.tvTaskProgress);
        taskStateIcon = (ImageView) findView(R.id.ivTaskState);
        taskTypeIcon = (ImageView) findView(R.id.ivTaskType);
        taskProgressIcon = (ImageView) findView(R.id.ivTaskProgress);

        // filterMode is read only at this point; calling setFilterMode after initView does not
        // change the state filter's visibility.
        if (filterMode == 1) {
            taskStateFilterLayout.setVisibility(View.VISIBLE);
        } else {
            taskStateFilterLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Must be called before the view is created for it to take effect, since initView is the only
     * reader.
     */
    public void setFilterMode(int filterMode) {
        this.filterMode = filterMode;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        refreshLayout.setRefreshHeader(new ClassicsHeader(context));

        // Starts paging from the first page so the first result replaces the adapter's contents.
        pageIndex = 0;
        // Measured before initPopups because each popup is built with screenWidth as its width
        // argument.
        screenWidth = ScreenUtils.getScreenWidth(getActivity());

        initPopups();
        refreshHelper.r();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads page 0 with the current filters when returning after a pause, except while
        // WEApplication.instance.isShowGtDialog() returns true.
        if (hasPaused && !WEApplication.instance.isShowGtDialog()) {
            onRefresh(refreshHelper);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hasPaused = true;
    }

    /**
     * pageIndex is not changed here, so the page requested is whatever value it holds after the
     * superclass call; the current filters are sent along.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        super.onLoadmore(refreshlayout);
        requestTasks(timeStatusList, selectedType, selectedProgress);
    }

    /**
     * pageIndex is reset after the superclass call so a refresh always requests the first page and
     * showTaskList replaces rather than appends.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        pageIndex = 0;
        requestTasks(timeStatusList, selectedType, selectedProgress);
    }

    /**
     * Builds the request with fixed flag 1, enabled 1 and order_type 0 plus the current page.
     * Example: state "continuing", type "all", progress "finished" gives time_status [1], type
     * left unset, finish_status 1 and page_index 0.
     */
    private void requestTasks(List<Integer> timeStatusList, int type, int progress) {
        ReqTaskParamBean paramBean = new ReqTaskParamBean();
        paramBean.setFlag(1);
        paramBean.setEnabled(1);
        paramBean.setOrder_type(0);
        paramBean.setPage_index(pageIndex);

        // A null or empty list leaves time_status unset on the bean.
        if (timeStatusList != null && timeStatusList.size() > 0) {
            paramBean.setTime_status(timeStatusList);
        }

        if (type != -1) {
            paramBean.setType(type);
        }
        if (progress != -1) {
            paramBean.setFinish_status(progress);
        }
        // The reply is delivered back through showTaskList.
        presenter.getDispatchedTasks(paramBean);
    }

    /**
     * The view contract's setData, showLoading, hideLoading and killMyself have no behaviour in
     * this fragment.
     */
    @Override
    public void setData(Object o) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Rejects a null message before showing it as a snackbar through ActivityLauncher.
     */
    @Override
    public void showMessage(@NonNull String message) {
        MessageUtils.checkNotNull(message);
        ActivityLauncher.showSnackbar(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        MessageUtils.checkNotNull(intent);
        ActivityLauncher.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Items are taken only when data is non-null, error_code is 0 and the list is non-empty; page
     * 0 replaces the adapter's items and any later page appends them. On page 0 a null or empty
     * list hides the refresh layout and list and shows the empty view; on later pages an empty
     * result leaves the current list unchanged.
     */
    @Override
    public void showTaskList(BaseResult<List<Dispatched_tasks>> data) {
        refreshHelper.B();
        refreshHelper.A();
        if (data != null && data.getError_code() == 0 && data.getData() != null && data.getData().size() > 0) {
            if (pageIndex == 0) {
                adapter.replaceData(data.getData());
            } else {
                adapter.addData(data.getData());
            }
        }

        // Visibility is decided only for the first page, so a later empty page does not hide items
        // already loaded.
        if (pageIndex == 0) {
            if (data != null && data.getData() != null && data.getData().size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                refreshLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                // Fills the empty view with its message, error type 3 and the empty-page image.
                emptyView.setNoDataContent("暂无任务");
                emptyView.setErrorType(3);
                emptyView.setErrorImag(R.mipmap.ic_page_empty);
            }
        }
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // Created with no initial items and also stored in the inherited adapter field, which
        // showTaskList updates.
        adapter = new CountySendaskAdapter(R.layout.recycle_item_send_task, null);
        return adapter;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    /**
     * Highlights the tapped header with main_txt and the pressed arrow, then opens its popup with
     * cityFilterLayout as the view argument; the popup's dismiss listener later restores gray_666
     * and the plain arrow.
     */
    @OnClick({R.id.llTaskStateFliterLayout, R.id.llTaskTypeFliterLayout, R.id.llTaskProgressFliterLayout})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llTaskStateFliterLayout:
                taskStateText.setTextColor(getResources().getColor(R.color.main_txt));
                taskStateIcon.setImageResource(R.mipmap.ic_down_arrow_pressed);
                statePopup.a(cityFilterLayout, 2, 0, 0, 0);
                break;
            case R.id.llTaskTypeFliterLayout:
                taskTypeText.setTextColor(getResources().getColor(R.color.main_txt));
                taskTypeIcon.setImageResource(R.mipmap.ic_down_arrow_pressed);
                typePopup.a(cityFilterLayout, 2, 0, 0, 0);
                break;
            case R.id.llTaskProgressFliterLayout:
                taskProgressText.setTextColor(getResources().getColor(R.color.main_txt));
                taskProgressIcon.setImageResource(R.mipmap.ic_down_arrow_pressed);
                progressPopup.a(cityFilterLayout, 2, 0, 0, 0);
                break;
        }
    }

    /**
     * Runs after screenWidth is measured and dimViewLayout is found; each popup is built
     * independently, so their order here does not matter.
     */
    private void initPopups() {
        initStatePopup();
        initProgressPopup();
        initTypePopup();
    }

    private void initStatePopup() {
        // Built from the popup layout with the measured screen width, a fixed colour and
        // dimViewLayout; the row lookups below depend on this object existing.
        statePopup = new c_2(getActivity()).a(
                R.layout.popup_send_task_state)
                .b(screenWidth).d(true)
                .c(true).i(Color.parseColor("#40000000"))
                .a(dimViewLayout).d();

        // Row views come from the popup's own content, not from the fragment layout.
        allStateLayout = (RelativeLayout) statePopup.j(R.id.rlTaskStateAllLayout);
        allStateText = (TextView) statePopup.j(R.id.tvTaskStateAll);
        allStateIcon = (ImageView) statePopup.j(R.id.ivTaskStateAll);
        notBeginStateLayout = (RelativeLayout) statePopup.j(R.id.rlTaskStateNotBeginLayout);
        notBeginStateText = (TextView) statePopup.j(R.id.tvTaskStateNotBegin);
        notBeginStateIcon = (ImageView) statePopup.j(R.id.ivTaskStateNotBegin);
        continuingStateLayout = (RelativeLayout) statePopup.j(R.id.rlTaskStateContinuingLayout);
        continuingStateText = (TextView) statePopup.j(R.id.tvTaskStateContinuing);
        continuingStateIcon = (ImageView) statePopup.j(R.id.ivTaskStateContinuing);
        finishStateLayout = (RelativeLayout) statePopup.j(R.id.rlTaskStateFinishLayout);
        finishStateText = (TextView) statePopup.j(R.id.tvTaskStateFinish);
        finishStateIcon = (ImageView) statePopup.j(R.id.ivTaskStateFinish);

        // "All" clears timeStatusList so the request carries no time filter; like every option
        // handler it resets pageIndex so the reply replaces the list.
        allStateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                selectedState = -1;
                if (timeStatusList != null) {
                    timeStatusList.clear();
                }
                taskStateText.setText(allStateText.getText());
                updateStateSelection(selectedState);
                statePopup.j();

                requestTasks(timeStatusList, selectedType, selectedProgress);

            }
        });
        // Each specific state replaces the list with its single code (0 not begun, 1 continuing, 2
        // finished), so only one state filter is active at a time.
        notBeginStateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                selectedState = 0;
                if (timeStatusList != null) {
                    timeStatusList.clear();
                    timeStatusList.add(selectedState);
                }
                taskStateText.setText(notBeginStateText.getText());
                updateStateSelection(selectedState);
                statePopup.j();

                requestTasks(timeStatusList, selectedType, selectedProgress);
            }
        });
        continuingStateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                selectedState = 1;
                if (timeStatusList != null) {
                    timeStatusList.clear();
                    timeStatusList.add(selectedState);
                }
                taskStateText.setText(continuingStateText.getText());
                updateStateSelection(selectedState);
                statePopup.j();

                requestTasks(timeStatusList, selectedType, selectedProgress);
            }
        });
        finishStateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                selectedState = 2;
                if (timeStatusList != null) {
                    timeStatusList.clear();
                    timeStatusList.add(selectedState);
                }
                taskStateText.setText(finishStateText.getText());
                updateStateSelection(selectedState);
                statePopup.j();

                requestTasks(timeStatusList, selectedType, selectedProgress);
            }
        });
        // Restores the state header to gray_666 and the plain arrow whenever the popup closes,
        // undoing the styling set in onViewClicked.
        statePopup.a(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                taskStateText.setTextColor(getResources().getColor(R.color.gray_666));
                taskStateIcon.setImageResource(R.mipmap.ic_down_arrow);
                statePopup.j();
            }
        });
    }

    private void initProgressPopup() {
        progressPopup = new c_2(getActivity()).a(
                R.layout.popup_send_task_progress)
                .b(screenWidth).d(true)
                .c(true).i(Color.parseColor("#40000000"))
                .a(dimViewLayout).d();

        allProgressLayout = (RelativeLayout) progressPopup.j(R.id.rlTaskProgressAllLayout);
        allProgressText = (TextView) progressPopup.j(R.id.tvTaskProgressAll);
        allProgressIcon = (ImageView) progressPopup.j(R.id.ivTaskProgressAll);
        finishProgressLayout = (RelativeLayout) progressPopup.j(R.id.rlTaskProgressFinishLayout);
        finishProgressText = (TextView) progressPopup.j(R.id.tvTaskProgressFinish);
        finishProgressIcon = (ImageView) progressPopup.j(R.id.ivTaskProgressFinish);
        notFinishProgressLayout = (RelativeLayout) progressPopup.j(R.id.rlTaskProgressNotFinishLayout);
        notFinishProgressText = (TextView) progressPopup.j(R.id.tvTaskProgressNotFinish);
        notFinishProgressIcon = (ImageView) progressPopup.j(R.id.ivTaskProgressNotFinish);

        // Progress codes: -1 all (finish_status left unset), 0 not finished, 1 finished; each
        // handler updates the header label from the row's text before requesting page 0.
        allProgressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                selectedProgress = -1;
                taskProgressText.setText(allProgressText.getText());
                updateProgressSelection(selectedProgress);
                progressPopup.j();

                requestTasks(timeStatusList, selectedType, selectedProgress);
            }
        });
        // Not finished maps to 0 and finished to 1, the reverse of the order in which their rows
        // are looked up above.
        notFinishProgressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                selectedProgress = 0;
                taskProgressText.setText(notFinishProgressText.getText());
                updateProgressSelection(selectedProgress);
                progressPopup.j();

                requestTasks(timeStatusList, selectedType, selectedProgress);
            }
        });
        finishProgressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                selectedProgress = 1;
                taskProgressText.setText(finishProgressText.getText());
                updateProgressSelection(selectedProgress);
                progressPopup.j();

                requestTasks(timeStatusList, selectedType, selectedProgress);
            }
        });
        // Restores the progress header styling when the popup closes.
        progressPopup.a(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                taskProgressText.setTextColor(getResources().getColor(R.color.gray_666));
                taskProgressIcon.setImageResource(R.mipmap.ic_down_arrow);
                progressPopup.j();
            }
        });
    }

    private void initTypePopup() {
        typePopup = new c_2(getActivity()).a(
                R.layout.popup_send_task_type)
                .b(screenWidth).d(true)
                .c(true).i(Color.parseColor("#40000000"))
                .a(dimViewLayout).d();

        allTypeLayout = (RelativeLayout) typePopup.j(R.id.rlTaskTypeAllLayout);
        allTypeText = (TextView) typePopup.j(R.id.tvTaskTypeAll);
        allTypeIcon = (ImageView) typePopup.j(R.id.ivTaskTypeAll);
        transmitTypeLayout = (RelativeLayout) typePopup.j(R.id.rlTaskTypeTransmitLayout);
        transmitTypeText = (TextView) typePopup.j(R.id.tvTaskTypeTransmit);
        transmitTypeIcon = (ImageView) typePopup.j(R.id.ivTaskTypeTransmit);
        followTypeLayout = (RelativeLayout) typePopup.j(R.id.rlTaskTypeFollowLayout);
        followTypeText = (TextView) typePopup.j(R.id.tvTaskTypeFollow);
        followTypeIcon = (ImageView) typePopup.j(R.id.ivTaskTypeFollow);
        sendTypeLayout = (RelativeLayout) typePopup.j(R.id.rlTaskTypeSendLayout);
        sendTypeText = (TextView) typePopup.j(R.id.tvTaskTypeSend);
        sendTypeIcon = (ImageView) typePopup.j(R.id.ivTaskTypeSend);

        // Type codes: -1 all, 0 follow, 1 transmit, 2 send; the value goes to the request as type
        // unless it is -1.
        allTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                selectedType = -1;
                taskTypeText.setText(allTypeText.getText());
                updateTypeSelection(selectedType);
                typePopup.j();

                requestTasks(timeStatusList, selectedType, selectedProgress);
            }
        });
        // Follow maps to 0 although the transmit row is looked up before it; updateTypeSelection
        // uses the same mapping.
        followTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                selectedType = 0;
                taskTypeText.setText(followTypeText.getText());
                updateTypeSelection(selectedType);
                typePopup.j();

                requestTasks(timeStatusList, selectedType, selectedProgress);
            }
        });
        transmitTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                selectedType = 1;
                taskTypeText.setText(transmitTypeText.getText());
                updateTypeSelection(selectedType);
                typePopup.j();

                requestTasks(timeStatusList, selectedType, selectedProgress);
            }
        });
        sendTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                selectedType = 2;
                taskTypeText.setText(sendTypeText.getText());
                updateTypeSelection(selectedType);
                typePopup.j();

                requestTasks(timeStatusList, selectedType, selectedProgress);
            }
        });
        // Restores the type header styling when the popup closes.
        typePopup.a(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                taskTypeText.setTextColor(getResources().getColor(R.color.gray_666));
                taskTypeIcon.setImageResource(R.mipmap.ic_down_arrow);
                typePopup.j();
            }
        });
    }

    /**
     * Shows the check icon and main_txt colour only on the row matching the given state code and
     * sets the other rows to gray_666; the parameter holds a state code despite its name, and
     * codes outside -1..2 leave the rows unchanged.
     */
    private void updateStateSelection(int selectedCity) {
        switch (selectedCity) {
            case -1:
                allStateIcon.setVisibility(View.VISIBLE);
                notBeginStateIcon.setVisibility(View.GONE);
                continuingStateIcon.setVisibility(View.GONE);
                finishStateIcon.setVisibility(View.GONE);
                allStateText.setTextColor(getResources().getColor(R.color.main_txt));
                notBeginStateText.setTextColor(getResources().getColor(R.color.gray_666));
                continuingStateText.setTextColor(getResources().getColor(R.color.gray_666));
                finishStateText.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            case 0:
                allStateIcon.setVisibility(View.GONE);
                notBeginStateIcon.setVisibility(View.VISIBLE);
                continuingStateIcon.setVisibility(View.GONE);
                finishStateIcon.setVisibility(View.GONE);
                allStateText.setTextColor(getResources().getColor(R.color.gray_666));
                notBeginStateText.setTextColor(getResources().getColor(R.color.main_txt));
                continuingStateText.setTextColor(getResources().getColor(R.color.gray_666));
                finishStateText.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            case 1:
                allStateIcon.setVisibility(View.GONE);
                notBeginStateIcon.setVisibility(View.GONE);
                continuingStateIcon.setVisibility(View.VISIBLE);
                finishStateIcon.setVisibility(View.GONE);
                allStateText.setTextColor(getResources().getColor(R.color.gray_666));
                notBeginStateText.setTextColor(getResources().getColor(R.color.gray_666));
                continuingStateText.setTextColor(getResources().getColor(R.color.main_txt));
                finishStateText.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            case 2:
                allStateIcon.setVisibility(View.GONE);
                notBeginStateIcon.setVisibility(View.GONE);
                continuingStateIcon.setVisibility(View.GONE);
                finishStateIcon.setVisibility(View.VISIBLE);
                allStateText.setTextColor(getResources().getColor(R.color.gray_666));
                notBeginStateText.setTextColor(getResources().getColor(R.color.gray_666));
                continuingStateText.setTextColor(getResources().getColor(R.color.gray_666));
                finishStateText.setTextColor(getResources().getColor(R.color.main_txt));
                break;
        }
    }

    /**
     * Same styling rule for the progress rows: 1 marks the finished row, 0 the not-finished row,
     * -1 the all row; other values change nothing.
     */
    private void updateProgressSelection(int selectedCity) {
        switch (selectedCity) {
            case -1:
                allProgressIcon.setVisibility(View.VISIBLE);
                finishProgressIcon.setVisibility(View.GONE);
                notFinishProgressIcon.setVisibility(View.GONE);
                allProgressText.setTextColor(getResources().getColor(R.color.main_txt));
                finishProgressText.setTextColor(getResources().getColor(R.color.gray_666));
                notFinishProgressText.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            case 0:
                allProgressIcon.setVisibility(View.GONE);
                finishProgressIcon.setVisibility(View.GONE);
                notFinishProgressIcon.setVisibility(View.VISIBLE);
                allProgressText.setTextColor(getResources().getColor(R.color.gray_666));
                finishProgressText.setTextColor(getResources().getColor(R.color.gray_666));
                notFinishProgressText.setTextColor(getResources().getColor(R.color.main_txt));
                break;
            case 1:
                allProgressIcon.setVisibility(View.GONE);
                finishProgressIcon.setVisibility(View.VISIBLE);
                notFinishProgressIcon.setVisibility(View.GONE);
                allProgressText.setTextColor(getResources().getColor(R.color.gray_666));
                finishProgressText.setTextColor(getResources().getColor(R.color.main_txt));
                notFinishProgressText.setTextColor(getResources().getColor(R.color.gray_666));
                break;
        }
    }

    /**
     * Same styling rule for the type rows, using the codes set by the type handlers: 0 follow, 1
     * transmit, 2 send, -1 all; other values change nothing.
     */
    private void updateTypeSelection(int selectedCity) {
        switch (selectedCity) {
            case -1:
                allTypeIcon.setVisibility(View.VISIBLE);
                transmitTypeIcon.setVisibility(View.GONE);
                followTypeIcon.setVisibility(View.GONE);
                sendTypeIcon.setVisibility(View.GONE);
                allTypeText.setTextColor(getResources().getColor(R.color.main_txt));
                transmitTypeText.setTextColor(getResources().getColor(R.color.gray_666));
                followTypeText.setTextColor(getResources().getColor(R.color.gray_666));
                sendTypeText.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            case 0:
                allTypeIcon.setVisibility(View.GONE);
                transmitTypeIcon.setVisibility(View.GONE);
                followTypeIcon.setVisibility(View.VISIBLE);
                sendTypeIcon.setVisibility(View.GONE);
                allTypeText.setTextColor(getResources().getColor(R.color.gray_666));
                transmitTypeText.setTextColor(getResources().getColor(R.color.gray_666));
                followTypeText.setTextColor(getResources().getColor(R.color.main_txt));
                sendTypeText.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            case 1:
                allTypeIcon.setVisibility(View.GONE);
                transmitTypeIcon.setVisibility(View.VISIBLE);
                followTypeIcon.setVisibility(View.GONE);
                sendTypeIcon.setVisibility(View.GONE);
                allTypeText.setTextColor(getResources().getColor(R.color.gray_666));
                transmitTypeText.setTextColor(getResources().getColor(R.color.main_txt));
                followTypeText.setTextColor(getResources().getColor(R.color.gray_666));
                sendTypeText.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            case 2:
                allTypeIcon.setVisibility(View.GONE);
                transmitTypeIcon.setVisibility(View.GONE);
                followTypeIcon.setVisibility(View.GONE);
                sendTypeIcon.setVisibility(View.VISIBLE);
                allTypeText.setTextColor(getResources().getColor(R.color.gray_666));
                transmitTypeText.setTextColor(getResources().getColor(R.color.gray_666));
                followTypeText.setTextColor(getResources().getColor(R.color.gray_666));
                sendTypeText.setTextColor(getResources().getColor(R.color.main_txt));
                break;
        }
    }
}
