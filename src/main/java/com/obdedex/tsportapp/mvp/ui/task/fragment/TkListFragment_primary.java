/*
 * Shows a paged, pull-to-refresh list of dispatched tasks, with three dropdown filters above it:
 * state, type and progress. Each popup row writes its code into the shared filter fields, resets
 * mPage to 0, updates the header label and checkmarks, and calls refresh(). refresh() turns those
 * fields into a ReqTaskParamBean for the presenter. The presenter answers through handleTaskList,
 * which replaces the adapter data on page 0 and appends on later pages, and through hideLoading,
 * which ends the running refresh or load-more animation. Task-process events, and coming back to
 * the fragment after a pause, both reload the first page.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.di.component.DaggerLowestTaskListComponent;
import com.obdedex.tsportapp.di.module.CommonTaskMainModule;
import com.obdedex.tsportapp.mvp.contract.CommonTaskMainContract;
import com.obdedex.tsportapp.mvp.model.entity.param.ReqTaskParamBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.event.AutoProcessSuccessEvent;
import com.obdedex.tsportapp.mvp.model.event.TaskProcessEvent;
import com.obdedex.tsportapp.mvp.presenter.CommonTaskMainPresenter;
import com.obdedex.tsportapp.mvp.ui.task.adapter.LowestTaskListAdapter;
import com.obdedex.tsportapp.mvp.ui.widget.header.CustomerFrameHeader;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;
import com.zyyoona7.lib.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Implements the contract's view so that the presenter injected in setupFragmentComponent can hand
 * results back. mPage, mAdapter, mPresenter, mRefreshLayout, mRecyclerView, mEmptyLayout and
 * isRefresh are not declared here and come from the base recycler fragment.
 */
public class TkListFragment_primary extends HBaseRecyclerViewFragment<CommonTaskMainPresenter> implements CommonTaskMainContract.View {
    private ImageView iv_left_back;
    private TextView tv_toolbar_title;
    /**
     * Looked up in initWidget only so it can be hidden.
     */
    View vBottomLine;

    /**
     * Common anchor view: all three filter popups open below this row through showAtAnchorView.
     */
    private LinearLayout llCityFliterLayout;
    private TextView tvTaskState;
    private ImageView ivTaskState;
    private TextView tvTaskType;
    private ImageView ivTaskType;
    private TextView tvTaskProgress;
    private ImageView ivTaskProgress;

    /**
     * Views inside the state popup, looked up once in initTaskStateEasyPopup. Each row has a
     * layout that takes the click, a label copied into tvTaskState, and a checkmark icon toggled
     * by updateTaskStateEasyPopup.
     */
    private EasyPopup taskStateEasyPopup;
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
    private RelativeLayout rlTaskStateCloseLayout;
    private TextView tvTaskStateClose;
    private ImageView ivTaskStateClose;

    /**
     * Progress popup views, wired the same way as the state popup but with three rows.
     */
    private EasyPopup taskProgressEasyPopup;
    private RelativeLayout rlTaskProgressAllLayout;
    private TextView tvTaskProgressAll;
    private ImageView ivTaskProgressAll;
    private RelativeLayout rlTaskProgressFinishLayout;
    private TextView tvTaskProgressFinish;
    private ImageView ivTaskProgressFinish;
    private RelativeLayout rlTaskProgressNotFinishLayout;
    private TextView tvTaskProgressNotFinish;
    private ImageView ivTaskProgressNotFinish;

    /**
     * Type popup views, wired the same way as the state popup with five rows.
     */
    private EasyPopup taskTypeEasyPopup;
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

    /**
     * Fallback width used only until initData measures the real screen width. Because initPopup
     * runs after that measurement, every popup is created at the full measured width.
     */
    private int screenWidth = 720;

