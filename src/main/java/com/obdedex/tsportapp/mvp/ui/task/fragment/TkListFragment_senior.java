/*
 * Shows a paged, pull-to-refresh list of dispatched tasks and narrows it with three drop-down
 * filters: time state, task type and completion. Each filter popup writes its choice into shared
 * fields (isAllState, enabled, taskStateList, taskType, taskProgress), resets mPage to 0 and calls
 * getTaskList. getTaskList turns those fields into a ReqTaskParamBean for the injected
 * TaskMainPresenter. The presenter answers through the TaskMainContract.View callbacks.
 * handleTaskList replaces the adapter data on page 0 and appends on later pages, hideLoading ends
 * the loading overlay and the pending refresh or load-more, and showMessage reports errors.
 * Pull-to-refresh, load-more and returning to the fragment after onPause all go through refresh(),
 * so they reuse whatever filters are currently selected.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.di.component.DaggerTaskMainComponent;
import com.obdedex.tsportapp.di.module.TaskMainModule;
import com.obdedex.tsportapp.mvp.contract.TaskMainContract;
import com.obdedex.tsportapp.mvp.model.entity.param.ReqTaskParamBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.presenter.TaskMainPresenter;
import com.obdedex.tsportapp.mvp.ui.task.adapter.TopTaskListAdapter;
import com.obdedex.tsportapp.mvp.ui.widget.header.CustomerFrameHeader;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;
import com.zyyoona7.lib.EasyPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 任务首页
 */