    /**
     * Selected state row: -1 for all, and 0 to 3 for not begun, continuing, finished and closed.
     * It drives only the checkmarks. The request reads taskStateList instead.
     */
    private int taskState = -1;
    /**
     * Selected type code; -1 means no type is put in the request.
     */
    private int taskType = -1;
    /**
     * Selected progress code; -1 means no finish-status is put in the request.
     */
    private int taskProgress = -1;
    /**
     * Sent as the enabled flag whenever a specific state is chosen. Every state row except Close
     * sets it to 1, and Close sets it to 0.
     */
    private int enabled = 0;
    /**
     * Starts true, so the first load after autoRefresh sends neither time_status nor enabled. It
     * becomes false once a specific state row is picked.
     */
    private boolean isAllState = true;
    /**
     * After any state-row click this holds at most one code: the picked state, or nothing when All
     * is chosen. getTaskList sends it as time_status only in the cases it checks.
     */
    private List<Integer> taskStateList = new ArrayList<>();

    /**
     * Set on the first onPause so that onResume can tell a return from the first start, which
     * initData already refreshes.
     */
    private boolean isGoBackActive = false;

    /**
     * Both subscribers use the same guard: the fragment must be attached, the refresh layout must
     * exist, and the signed-in role must be ROLE_LOWEST. Only then do they reload page 0 through
     * onRefresh, which also runs the base-class refresh bookkeeping.
     */
    @Subscriber
    private void onTaskProcessEvent(TaskProcessEvent event) {
        if (getActivity() != null && mRefreshLayout != null && UserRoleEnum.RoleTypeNew.ROLE_LOWEST == WEApplication.instance.getRoleType()) {
            onRefresh(mRefreshLayout);
        }
    }

    @Subscriber
    private void onMessageEvent(AutoProcessSuccessEvent event) {
        if (getActivity() != null && mRefreshLayout != null && UserRoleEnum.RoleTypeNew.ROLE_LOWEST == WEApplication.instance.getRoleType()) {
            onRefresh(mRefreshLayout);
        }
    }

    /**
     * Creates the fragment with no arguments bundle. All of its state comes from the field
     * defaults above.
     */
    public static TkListFragment_primary newInstance() {
        TkListFragment_primary fragment = new TkListFragment_primary();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment passed into CommonTaskMainModule, so the
        // presenter is given this view. Injection fills mPresenter before any request is made.
        DaggerLowestTaskListComponent
                .builder()
                .appComponent(appComponent)
                .commonTaskMainModule(new CommonTaskMainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_common_task_main;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Looks up the toolbar and filter header views by id. The popup contents are looked up
        // separately in the init*EasyPopup methods, once the popups exist.
        iv_left_back = (ImageView) findViewById(R.id.iv_left_back);
        tv_toolbar_title = (TextView) findViewById(R.id.tv_toolbar_title);
        vBottomLine = findViewById(R.id.vBottomLine);
        llCityFliterLayout = (LinearLayout) findViewById(R.id.llCityFliterLayout);
        tvTaskState = (TextView) findViewById(R.id.tvTaskState);
        tvTaskType = (TextView) findViewById(R.id.tvTaskType);
        tvTaskProgress = (TextView) findViewById(R.id.tvTaskProgress);
        ivTaskState = (ImageView) findViewById(R.id.ivTaskState);
        ivTaskType = (ImageView) findViewById(R.id.ivTaskType);
        ivTaskProgress = (ImageView) findViewById(R.id.ivTaskProgress);
        vBottomLine.setVisibility(View.GONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Replaces the refresh layout's default header with a custom one coloured from app
        // resources. This has to happen before the autoRefresh call below so that the first pull
        // shows this header.
        CustomerFrameHeader customerFrameHeader = new CustomerFrameHeader(mContext);
        customerFrameHeader.setPrimaryColor(getResources().getColor(R.color.feige_win_bg));
        customerFrameHeader.setHeaderTextColor(getResources().getColor(R.color.feige_gray_light));
        mRefreshLayout.setRefreshHeader(customerFrameHeader);

        tv_toolbar_title.setText("任务管理");
        // The left toolbar icon is swapped to a search glass. Its click, handled in onViewClicked,
        // routes to the task search screen rather than going back.
        iv_left_back.setImageResource(R.mipmap.ic_search_black);

        // The real screen width must be known before initPopup, because each popup fixes its width
        // when it is created.
        screenWidth = ScreenUtils.getScreenWidth(getActivity());
        initPopup();

        // Starts the first load. The refresh layout's callback reaches onRefresh, which resets
        // mPage and calls refresh().
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume, because isGoBackActive only becomes true in onPause. After
        // that, every resume reloads the list unless the application reports isShowGtDialog as
        // true.
        if (isGoBackActive) {
            if (!WEApplication.instance.isShowGtDialog()) {
                mRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause, such as opening a task or the search screen, arms the reload in onResume.
        isGoBackActive = true;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // Requests the page index held in mPage. This class only resets mPage to 0, so any advance
        // for later pages is left to the base class.
        more(mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // mPage must be 0 before the response arrives, so that handleTaskList replaces the list
        // instead of appending to it.
        mPage = 0;
        refresh();
    }

    private void refresh() {
        // Always asks for page index 0, whatever mPage holds. Every caller sets mPage to 0 first,
        // so handleTaskList treats the response as a first page.
        getTaskList(taskStateList, taskType, taskProgress, enabled, isAllState, 0);
    }

    private void more(int page) {
        getTaskList(taskStateList, taskType, taskProgress, enabled, isAllState, page);
    }

    /**
     * Builds the request from the filter values passed in, and leaves out any field whose value
     * means "any". For example, after Continuing is picked, isAllState is false, enabled is 1 and
     * the list is [1], so the request gets time_status [1] and enabled 1. After Close is picked,
     * the list is [3] but enabled is 0, so only enabled 0 is sent. After All is picked, neither
     * field is set.
     */
    private void getTaskList(List<Integer> taskStateList, int taskType, int taskProgress, int enabled, boolean isAllState, int page) {
        ReqTaskParamBean reqTaskParamBean = new ReqTaskParamBean();
        reqTaskParamBean.setPage_index(page);
        // Order type is always 0, whatever filters are active.
        reqTaskParamBean.setOrder_type(0);
        // enabled is written only when a specific state is chosen. When isAllState is true, the
        // enabled value of 1 set by the All row never reaches the request.
        if (!isAllState) {
            if (enabled == 1 && taskStateList != null && taskStateList.size() > 0) {
                reqTaskParamBean.setTime_status(taskStateList);
            }
            reqTaskParamBean.setEnabled(enabled);
        }

        // Type and finish status are independent of the state filter. Each is added only when it
        // is not the -1 "all" code.
        if (taskType != -1) {
            reqTaskParamBean.setType(taskType);
        }
        if (taskProgress != -1) {
            reqTaskParamBean.setI_finish_status(taskProgress);
        }
        // The request runs asynchronously. Results come back through handleTaskList and
        // hideLoading on this fragment.
        mPresenter.getTaskList(reqTaskParamBean);
    }

    @Override
    public void handleTaskList(BaseResult<List<Dispatched_tasks>> taskListBaseResult) {
        // Data is touched only for a successful result with a non-empty list. An error code, a
        // null body or an empty list leaves the adapter as it was.
        if (taskListBaseResult != null && taskListBaseResult.getError_code() == 0) {//成功
            if (taskListBaseResult.getData() != null && taskListBaseResult.getData().size() > 0) {
                if (mPage == 0) {
                    mAdapter.replaceData(taskListBaseResult.getData());
                } else {
                    mAdapter.addData(taskListBaseResult.getData());
                }
            }
        }
        // The empty placeholder is decided only for the first page, from the data alone. An empty
        // later page leaves the current rows visible, while an empty or null first page hides the
        // list and shows the no-task message and image.
        if (mPage == 0) {
            if (null != taskListBaseResult && null != taskListBaseResult.getData() && taskListBaseResult.getData().size() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mEmptyLayout.setVisibility(View.GONE);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                mEmptyLayout.setVisibility(View.VISIBLE);
                mEmptyLayout.setNoDataContent("暂无任务");
                // Empty layout mode; it is paired with the no-data text and image set around it.
                mEmptyLayout.setErrorType(3);
                mEmptyLayout.setErrorImag(R.mipmap.ic_page_empty);
            }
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
        // Ends only one of the two animations, chosen by the base class's isRefresh flag. The
        // refresh animation is finished when that flag is set, and the load-more animation
        // otherwise.
        if (isRefresh)
            mRefreshLayout.finishRefresh();
        else
            mRefreshLayout.finishLoadmore();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before anything is shown; otherwise the message is shown as a
        // snackbar.
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent, then starts the activity through UiUtils.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // Stores the adapter in mAdapter as well as returning it, because handleTaskList calls
        // replaceData and addData on that field.
        mAdapter = new LowestTaskListAdapter(null, true, null);
        return mAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Returning null supplies no divider decoration for the list.
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only defers to the base class; task rows get no extra click handling here.
        super.onItemClick(adapter, view, position);
    }

    @OnClick({R.id.llTaskStateFliterLayout, R.id.llTaskTypeFliterLayout, R.id.llTaskProgressFliterLayout, R.id.iv_left_back})
    void onViewClicked(View view) {
        // Each filter header highlights its label and switches to the pressed arrow, then opens
        // its popup under the shared anchor row. The popup's dismiss listener puts the label and
        // arrow back.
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

            case R.id.iv_left_back:
                // Opens the task search screen through its ARouter route path.
                ARouter.getInstance().build("/task/task_search").navigation();
                break;

            default:
                break;
        }
    }

    private void initPopup() {
        // Each popup is created once. All three must exist before any filter header is tapped, or
        // onViewClicked would call showAtAnchorView on null.
        initTaskStateEasyPopup();
        initTaskProgressEasyPopup();
        initTaskTypeEasyPopup();
    }

    private void initTaskStateEasyPopup() {
        // The popup is full screen width and closes on an outside touch. It dims mRecyclerView
        // with quarter-opacity black, so the list must already exist when initData runs.
        taskStateEasyPopup = new EasyPopup(getActivity())
                .setContentView(R.layout.popup_common_task_state)
                .setWidth(screenWidth)
                .setBackgroundDimEnable(true)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.parseColor("#40000000")).setDimView(mRecyclerView)
                .createPopup();

        // Row views are read from the popup's inflated content. This is why these fields stay null
        // until initPopup has run.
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

        rlTaskStateCloseLayout = (RelativeLayout) taskStateEasyPopup.getView(R.id.rlTaskStateCloseLayout);
        tvTaskStateClose = (TextView) taskStateEasyPopup.getView(R.id.tvTaskStateClose);
        ivTaskStateClose = (ImageView) taskStateEasyPopup.getView(R.id.ivTaskStateClose);

        // The All row clears the state filter. isAllState becomes true, so getTaskList sends
        // neither enabled nor time_status, even though enabled is set to 1 here.
        rlTaskStateAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAllState = true;
                enabled = 1;
                mPage = 0;
                taskState = -1;
                // The list is cleared rather than replaced, so a later specific-state pick always
                // starts from an empty list.
                if (taskStateList != null) {
                    taskStateList.clear();
                }
                // The header label copies the row's own text, so the row's displayed text is the
                // only place where the label is defined.
                tvTaskState.setText(tvTaskStateAll.getText());
                updateTaskStateEasyPopup(taskState);
                taskStateEasyPopup.dismiss();

                refresh();
            }
        });

        // Not-begun state: code 0 is sent as time_status [0] with enabled 1.
        rlTaskStateNotBeginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAllState = false;
                enabled = 1;
                mPage = 0;
                taskState = 0;
                if (taskStateList != null) {
                    taskStateList.clear();
                    taskStateList.add(taskState);
                }
                tvTaskState.setText(tvTaskStateNotBegin.getText());
                updateTaskStateEasyPopup(taskState);
                taskStateEasyPopup.dismiss();

                refresh();
            }
        });

        // Continuing state: code 1 is sent as time_status [1] with enabled 1.
        rlTaskStateContinuingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAllState = false;
                enabled = 1;
                mPage = 0;
                taskState = 1;
                if (taskStateList != null) {
                    taskStateList.clear();
                    taskStateList.add(taskState);
                }
                tvTaskState.setText(tvTaskStateContinuing.getText());
                updateTaskStateEasyPopup(taskState);
                taskStateEasyPopup.dismiss();

                refresh();
            }
        });

        // Finished state: code 2 is sent as time_status [2] with enabled 1.
        rlTaskStateFinishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAllState = false;
                enabled = 1;
                mPage = 0;
                taskState = 2;
                if (taskStateList != null) {
                    taskStateList.clear();
                    taskStateList.add(taskState);
                }
                tvTaskState.setText(tvTaskStateFinish.getText());
                updateTaskStateEasyPopup(taskState);
                taskStateEasyPopup.dismiss();

                refresh();
            }
        });

        // Closed state: code 3 goes into taskStateList for consistency, but getTaskList drops it
        // because enabled is 0.
        rlTaskStateCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAllState = false;
                // closed tasks are requested with enabled = 0 and no time status
                enabled = 0;
                mPage = 0;
                taskState = 3;
                if (taskStateList != null) {
                    taskStateList.clear();
                    taskStateList.add(taskState);
                }
                tvTaskState.setText(tvTaskStateClose.getText());
                updateTaskStateEasyPopup(taskState);
                taskStateEasyPopup.dismiss();

                refresh();
            }
        });

        // Runs on every dismissal, both after a row click and after an outside touch, and undoes
        // the highlight applied in onViewClicked.
        taskStateEasyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvTaskState.setTextColor(getResources().getColor(R.color.feige_black_dark));
                ivTaskState.setImageResource(R.mipmap.ic_down_arrow);
            }
        });
    }

    private void initTaskProgressEasyPopup() {
        taskProgressEasyPopup = new EasyPopup(getActivity())
                .setContentView(R.layout.popup_common_task_progress)
                .setWidth(screenWidth)
                .setBackgroundDimEnable(true)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.parseColor("#40000000")).setDimView(mRecyclerView)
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

        // Progress rows only change taskProgress. The state and type selections stay as they are,
        // and refresh() sends all three.
        rlTaskProgressAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 0;
                taskProgress = -1;
                tvTaskProgress.setText(tvTaskProgressAll.getText());
                updateTaskProgressEasyPopup(taskProgress);
                taskProgressEasyPopup.dismiss();

                refresh();
            }
        });

        // Not finished is code 0 and finished is code 1. Both are sent as i_finish_status.
        rlTaskProgressNotFinishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 0;
                taskProgress = 0;
                tvTaskProgress.setText(tvTaskProgressNotFinish.getText());
                updateTaskProgressEasyPopup(taskProgress);
                taskProgressEasyPopup.dismiss();

                refresh();
            }
        });

        rlTaskProgressFinishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 0;
                taskProgress = 1;
                tvTaskProgress.setText(tvTaskProgressFinish.getText());
                updateTaskProgressEasyPopup(taskProgress);
                taskProgressEasyPopup.dismiss();

                refresh();
            }
        });

        taskProgressEasyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the header's normal text colour and arrow after any dismissal of the
                // progress popup.
                tvTaskProgress.setTextColor(getResources().getColor(R.color.feige_black_dark));
                ivTaskProgress.setImageResource(R.mipmap.ic_down_arrow);
            }
        });
    }

    private void initTaskTypeEasyPopup() {
        taskTypeEasyPopup = new EasyPopup(getActivity())
                .setContentView(R.layout.popup_common_task_type)
                .setWidth(screenWidth)
                .setBackgroundDimEnable(true)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.parseColor("#40000000")).setDimView(mRecyclerView)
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

        // All types: code -1, so no type is put in the request.
        rlTaskTypeAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 0;
                taskType = -1;
                tvTaskType.setText(tvTaskTypeAll.getText());
                updateTaskTypeEasyPopup(taskType);
                taskTypeEasyPopup.dismiss();

                refresh();
            }
        });

        // Code values do not follow the row order in the layout: Follow sends 0, Transmit sends 1,
        // Send sends 2 and Zan sends 3. updateTaskTypeEasyPopup uses the same mapping.
        rlTaskTypeFollowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 0;
                taskType = 0;
                tvTaskType.setText(tvTaskTypeFollow.getText());
                updateTaskTypeEasyPopup(taskType);
                taskTypeEasyPopup.dismiss();

                refresh();
            }
        });

        rlTaskTypeTransmitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 0;
                taskType = 1;
                tvTaskType.setText(tvTaskTypeTransmit.getText());
                updateTaskTypeEasyPopup(taskType);
                taskTypeEasyPopup.dismiss();

                refresh();
            }
        });

        rlTaskTypeSendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 0;
                taskType = 2;
                tvTaskType.setText(tvTaskTypeSend.getText());
                updateTaskTypeEasyPopup(taskType);
                taskTypeEasyPopup.dismiss();

                refresh();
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

                refresh();
            }
        });

        taskTypeEasyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the type header's normal colour and arrow after any dismissal of the
                // type popup.
                tvTaskType.setTextColor(getResources().getColor(R.color.feige_black_dark));
                ivTaskType.setImageResource(R.mipmap.ic_down_arrow);
            }
        });
    }

    /**
     * Shows the checkmark and highlight colour on the row that matches the code, and resets the
     * other four rows. Codes -1 to 3 match the values the row listeners set. Any other value falls
     * to the default case and leaves the popup as it was.
     */
    private void updateTaskStateEasyPopup(int taskState) {
        switch (taskState) {
            case -1://全部
                ivTaskStateAll.setVisibility(View.VISIBLE);
                ivTaskStateNotBegin.setVisibility(View.GONE);
                ivTaskStateContinuing.setVisibility(View.GONE);
                ivTaskStateFinish.setVisibility(View.GONE);
                ivTaskStateClose.setVisibility(View.GONE);

                tvTaskStateAll.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvTaskStateNotBegin.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskStateContinuing.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskStateFinish.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskStateClose.setTextColor(getResources().getColor(R.color.feige_black_dark));
                break;

            case 0:
                ivTaskStateAll.setVisibility(View.GONE);
                ivTaskStateNotBegin.setVisibility(View.VISIBLE);
                ivTaskStateContinuing.setVisibility(View.GONE);
                ivTaskStateFinish.setVisibility(View.GONE);
                ivTaskStateClose.setVisibility(View.GONE);

                tvTaskStateAll.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskStateNotBegin.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvTaskStateContinuing.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskStateFinish.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskStateClose.setTextColor(getResources().getColor(R.color.feige_black_dark));

                break;
            case 1:
                ivTaskStateAll.setVisibility(View.GONE);
                ivTaskStateNotBegin.setVisibility(View.GONE);
                ivTaskStateContinuing.setVisibility(View.VISIBLE);
                ivTaskStateFinish.setVisibility(View.GONE);
                ivTaskStateClose.setVisibility(View.GONE);

                tvTaskStateAll.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskStateNotBegin.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskStateContinuing.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvTaskStateFinish.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskStateClose.setTextColor(getResources().getColor(R.color.feige_black_dark));

                break;
            case 2:
                ivTaskStateAll.setVisibility(View.GONE);
                ivTaskStateNotBegin.setVisibility(View.GONE);
                ivTaskStateContinuing.setVisibility(View.GONE);
                ivTaskStateFinish.setVisibility(View.VISIBLE);
                ivTaskStateClose.setVisibility(View.GONE);

                tvTaskStateAll.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskStateNotBegin.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskStateContinuing.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskStateFinish.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvTaskStateClose.setTextColor(getResources().getColor(R.color.feige_black_dark));

                break;
            case 3:
                ivTaskStateAll.setVisibility(View.GONE);
                ivTaskStateNotBegin.setVisibility(View.GONE);
                ivTaskStateContinuing.setVisibility(View.GONE);
                ivTaskStateFinish.setVisibility(View.GONE);
                ivTaskStateClose.setVisibility(View.VISIBLE);

                tvTaskStateAll.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskStateNotBegin.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskStateContinuing.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskStateFinish.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskStateClose.setTextColor(getResources().getColor(R.color.feige_main_txt));

                break;
            // No row listener produces a value outside -1 to 3, so nothing needs resetting here.
            default:
                break;
        }
    }

    /**
     * Same scheme as the state popup, over three rows: -1 for all, 0 for not finished and 1 for
     * finished. Any other value changes nothing.
     */
    private void updateTaskProgressEasyPopup(int taskProgress) {
        switch (taskProgress) {
            case -1://全部
                ivTaskProgressAll.setVisibility(View.VISIBLE);
                ivTaskProgressFinish.setVisibility(View.GONE);
                ivTaskProgressNotFinish.setVisibility(View.GONE);

                tvTaskProgressAll.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvTaskProgressFinish.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskProgressNotFinish.setTextColor(getResources().getColor(R.color.feige_black_dark));
                break;

            case 0:
                ivTaskProgressAll.setVisibility(View.GONE);
                ivTaskProgressFinish.setVisibility(View.GONE);
                ivTaskProgressNotFinish.setVisibility(View.VISIBLE);

                tvTaskProgressAll.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskProgressFinish.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskProgressNotFinish.setTextColor(getResources().getColor(R.color.feige_main_txt));

                break;
            case 1:
                ivTaskProgressAll.setVisibility(View.GONE);
                ivTaskProgressFinish.setVisibility(View.VISIBLE);
                ivTaskProgressNotFinish.setVisibility(View.GONE);

                tvTaskProgressAll.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskProgressFinish.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvTaskProgressNotFinish.setTextColor(getResources().getColor(R.color.feige_black_dark));

                break;
            default:
                break;
        }
    }

    /**
     * Same scheme over five rows, using the listener mapping: 0 for Follow, 1 for Transmit, 2 for
     * Send and 3 for Zan. -1 marks All.
     */
    private void updateTaskTypeEasyPopup(int taskType) {
        switch (taskType) {
            case -1://全部
                ivTaskTypeAll.setVisibility(View.VISIBLE);
                ivTaskTypeTransmit.setVisibility(View.GONE);
                ivTaskTypeFollow.setVisibility(View.GONE);
                ivTaskTypeSend.setVisibility(View.GONE);
                ivTaskTypeZan.setVisibility(View.GONE);

                tvTaskTypeAll.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvTaskTypeTransmit.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskTypeFollow.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskTypeSend.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskTypeZan.setTextColor(getResources().getColor(R.color.feige_black_dark));
                break;

            case 0:
                ivTaskTypeAll.setVisibility(View.GONE);
                ivTaskTypeTransmit.setVisibility(View.GONE);
                ivTaskTypeFollow.setVisibility(View.VISIBLE);
                ivTaskTypeSend.setVisibility(View.GONE);
                ivTaskTypeZan.setVisibility(View.GONE);

                tvTaskTypeAll.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskTypeTransmit.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskTypeFollow.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvTaskTypeSend.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskTypeZan.setTextColor(getResources().getColor(R.color.feige_black_dark));

                break;
            case 1:
                ivTaskTypeAll.setVisibility(View.GONE);
                ivTaskTypeTransmit.setVisibility(View.VISIBLE);
                ivTaskTypeFollow.setVisibility(View.GONE);
                ivTaskTypeSend.setVisibility(View.GONE);
                ivTaskTypeZan.setVisibility(View.GONE);

                tvTaskTypeAll.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskTypeTransmit.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvTaskTypeFollow.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskTypeSend.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskTypeZan.setTextColor(getResources().getColor(R.color.feige_black_dark));
                break;
            case 2:
                ivTaskTypeAll.setVisibility(View.GONE);
                ivTaskTypeTransmit.setVisibility(View.GONE);
                ivTaskTypeFollow.setVisibility(View.GONE);
                ivTaskTypeSend.setVisibility(View.VISIBLE);
                ivTaskTypeZan.setVisibility(View.GONE);

                tvTaskTypeAll.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskTypeTransmit.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskTypeFollow.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskTypeSend.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvTaskTypeZan.setTextColor(getResources().getColor(R.color.feige_black_dark));

                break;
            case 3:
                ivTaskTypeAll.setVisibility(View.GONE);
                ivTaskTypeTransmit.setVisibility(View.GONE);
                ivTaskTypeFollow.setVisibility(View.GONE);
                ivTaskTypeSend.setVisibility(View.GONE);
                ivTaskTypeZan.setVisibility(View.VISIBLE);

                tvTaskTypeAll.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskTypeTransmit.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskTypeFollow.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskTypeSend.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskTypeZan.setTextColor(getResources().getColor(R.color.feige_main_txt));

                break;
            default:
                break;
        }
    }

}