public class TkListFragment_senior extends HBaseRecyclerViewFragment<TaskMainPresenter>
        implements TaskMainContract.View {

    /**
     * Toolbar views looked up in initWidget; initData turns the left icon into a search button and
     * the right icon into an add button, and onViewClicked routes both.
     */
    private ImageView ivLeftBack;
    private TextView tvBack;
    private TextView tvToolbarTitle;
    private TextView tvRight;
    private ImageView ivRight;

    /**
     * Filter bar. llCityFliterLayout is only used as the anchor all three popups drop down from,
     * while the other three layouts open the state, type and progress popups. The text and arrow
     * views show the current choice and whether that popup is open.
     */
    private LinearLayout llCityFliterLayout;
    private LinearLayout llTaskStateFliterLayout;
    private LinearLayout llTaskTypeFliterLayout;
    private LinearLayout llTaskProgressFliterLayout;
    private TextView tvTaskState;
    private TextView tvTaskType;
    private TextView tvTaskProgress;

    private ImageView ivTaskState;
    private ImageView ivTaskType;
    private ImageView ivTaskProgress;

    private SmartRefreshLayout refreshLayout;

    /**
     * Default sizes kept until initData reads the real screen size; screenWidth becomes the width
     * of every filter popup, so it must be read before initPopup runs.
     */
    private int screenWidth = 720;
    private int screenHeight = 1280;

    /**
     * Each popup is created once in initPopup, shown by onViewClicked and dismissed by its own row
     * listeners or by a touch outside it.
     */
    private EasyPopup taskStateEasyPopup;
    private EasyPopup taskTypeEasyPopup;
    private EasyPopup taskProgressEasyPopup;

    /**
     * Rows of the three popups, found in each popup's content view after createPopup. Each row has
     * a clickable layout, a label whose text is copied into the filter bar, and a check icon that
     * the matching update method shows for the selected row only.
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
    private RelativeLayout rlTaskStateCloseLayout;
    private TextView tvTaskStateClose;
    private ImageView ivTaskStateClose;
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
     * Full-screen loading overlay shown from initData until the first hideLoading; llDimViewLayout
     * is the view each popup dims while it is open.
     */
    private RelativeLayout rlFullLoading;
    private ImageView ivFullLoading;
    private AnimationDrawable loadingAnim;
    private LinearLayout llDimViewLayout;

    /**
     * Only decides which state row gets the check mark; the request itself is built from
     * taskStateList and enabled.
     */
    private int taskState = -1;   //任务状态（0未开始，1进行中，2已完成，3已关闭）
    /**
     * -1 means no type filter, and getTaskList then leaves the type out of the request.
     */
    private int taskType = -1;  //任务类型 0:跟评任务 1:转发任务 2:送稿任务 3:点赞
    /**
     * -1 means no completion filter, and getTaskList then leaves finish_status out of the request.
     */
    private int taskProgress = -1;  //完成状态（0未完成，1已完成）
    /**
     * Sent only while isAllState is false. The closed row sets it to 0, and every other state row,
     * All included, sets it to 1; time_status is only sent while it is 1.
     */
    private int enabled = 0;   //启用状态，已关闭时为0

    /**
     * True until a specific state row is picked, and true again after All; while true the request
     * carries neither time_status nor enabled.
     */
    private boolean isAllState = true;

    /**
     * After a row click it holds at most one value: All clears it, and any other state row
     * replaces its content with that row's single value.
     */
    private List<Integer> taskStateList = new ArrayList<>();   //时间状态（0:未开始, 1:进行中，2:已完成，3已关闭）

    /**
     * Starts false so the first onResume, which follows initData's own autoRefresh, does not load
     * a second time; only onPause sets it, to true.
     */
    private boolean isGoBackActive = false; //离开后重新返回时刷新

    /**
     * 初始化任务主界面
     */
    public static TkListFragment_senior newInstance() {
        // No arguments are passed in, so every instance starts with the filter fields at their
        // declared defaults.
        TkListFragment_senior fragment = new TkListFragment_senior();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger graph with this fragment as the contract view; the graph supplies the
        // TaskMainPresenter that getTaskList calls through mPresenter.
        DaggerTaskMainComponent
                .builder()
                .appComponent(appComponent)
                .taskMainModule(new TaskMainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        // This layout must hold every id looked up in initWidget and every id bound by @OnClick on
        // onViewClicked.
        return R.layout.fragment_task_main;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        // The base setup runs first; mEmptyLayout, configured below, comes from the base class.
        super.initWidget(savedInstanceState);
        ivLeftBack = (ImageView) findViewById(R.id.iv_left_back);
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvToolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        ivRight = (ImageView) findViewById(R.id.iv_right);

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
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        llDimViewLayout = (LinearLayout) findViewById(R.id.llDimViewLayout);
        ivFullLoading = (ImageView) findViewById(R.id.ivFullLoading);
        rlFullLoading = (RelativeLayout) findViewById(R.id.rlFullLoading);

        // Text and image for the empty state that handleTaskList shows when page 0 comes back
        // empty.
        mEmptyLayout.setNoDataContent("暂无任务");
        mEmptyLayout.setErrorImag(R.mipmap.ic_page_empty);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The header is attached to mRefreshLayout from the base class. That is the layout whose
        // autoRefresh, finishRefresh and finishLoadMore this fragment calls, not the refreshLayout
        // field found in initWidget.
        CustomerFrameHeader header = new CustomerFrameHeader(mContext);
        header.setPrimaryColor(getResources().getColor(R.color.white));
        header.setHeaderTextColor(getResources().getColor(R.color.feige_gray_light));
        mRefreshLayout.setRefreshHeader(header);

        // The toolbar's back slot shows a search icon and the right slot an add icon;
        // onViewClicked sends them to the search and create-task screens.
        ivLeftBack.setImageResource(R.mipmap.ic_search_black);
        ivRight.setImageResource(R.mipmap.ic_add_task);
        tvToolbarTitle.setText("任务管理");

        /**
         * 保存屏幕宽高
         */
        screenWidth = ScreenUtils.getScreenWidth(getActivity());
        screenHeight = ScreenUtils.getScreenHeight(getActivity());

        // Runs after the screen size is read, so each popup gets the real screen width rather than
        // the 720 default; popups and their row listeners are built once here.
        initPopup();

        // Starts the full-screen loading animation, which stays up until closeAnimation runs from
        // the first hideLoading.
        bindLoadingAnimation();

        // Triggers onRefresh, which sets mPage to 0 and loads the first page with the default
        // filters: no state, type or completion constraint.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When coming back after onPause, reloads page one with the current filters, unless
        // WEApplication.instance.isShowGtDialog() returns true.
        if (isGoBackActive && !WEApplication.instance.isShowGtDialog()) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records that the fragment has been left, so the next onResume reloads the list.
        isGoBackActive = true;
    }

    @Override
    public void setData(Object data) {

    }

    private void bindLoadingAnimation() {
        // The drawable resource must be an AnimationDrawable, otherwise this cast throws.
        loadingAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.loading_ani);
        ivFullLoading.setBackgroundDrawable(loadingAnim);
        loadingAnim.start();
    }

    private void closeAnimation() {
        // Acts only while the animation is running. Once the first call has stopped it and hidden
        // the overlay, later hideLoading calls skip this block.
        if (loadingAnim != null && loadingAnim.isRunning()) {
            loadingAnim.stop();
            ivFullLoading.setVisibility(View.GONE);
            rlFullLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // hideLoading follows each request, so the first one also removes the initial full-screen
        // overlay.
        closeAnimation();
        // isRefresh comes from the base class and picks which SmartRefreshLayout state ends: the
        // pull-to-refresh header or the load-more footer.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Returning null supplies no divider decoration to the base list.
        return null;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Resets paging before the request so handleTaskList sees page 0 and replaces the list
        // instead of appending to it.
        mPage = 0;
        refresh();

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // Unlike onRefresh, mPage is not reset here, so the request uses the page number as the
        // base class leaves it.
        refresh();
    }

    private void refresh() {
        // Reads the filter fields at call time, so refresh, load-more and the reload on return all
        // keep the user's current choices.
        getTaskList(taskStateList, taskType, taskProgress, enabled, isAllState);
    }

    /**
     * 获取任务列表
     */
    private void getTaskList(List<Integer> taskStateList, int taskType, int taskProgress,
                             int enabled, boolean isAllState) {
        // A new request object is built for each call, so anything not set below is absent from
        // that request.
        ReqTaskParamBean reqTaskParamBean = new ReqTaskParamBean();
        reqTaskParamBean.setPage_index(mPage);
        // Order type is fixed at 0 for every request.
        reqTaskParamBean.setOrder_type(0);
        // Example: the not-started row leaves isAllState false, enabled 1 and list [0], so
        // time_status [0] and enabled 1 are both sent. The closed row gives enabled 0 and list
        // [3], so time_status is skipped and only enabled 0 is sent. All sends neither field.
        if (!isAllState) {
            if (enabled == 1 && taskStateList !=null && taskStateList.size() > 0) {
                reqTaskParamBean.setTime_status(taskStateList);
            }
            reqTaskParamBean.setEnabled(enabled);
        }
        // -1 means any type or any completion; any other value is passed through unchanged.
        if (taskType != -1) {
            reqTaskParamBean.setType(taskType);
        }
        if (taskProgress != -1) {
            reqTaskParamBean.setFinish_status(taskProgress);
        }
        // The presenter answers through handleTaskList, showMessage and hideLoading.
        mPresenter.getTaskList(reqTaskParamBean);
    }

    @Override
    public void handleTaskList(BaseResult<List<Dispatched_tasks>> baseResult) {
        // getData may return null; both branches below check for that before using the list.
        List<Dispatched_tasks> datas = baseResult.getData();
        // On page 0 (a refresh or a filter choice), an empty or null page replaces the adapter
        // data with an empty list, so rows from the previous filter do not stay on screen under
        // the empty view.
        if (mPage == 0) {
            if (datas == null || datas.size() == 0) {
                mAdapter.replaceData(new ArrayList<Dispatched_tasks>());
                mEmptyLayout.setErrorType(5);
            } else {
                mEmptyLayout.setErrorType(4);
                mAdapter.replaceData(datas);
            }

        } else {
            // On later pages an empty or null result adds nothing, so the rows already shown stay
            // as they are.
            if (datas != null && datas.size() > 0) {
                mAdapter.addData(datas);
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // With no rows, the error goes into the empty layout, which keeps its own text when the
        // message is empty. With rows on screen, the empty layout is hidden and the message is
        // shown as a toast.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(1);
            if (!TextUtils.isEmpty(message)) {
                mEmptyLayout.setErrorMessage(message);
            }
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            // Falls back to R.string.msg_net_error when message is null.
            HToast.showShort(message == null ? mContext.getString(R.string.msg_net_error) : message);
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before anything is started.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // Starts with no data; the same instance is kept in mAdapter, which handleTaskList fills
        // and showMessage checks for rows.
        mAdapter = new TopTaskListAdapter(mContext, null);
        return mAdapter;
    }

    /**
     * ButterKnife binds these ids to this handler: the three filter tabs and the two toolbar
     * icons.
     */
    @OnClick({R.id.llTaskStateFliterLayout, R.id.llTaskTypeFliterLayout,
            R.id.llTaskProgressFliterLayout, R.id.iv_left_back, R.id.iv_right})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llTaskStateFliterLayout:
                // Opening a popup gives its tab the active color and the pressed arrow. The
                // popup's dismiss listener restores both, whether it closes from a row click or
                // from a touch outside.
                tvTaskState.setTextColor(getResources().getColor(R.color.feige_main_txt));
                ivTaskState.setImageResource(R.mipmap.ic_down_arrow_pressed);
                // All three popups drop down from the same filter-bar anchor with the same gravity
                // and offset arguments, so each one opens in the same place under the bar.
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
            // The toolbar icons navigate by ARouter path. Nothing is returned to this fragment;
            // the list reloads only through onResume when the user comes back.
            case R.id.iv_left_back: {
                //任务搜索
                ARouter.getInstance().build("/task/task_search").navigation();

                break;
            }
            case R.id.iv_right: {
                //创建新任务
                ARouter.getInstance().build("/task/create_new_task").navigation();

                break;
            }
        }
    }

    private void initPopup() {
        // Each init method creates one popup, looks up its rows and wires their click and dismiss
        // listeners.
        initTaskStateEasyPopup();

        initTaskTypeEasyPopup();

        initTaskProgressEasyPopup();

    }

    private void initTaskStateEasyPopup() {
        // Full screen width, dims llDimViewLayout while open, and closes on a touch outside
        // because focus and outside touch are enabled.
        taskStateEasyPopup = new EasyPopup(getActivity())
                .setContentView(R.layout.popup_task_state)
                .setWidth(screenWidth)
                .setBackgroundDimEnable(true)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.parseColor("#40000000"))
                .setDimView(llDimViewLayout)
                .createPopup();

        // The row views exist only after createPopup, so these lookups must come after it.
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


        // Every state row follows the same steps: set the filter fields, reset mPage to 0, copy
        // the row label into the tab, move the check mark, dismiss, and then request page one
        // directly.
        rlTaskStateAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All clears the list and sets isAllState, so getTaskList drops both time_status
                // and enabled; enabled is still set to 1 here.
                isAllState = true;
                enabled = 1;
                mPage = 0;
                taskState = -1;
                if (taskStateList != null) {
                    taskStateList.clear();
                }
                tvTaskState.setText(tvTaskStateAll.getText());
                updateTaskStateEasyPopup(taskState);
                taskStateEasyPopup.dismiss();
                // Calls getTaskList directly rather than through the refresh layout; mPage was set
                // to 0 above, so the result replaces the list.
                getTaskList(taskStateList, taskType, taskProgress, enabled, isAllState);
            }
        });
        rlTaskStateNotBeginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not started: sends time_status [0] with enabled 1.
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
                getTaskList(taskStateList, taskType, taskProgress, enabled, isAllState);
            }
        });
        rlTaskStateContinuingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In progress: sends time_status [1] with enabled 1.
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
                getTaskList(taskStateList, taskType, taskProgress, enabled, isAllState);
            }
        });
        rlTaskStateFinishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finished: sends time_status [2] with enabled 1.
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
                getTaskList(taskStateList, taskType, taskProgress, enabled, isAllState);
            }
        });
        rlTaskStateCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed: enabled 0 turns the state choice into an enabled filter. taskStateList
                // holds [3], but getTaskList sends it only while enabled is 1, so only enabled 0
                // goes out.
                isAllState = false;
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
                getTaskList(taskStateList, taskType, taskProgress, enabled, isAllState);
            }
        });

        // Restores the tab's idle color and arrow however the popup was closed.
        taskStateEasyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvTaskState.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                ivTaskState.setImageResource(R.mipmap.ic_down_arrow);
            }
        });
    }

    private void initTaskTypeEasyPopup() {
        // Built the same way as the state popup except for the dim color string.
        taskTypeEasyPopup = new EasyPopup(getActivity())
                .setContentView(R.layout.popup_task_type)
                .setWidth(screenWidth)
                .setBackgroundDimEnable(true)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.parseColor("#26000000"))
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

        // Type rows change only taskType and the page; the state and completion filters chosen
        // earlier stay in the request.
        rlTaskTypeAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 0;
                taskType = -1;
                tvTaskType.setText(tvTaskTypeAll.getText());
                updateTaskTypeEasyPopup(taskType);
                taskTypeEasyPopup.dismiss();
                getTaskList(taskStateList, taskType, taskProgress, enabled, isAllState);
            }
        });
        // Follow maps to type 0 and Transmit to 1, which matches the field comment and the cases
        // in updateTaskTypeEasyPopup.
        rlTaskTypeFollowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 0;
                taskType = 0;
                tvTaskType.setText(tvTaskTypeFollow.getText());
                updateTaskTypeEasyPopup(taskType);
                taskTypeEasyPopup.dismiss();
                getTaskList(taskStateList, taskType, taskProgress, enabled, isAllState);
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
                getTaskList(taskStateList, taskType, taskProgress, enabled, isAllState);
            }
        });
        // Send maps to type 2.
        rlTaskTypeSendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 0;
                taskType = 2;
                tvTaskType.setText(tvTaskTypeSend.getText());
                updateTaskTypeEasyPopup(taskType);
                taskTypeEasyPopup.dismiss();
                getTaskList(taskStateList, taskType, taskProgress, enabled, isAllState);
            }
        });
        // Zan maps to type 3.
        rlTaskTypeZanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPage = 0;
                taskType = 3;
                tvTaskType.setText(tvTaskTypeZan.getText());
                updateTaskTypeEasyPopup(taskType);
                taskTypeEasyPopup.dismiss();
                getTaskList(taskStateList, taskType, taskProgress, enabled, isAllState);
            }
        });

        taskTypeEasyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvTaskType.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                ivTaskType.setImageResource(R.mipmap.ic_down_arrow);
            }
        });
    }

    private void initTaskProgressEasyPopup() {
        // Built the same way as the state popup, with the same dim color.
        taskProgressEasyPopup = new EasyPopup(getActivity())
                .setContentView(R.layout.popup_task_progress)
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

        // Progress rows set taskProgress to -1 (any), 0 or 1; the state and type filters stay
        // unchanged.
        rlTaskProgressAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 0;
                taskProgress = -1;
                tvTaskProgress.setText(tvTaskProgressAll.getText());
                updateTaskProgressEasyPopup(taskProgress);
                taskProgressEasyPopup.dismiss();
                getTaskList(taskStateList, taskType, taskProgress, enabled, isAllState);
            }
        });
        // Not finished sends finish_status 0, and the finished row below sends 1.
        rlTaskProgressNotFinishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 0;
                taskProgress = 0;
                tvTaskProgress.setText(tvTaskProgressNotFinish.getText());
                updateTaskProgressEasyPopup(taskProgress);
                taskProgressEasyPopup.dismiss();
                getTaskList(taskStateList, taskType, taskProgress, enabled, isAllState);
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
                getTaskList(taskStateList, taskType, taskProgress, enabled, isAllState);
            }
        });
        // Same idle-look reset as the other two popups.
        taskProgressEasyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvTaskProgress.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                ivTaskProgress.setImageResource(R.mipmap.ic_down_arrow);
            }
        });
    }

    /**
     * 更新任务状态popupwindow视图
     */
    private void updateTaskStateEasyPopup(int position) {
        // Highlights exactly one row: the matching check icon is visible and its label uses the
        // main text color, while the rest are hidden and gray. Cases -1 to 3 follow taskState; any
        // other value changes nothing.
        switch (position) {
            case -1:
                ivTaskStateAll.setVisibility(View.VISIBLE);
                ivTaskStateNotBegin.setVisibility(View.GONE);
                ivTaskStateContinuing.setVisibility(View.GONE);
                ivTaskStateFinish.setVisibility(View.GONE);
                ivTaskStateClose.setVisibility(View.GONE);
                tvTaskStateAll.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvTaskStateNotBegin.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskStateContinuing.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskStateFinish.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskStateClose.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                break;
            case 0:
                ivTaskStateAll.setVisibility(View.GONE);
                ivTaskStateNotBegin.setVisibility(View.VISIBLE);
                ivTaskStateContinuing.setVisibility(View.GONE);
                ivTaskStateFinish.setVisibility(View.GONE);
                ivTaskStateClose.setVisibility(View.GONE);
                tvTaskStateAll.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskStateNotBegin.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvTaskStateContinuing.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskStateFinish.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskStateClose.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                break;
            case 1:
                ivTaskStateAll.setVisibility(View.GONE);
                ivTaskStateNotBegin.setVisibility(View.GONE);
                ivTaskStateContinuing.setVisibility(View.VISIBLE);
                ivTaskStateFinish.setVisibility(View.GONE);
                ivTaskStateClose.setVisibility(View.GONE);
                tvTaskStateAll.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskStateNotBegin.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskStateContinuing.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvTaskStateFinish.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskStateClose.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                break;
            case 2:
                ivTaskStateAll.setVisibility(View.GONE);
                ivTaskStateNotBegin.setVisibility(View.GONE);
                ivTaskStateContinuing.setVisibility(View.GONE);
                ivTaskStateFinish.setVisibility(View.VISIBLE);
                ivTaskStateClose.setVisibility(View.GONE);
                tvTaskStateAll.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskStateNotBegin.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskStateContinuing.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskStateFinish.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvTaskStateClose.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                break;
            case 3:
                ivTaskStateAll.setVisibility(View.GONE);
                ivTaskStateNotBegin.setVisibility(View.GONE);
                ivTaskStateContinuing.setVisibility(View.GONE);
                ivTaskStateFinish.setVisibility(View.GONE);
                ivTaskStateClose.setVisibility(View.VISIBLE);
                tvTaskStateAll.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskStateNotBegin.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskStateContinuing.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskStateFinish.setTextColor(getResources().getColor(R.color.feige_gray_dark));
                tvTaskStateClose.setTextColor(getResources().getColor(R.color.feige_main_txt));

                break;
        }
    }

    /**
     * 更新任务类型popupwindow视图
     */
    private void updateTaskTypeEasyPopup(int position) {
        // Case 0 marks the Follow row and case 1 the Transmit row, the same mapping the row
        // listeners use; 2 marks Send and 3 marks Zan. Any other value leaves the popup as it is.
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

    /**
     * 更新任务完成状态popupwindow视图
     */
    private void updateTaskProgressEasyPopup(int position) {
        // -1 marks All, 0 Not finished and 1 Finished, matching the values the row listeners store
        // in taskProgress; any other value changes nothing.
        switch (position) {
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
}
