/*
 * Shows a paged list of tasks under a toolbar with search and create buttons and three filter bars
 * for state, type and progress. Tapping a bar opens its own popup. Picking a row updates the
 * shared selection fields, marks that row, copies its text onto the bar, resets pageIndex to 0 and
 * calls requestTasks. requestTasks turns the current selection into a ReqTaskParamBean for the
 * presenter, which answers through onTasksLoaded; that method replaces or appends adapter data and
 * switches between the list and the empty layout. initViews has to run before initData, because
 * the popups built in initData need dimViewLayout, the filter-bar views and the measured
 * screenWidth.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.obdedex.tsportapp.MainFragment;
import com.obdedex.tsportapp.di.component.ActivityComponent;
import com.obdedex.tsportapp.di.module.TaskMainModule;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.mvp.contract.TaskContract2;
import com.obdedex.tsportapp.mvp.presenter.TaskMainPresenter;
import com.obdedex.tsportapp.mvp.model.entity.realbean.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realbean.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.reqparmaters.ReqTaskParamBean;
import com.obdedex.tsportapp.mvp.ui.search.activity.SearchTaskActivity;
import com.obdedex.tsportapp.mvp.ui.task.activity.CreateNewTaskActivity;
import com.obdedex.tsportapp.mvp.ui.task.adapter.TaskMainAdapter;
import com.xinhuamm.xinhuasdk.base.fragment.BaseMvpFragment;
import com.xinhuamm.xinhuasdk.utils.ActivityLauncher;
import com.xinhuamm.xinhuasdk.utils.MessageUtils;
import com.xinhuamm.xinhuasdk.widget.navigation.BottomNavigationViewEx;

import net.xinhuamm.feigeyuxin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：任务模块
 */
public class TaskMainFragment extends BaseMvpFragment<TaskMainPresenter> implements TaskContract2.TaskView {
    /**
     * Taken from the parent fragment in initViews. Opening any filter bar greys its background,
     * and each popup's dismiss listener sets it back to white.
     */
    BottomNavigationViewEx bottomNavigationView;

    private ImageView ivLeftBack;
    private TextView tvBack;

    private TextView tvToolbarTitle;//标题
    private TextView tvRight;
    private ImageView ivRight;//右边新增任务
    private Toolbar toolbar;

    //上面title下面的布局
    private LinearLayout cityFilterLayout;//包含筛选的布局
    private LinearLayout taskStateFilterLayout;
    private LinearLayout taskTypeFilterLayout;
    private LinearLayout taskProgressFilterLayout;


    /**
     * Bar labels and arrows. A bar's label takes the text of the popup row last picked, and it is
     * highlighted only while that popup is open.
     */
    private TextView tvTaskState;
    private ImageView ivTaskState;
    private TextView tvTaskType;
    private ImageView ivTaskType;
    private TextView tvTaskProgress;
    private ImageView ivTaskProgress;
    private SmartRefreshLayout refreshLayout;

    // 筛选弹出层相关对象
    private com.d.a.c_2 progressPopup;
    /**
     * Row views of the state popup, each row a layout, a text and a check icon. They are filled in
     * initStatePopup, so they are null until initData has run.
     */
    private RelativeLayout stateAllLayout;
    private TextView stateAllText;
    private ImageView stateAllIcon;
    private RelativeLayout stateNotBeginLayout;
    private TextView stateNotBeginText;
    private ImageView stateNotBeginIcon;
    private RelativeLayout stateContinuingLayout;
    private TextView stateContinuingText;
    private ImageView stateContinuingIcon;
    private RelativeLayout stateFinishLayout;
    private TextView stateFinishText;
    private ImageView stateFinishIcon;

    private RelativeLayout stateCloseLayout;
    private TextView stateCloseText;
    private ImageView stateCloseIcon;

    /**
     * Row views of the type popup, filled in initTypePopup. The layout rows map to codes as
     * follows: Follow is 0, Transmit is 1 and Send is 2.
     */
    private RelativeLayout typeAllLayout;
    private TextView typeAllText;
    private ImageView typeAllIcon;
    private RelativeLayout typeTransmitLayout;
    private TextView typeTransmitText;
    private ImageView typeTransmitIcon;
    private RelativeLayout typeFollowLayout;
    private TextView typeFollowText;
    private ImageView typeFollowIcon;
    private RelativeLayout typeSendLayout;
    private TextView typeSendText;
    private ImageView typeSendIcon;

    /**
     * Row views of the progress popup, filled in initProgressPopup. NotFinish maps to 0 and Finish
     * maps to 1.
     */
    private RelativeLayout progressAllLayout;
    private TextView progressAllText;
    private ImageView progressAllIcon;
    private RelativeLayout progressFinishLayout;
    private TextView progressFinishText;
    private ImageView progressFinishIcon;
    private RelativeLayout progressNotFinishLayout;
    private TextView progressNotFinishText;
    private ImageView progressNotFinishIcon;

    //其它Views
    private LinearLayout dimViewLayout;

    private com.d.a.c_2 statePopup;
    private com.d.a.c_2 typePopup;
    /**
     * Defaults that initData replaces with the measured screen size before any popup is built.
     * screenWidth is passed to every popup builder; screenHeight is only stored.
     */
    private int screenWidth = 720;
    private int screenHeight = 1280;
    /**
     * Only decides which row of the state popup is marked. The request itself is built from
     * selectedTimeStatus, selectedEnabled and selectedAll, not from this value.
     */
    private int selectedState = -1;//-1（全部）,0(未开始),1(进行中),2(已结束)，3(已关闭)
    /**
     * A value of -1 leaves the type out of the request altogether. Any other value is sent as is.
     */
    private int selectedType = -1;//任务类型 -1(全部)，0（跟随报道），1转载报道，2(派遣任务)
    /**
     * A value of -1 leaves finish_status out of the request. A value of 0 or 1 is sent.
     */
    private int selectedProgress = -1;//-1（全部），0（未完成），1（已完成）
    /**
     * Sent only while selectedAll is false. The Close row sets it to 0 and every other state row
     * sets it to 1. Its starting value of 0 is never sent, because selectedAll starts as true.
     */
    private int selectedEnabled = 0;//0,1
    /**
     * While this is true, requestTasks sends neither time_status nor enabled. Only the All state
     * row sets it back to true; the other four state rows set it to false.
     */
    private boolean selectedAll = true;
    /**
     * Holds either nothing (after All, or at start) or exactly the one state code last picked,
     * since every state handler clears it before adding.
     */
    private List<Integer> selectedTimeStatus = new ArrayList<>();

    /**
     * Creates the fragment with no argument bundle. All of its state starts from the field
     * defaults.
     */
    public static TaskMainFragment newInstance() {
        TaskMainFragment fragment = new TaskMainFragment();
        return fragment;
    }

    @Override
    public void setupComponent(com.xinhuamm.xinhuasdk.di.component.ActivityComponent activityComponent) {
        ActivityComponent.builder()
                .activityComponent(activityComponent)
                .taskMainModule(new TaskMainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_main;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ivLeftBack = (ImageView) findViewById(R.id.iv_left_back);
        tvBack = (TextView) findViewById(R.id.tv_back);
        tvToolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        toolbar = (Toolbar) findViewById(com.luck.picture.lib.R.id.toolbar);

        cityFilterLayout = (LinearLayout) findViewById(R.id.llCityFliterLayout);//包含筛选的布局
        taskStateFilterLayout = (LinearLayout) findViewById(R.id.llTaskStateFliterLayout);
        taskTypeFilterLayout = (LinearLayout) findViewById(R.id.llTaskTypeFliterLayout);
        taskProgressFilterLayout = (LinearLayout) findViewById(R.id.llTaskProgressFliterLayout);

        tvTaskState = (TextView) findViewById(R.id.tvTaskState);//筛选标题
        tvTaskType = (TextView) findViewById(R.id.tvTaskType);
        tvTaskProgress = (TextView) findViewById(R.id.tvTaskProgress);

        ivTaskState = (ImageView) findViewById(R.id.ivTaskState);//图标
        ivTaskType = (ImageView) findViewById(R.id.ivTaskType);
        ivTaskProgress = (ImageView) findViewById(R.id.ivTaskProgress);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        // Passed to every popup builder in initPopups, so it must be bound before initData runs.
        dimViewLayout = (LinearLayout) findViewById(R.id.llDimViewLayout);

        bottomNavigationView = ((MainFragment) getParentFragment()).getBottomNavigationView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ivLeftBack.setImageResource(R.mipmap.ic_search_black);
        ivRight.setImageResource(R.mipmap.ic_add_task);
        tvToolbarTitle.setText("任务管理");
        //初始化数据
        screenWidth = ScreenUtils.getScreenWidth(getActivity());
        screenHeight = ScreenUtils.getScreenHeight(getActivity());
        pageIndex = 0;
        // 筛选弹出层初始化
        initPopups();
        // The header is attached to refreshLayout, the view bound in initViews. The following call
        // goes through the separate smartRefreshLayout reference.
        ClassicsHeader header = new ClassicsHeader(context);
        refreshLayout.a(header);
        smartRefreshLayout.r();
    }

    /**
     * Stays false until the first onPause. This keeps onResume from reloading on the very first
     * show, while every later return to this fragment reloads page 0.
     */
    private boolean resumedOnce = false;

    @Override
    public void onResume() {
        super.onResume();
        if(resumedOnce && !WEApplication.instance.isShowGtDialog()) {
            onRefresh(smartRefreshLayout);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumedOnce = true;
    }

    @Override
    public void onDataReceived(Object d) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.a.h refreshLayout) {
        super.onRefresh(refreshLayout);
        pageIndex = 0;
        requestTasks(selectedTimeStatus, selectedType, selectedProgress, selectedEnabled, selectedAll);
    }

    @Override
    public void onLoadmore(com.scwang.smartrefresh.layout.a.h refreshLayout) {
        super.onLoadmore(refreshLayout);
        requestTasks(selectedTimeStatus, selectedType, selectedProgress, selectedEnabled, selectedAll);
    }

    /**
     * Always sends the current pageIndex and order type 0. Other fields are added only when their
     * filter is active. For example, In Progress plus Follow plus progress All gives time_status
     * [1], enabled 1, type 0 and no finish_status. Close gives enabled 0 and no time_status, even
     * though the list holds [3]. All state gives neither field.
     */
    private void requestTasks(List<Integer> selectedTimeStatus, int selectedType, int selectedProgress, int selectedEnabled, boolean selectedAll) {
        ReqTaskParamBean reqTaskParamBean = new ReqTaskParamBean();
        reqTaskParamBean.setPage_index(pageIndex);
        reqTaskParamBean.setOrder_type(0);
        // Both state-related fields are skipped while All is selected. time_status additionally
        // needs enabled to be 1 and a non-empty list.
        if (!selectedAll) {
            if (selectedEnabled == 1 && selectedTimeStatus != null && selectedTimeStatus.size() > 0)
                reqTaskParamBean.setTime_status(selectedTimeStatus);
            reqTaskParamBean.setEnabled(selectedEnabled);
        }
        // The -1 sentinel means "any type", so the field is left unset rather than sent as -1.
        if (selectedType != -1)
            reqTaskParamBean.setType(selectedType);
        // The same sentinel rule applies: -1 means "any progress" and sends no finish_status.
        if (selectedProgress != -1)
            reqTaskParamBean.setFinish_status(selectedProgress);
        // The presenter delivers the answer back through onTasksLoaded. Nothing here waits for it.
        presenter.requestTaskList(reqTaskParamBean);
    }

    @Override
    public void onTasksLoaded(BaseResult<List<Dispatched_tasks>> baseResult) {
        smartRefreshLayout.B();
        smartRefreshLayout.A();
        if (baseResult != null && baseResult.getError_code() == 0 && baseResult.getData() != null && baseResult.getData().size() > 0) {
            if (pageIndex == 0) {
                adapter.replaceData(baseResult.getData());
            } else {
                adapter.addData(baseResult.getData());
            }
        }
        // Visibility is decided only for page 0 and only from whether data is non-empty;
        // error_code is not checked here. Load-more results never change which layout is shown.
        if (pageIndex == 0) {
            if (baseResult != null && baseResult.getData() != null && baseResult.getData().size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            } else {
                refreshLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLayout.setNoDataContent("暂无任务");
                emptyLayout.setErrorType(3);
                emptyLayout.setErrorImag(R.mipmap.ic_page_empty);
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        MessageUtils.checkNotNull(message);
        ActivityLauncher.showMessage(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        MessageUtils.checkNotNull(intent);
        ActivityLauncher.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        adapter = new TaskMainAdapter(R.layout.recycle_item_task_main, null);
        return adapter;
    }

    /**
     * Search and create open new activities. The three filter bars share one pattern: grey the
     * bottom navigation if it exists, highlight the bar's label and arrow, then call a(...) on
     * that bar's popup with cityFilterLayout and 2, 0, 0, 0. Each popup's dismiss listener
     * reverses those same three changes.
     */
    @OnClick({R.id.llTaskStateFliterLayout, R.id.llTaskTypeFliterLayout, R.id.llTaskProgressFliterLayout, R.id.iv_left_back, R.id.iv_right})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back://左边搜索任务
                openSearch();
                break;
            case R.id.iv_right://右边创建任务
                openCreateTask();
                break;
            case R.id.llTaskStateFliterLayout:
                if (bottomNavigationView != null)
                    bottomNavigationView.setBackgroundColor(getResources().getColor(R.color.gray_26000000));
                //任务状态按钮
                tvTaskState.setTextColor(getResources().getColor(R.color.main_txt));
                ivTaskState.setImageResource(R.mipmap.ic_down_arrow_pressed);
                //显示要筛选的窗口
                statePopup.a(cityFilterLayout, 2, 0, 0, 0);
                break;
            case R.id.llTaskTypeFliterLayout:
                if (bottomNavigationView != null)
                    bottomNavigationView.setBackgroundColor(getResources().getColor(R.color.gray_26000000));
                tvTaskType.setTextColor(getResources().getColor(R.color.main_txt));
                ivTaskType.setImageResource(R.mipmap.ic_down_arrow_pressed);
                typePopup.a(cityFilterLayout, 2, 0, 0, 0);
                break;
            case R.id.llTaskProgressFliterLayout:
                if (bottomNavigationView != null)
                    bottomNavigationView.setBackgroundColor(getResources().getColor(R.color.gray_26000000));
                tvTaskProgress.setTextColor(getResources().getColor(R.color.main_txt));
                ivTaskProgress.setImageResource(R.mipmap.ic_down_arrow_pressed);
                progressPopup.a(cityFilterLayout, 2, 0, 0, 0);
                break;
        }
    }

    /**
     * Each call builds new popup objects and rebinds every row field, so it is run once from
     * initData, after screenWidth and dimViewLayout are set.
     */
    private void initPopups() {
        initStatePopup();
        initTypePopup();
        initProgressPopup();
    }

    /**
     * 初始化任务状态筛选弹出层
     */
    private void initStatePopup() {

        // Built from popup_task_state with screenWidth, a parsed color string and dimViewLayout.
        // The row views below are then obtained with j(id) on this popup and cast to their widget
        // types, so the ids must exist in that layout.
        statePopup = new com.d.a.c_2(getActivity())
                .a(R.layout.popup_task_state)
                .b(screenWidth)
                .d(true).c(true)
                .i(Color.parseColor("#40000000"))
                .a(dimViewLayout)
                .d();

        stateAllLayout = (RelativeLayout) statePopup.j(R.id.rlTaskStateAllLayout);
        stateAllText = (TextView) statePopup.j(R.id.tvTaskStateAll);
        stateAllIcon = (ImageView) statePopup.j(R.id.ivTaskStateAll);
        stateNotBeginLayout = (RelativeLayout) statePopup.j(R.id.rlTaskStateNotBeginLayout);
        stateNotBeginText = (TextView) statePopup.j(R.id.tvTaskStateNotBegin);
        stateNotBeginIcon = (ImageView) statePopup.j(R.id.ivTaskStateNotBegin);
        stateContinuingLayout = (RelativeLayout) statePopup.j(R.id.rlTaskStateContinuingLayout);
        stateContinuingText = (TextView) statePopup.j(R.id.tvTaskStateContinuing);
        stateContinuingIcon = (ImageView) statePopup.j(R.id.ivTaskStateContinuing);
        stateFinishLayout = (RelativeLayout) statePopup.j(R.id.rlTaskStateFinishLayout);
        stateFinishText = (TextView) statePopup.j(R.id.tvTaskStateFinish);
        stateFinishIcon = (ImageView) statePopup.j(R.id.ivTaskStateFinish);
        stateCloseLayout = (RelativeLayout) statePopup.j(R.id.rlTaskStateCloseLayout);
        stateCloseText = (TextView) statePopup.j(R.id.tvTaskStateClose);
        stateCloseIcon = (ImageView) statePopup.j(R.id.ivTaskStateClose);


        // All state sets selectedAll to true, which makes requestTasks skip enabled and
        // time_status. selectedEnabled is still set to 1, so a later switch needs no extra reset.
        // The list is cleared and pageIndex is reset to 0, so the result replaces the list. Each
        // handler updates the fields first, then the row marks, then calls statePopup.j(), then
        // requests.
        stateAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedAll = true;
                selectedEnabled = 1;
                pageIndex = 0;
                selectedState = -1;
                if (selectedTimeStatus != null)
                    selectedTimeStatus.clear();
                tvTaskState.setText(stateAllText.getText());
                updateStateFilterUi(selectedState);
                statePopup.j();
                requestTasks(selectedTimeStatus, selectedType, selectedProgress, selectedEnabled, selectedAll);
            }
        });
        // Not Begun stores [0] in selectedTimeStatus with enabled 1. The request then carries
        // time_status [0] and enabled 1, combined with the current type and progress.
        stateNotBeginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedAll = false;
                selectedEnabled = 1;
                pageIndex = 0;
                selectedState = 0;
                if (selectedTimeStatus != null) {
                    selectedTimeStatus.clear();
                    selectedTimeStatus.add(selectedState);
                }
                tvTaskState.setText(stateNotBeginText.getText());
                updateStateFilterUi(selectedState);
                statePopup.j();
                requestTasks(selectedTimeStatus, selectedType, selectedProgress, selectedEnabled, selectedAll);
            }
        });
        // In Progress follows the same pattern with code 1, giving time_status [1] and enabled 1.
        stateContinuingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedAll = false;
                selectedEnabled = 1;
                pageIndex = 0;
                selectedState = 1;
                if (selectedTimeStatus != null) {
                    selectedTimeStatus.clear();
                    selectedTimeStatus.add(selectedState);
                }
                tvTaskState.setText(stateContinuingText.getText());
                updateStateFilterUi(selectedState);
                statePopup.j();
                requestTasks(selectedTimeStatus, selectedType, selectedProgress, selectedEnabled, selectedAll);
            }
        });
        // Finished follows the same pattern with code 2, giving time_status [2] and enabled 1.
        stateFinishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedAll = false;
                selectedEnabled = 1;
                pageIndex = 0;
                selectedState = 2;
                if (selectedTimeStatus != null) {
                    selectedTimeStatus.clear();
                    selectedTimeStatus.add(selectedState);
                }
                tvTaskState.setText(stateFinishText.getText());
                updateStateFilterUi(selectedState);
                statePopup.j();
                requestTasks(selectedTimeStatus, selectedType, selectedProgress, selectedEnabled, selectedAll);
            }
        });
        // Close sets enabled to 0 and stores [3]. Because requestTasks sends time_status only when
        // enabled is 1, this request carries enabled 0 and no time_status.
        stateCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedAll = false;
                selectedEnabled = 0;
                pageIndex = 0;
                selectedState = 3;
                if (selectedTimeStatus != null) {
                    selectedTimeStatus.clear();
                    selectedTimeStatus.add(selectedState);
                }
                tvTaskState.setText(stateCloseText.getText());
                updateStateFilterUi(selectedState);
                statePopup.j();
                requestTasks(selectedTimeStatus, selectedType, selectedProgress, selectedEnabled, selectedAll);
            }
        });

        // Runs however the popup closes, whether a row is picked or not. It restores the white
        // navigation background, the grey label and the plain arrow set in onViewClicked.
        statePopup.a(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bottomNavigationView.setBackgroundColor(Color.parseColor("#ffffff"));
                tvTaskState.setTextColor(getResources().getColor(R.color.gray_666));
                ivTaskState.setImageResource(R.mipmap.ic_down_arrow);
            }
        });
    }

    /**
     * 初始化任务类型筛选弹出层
     */
    private void initTypePopup() {
        // Same construction as the state popup, using popup_task_type, but a different color
        // string is passed to i(...). The row views come from this popup's layout.
        typePopup = new com.d.a.c_2(getActivity())
                .a(R.layout.popup_task_type)
                .b(screenWidth)
                .d(true).c(true)
                .i(Color.parseColor("#26000000"))
                .a(dimViewLayout)
                .d();

        typeAllLayout = (RelativeLayout) typePopup.j(R.id.rlTaskTypeAllLayout);
        typeAllText = (TextView) typePopup.j(R.id.tvTaskTypeAll);
        typeAllIcon = (ImageView) typePopup.j(R.id.ivTaskTypeAll);
        typeTransmitLayout = (RelativeLayout) typePopup.j(R.id.rlTaskTypeTransmitLayout);
        typeTransmitText = (TextView) typePopup.j(R.id.tvTaskTypeTransmit);
        typeTransmitIcon = (ImageView) typePopup.j(R.id.ivTaskTypeTransmit);
        typeFollowLayout = (RelativeLayout) typePopup.j(R.id.rlTaskTypeFollowLayout);
        typeFollowText = (TextView) typePopup.j(R.id.tvTaskTypeFollow);
        typeFollowIcon = (ImageView) typePopup.j(R.id.ivTaskTypeFollow);
        typeSendLayout = (RelativeLayout) typePopup.j(R.id.rlTaskTypeSendLayout);
        typeSendText = (TextView) typePopup.j(R.id.tvTaskTypeSend);
        typeSendIcon = (ImageView) typePopup.j(R.id.ivTaskTypeSend);

        // Type handlers change only selectedType and pageIndex. The state and progress selections
        // are kept, so all three filters combine in the request.
        typeAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                selectedType = -1;
                tvTaskType.setText(typeAllText.getText());
                updateTypeFilterUi(selectedType);
                typePopup.j();
                requestTasks(selectedTimeStatus, selectedType, selectedProgress, selectedEnabled, selectedAll);
            }
        });
        // The Follow row sends type 0. It is listed after Transmit in the fields, but its code is
        // lower.
        typeFollowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                selectedType = 0;
                tvTaskType.setText(typeFollowText.getText());
                updateTypeFilterUi(selectedType);
                typePopup.j();
                requestTasks(selectedTimeStatus, selectedType, selectedProgress, selectedEnabled, selectedAll);
            }
        });
        // The Transmit row sends type 1.
        typeTransmitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                selectedType = 1;
                tvTaskType.setText(typeTransmitText.getText());
                updateTypeFilterUi(selectedType);
                typePopup.j();
                requestTasks(selectedTimeStatus, selectedType, selectedProgress, selectedEnabled, selectedAll);
            }
        });
        // The Send row sends type 2.
        typeSendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                selectedType = 2;
                tvTaskType.setText(typeSendText.getText());
                updateTypeFilterUi(selectedType);
                typePopup.j();
                requestTasks(selectedTimeStatus, selectedType, selectedProgress, selectedEnabled, selectedAll);
            }
        });

        // Undoes the highlight of the type bar and the navigation background when the popup
        // closes.
        typePopup.a(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bottomNavigationView.setBackgroundColor(Color.parseColor("#ffffff"));
                tvTaskType.setTextColor(getResources().getColor(R.color.gray_666));
                ivTaskType.setImageResource(R.mipmap.ic_down_arrow);
            }
        });
    }

    /**
     * 初始化任务完成状态筛选弹出层
     */
    private void initProgressPopup() {
        // Same construction as the state popup, using popup_task_progress and the same color
        // string as the state popup.
        progressPopup = new com.d.a.c_2(getActivity())
                .a(R.layout.popup_task_progress)
                .b(screenWidth)
                .d(true).c(true)
                .i(Color.parseColor("#40000000"))
                .a(dimViewLayout)
                .d();

        progressAllLayout = (RelativeLayout) progressPopup.j(R.id.rlTaskProgressAllLayout);
        progressAllText = (TextView) progressPopup.j(R.id.tvTaskProgressAll);
        progressAllIcon = (ImageView) progressPopup.j(R.id.ivTaskProgressAll);
        progressFinishLayout = (RelativeLayout) progressPopup.j(R.id.rlTaskProgressFinishLayout);
        progressFinishText = (TextView) progressPopup.j(R.id.tvTaskProgressFinish);
        progressFinishIcon = (ImageView) progressPopup.j(R.id.ivTaskProgressFinish);
        progressNotFinishLayout = (RelativeLayout) progressPopup.j(R.id.rlTaskProgressNotFinishLayout);
        progressNotFinishText = (TextView) progressPopup.j(R.id.tvTaskProgressNotFinish);
        progressNotFinishIcon = (ImageView) progressPopup.j(R.id.ivTaskProgressNotFinish);

        // All progress sets -1, so finish_status is dropped from the next and every later request
        // until another row is picked.
        progressAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                selectedProgress = -1;
                tvTaskProgress.setText(progressAllText.getText());
                updateProgressFilterUi(selectedProgress);
                progressPopup.j();
                requestTasks(selectedTimeStatus, selectedType, selectedProgress, selectedEnabled, selectedAll);
            }
        });
        // Not Finished sends finish_status 0.
        progressNotFinishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                selectedProgress = 0;
                tvTaskProgress.setText(progressNotFinishText.getText());
                updateProgressFilterUi(selectedProgress);
                progressPopup.j();
                requestTasks(selectedTimeStatus, selectedType, selectedProgress, selectedEnabled, selectedAll);
            }
        });
        // Finished sends finish_status 1.
        progressFinishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                selectedProgress = 1;
                tvTaskProgress.setText(progressFinishText.getText());
                updateProgressFilterUi(selectedProgress);
                progressPopup.j();
                requestTasks(selectedTimeStatus, selectedType, selectedProgress, selectedEnabled, selectedAll);
            }
        });

        // Undoes the highlight of the progress bar and the navigation background when the popup
        // closes.
        progressPopup.a(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bottomNavigationView.setBackgroundColor(Color.parseColor("#ffffff"));
                tvTaskProgress.setTextColor(getResources().getColor(R.color.gray_666));
                ivTaskProgress.setImageResource(R.mipmap.ic_down_arrow);
            }
        });

    }

    /**
     * 更新状态筛选栏选中效果
     *
     * @param selectedState 选中状态
     */
    private void updateStateFilterUi(int selectedState) {
        // For each known code it shows only the matching row's icon and gives that row main_txt,
        // while every other row gets gray_666. A code outside -1 to 3 matches no case and leaves
        // the popup as it was. The parameter hides the field of the same name.
        switch (selectedState) {
            case -1://全部
                stateAllIcon.setVisibility(View.VISIBLE);
                stateNotBeginIcon.setVisibility(View.GONE);
                stateContinuingIcon.setVisibility(View.GONE);
                stateFinishIcon.setVisibility(View.GONE);
                stateCloseIcon.setVisibility(View.GONE);
                stateAllText.setTextColor(getResources().getColor(R.color.main_txt));
                stateNotBeginText.setTextColor(getResources().getColor(R.color.gray_666));
                stateContinuingText.setTextColor(getResources().getColor(R.color.gray_666));
                stateFinishText.setTextColor(getResources().getColor(R.color.gray_666));
                stateCloseText.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            case 0://未开始
                stateAllIcon.setVisibility(View.GONE);
                stateNotBeginIcon.setVisibility(View.VISIBLE);
                stateContinuingIcon.setVisibility(View.GONE);
                stateFinishIcon.setVisibility(View.GONE);
                stateCloseIcon.setVisibility(View.GONE);
                stateAllText.setTextColor(getResources().getColor(R.color.gray_666));
                stateNotBeginText.setTextColor(getResources().getColor(R.color.main_txt));
                stateContinuingText.setTextColor(getResources().getColor(R.color.gray_666));
                stateFinishText.setTextColor(getResources().getColor(R.color.gray_666));
                stateCloseText.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            case 1://进行中
                stateAllIcon.setVisibility(View.GONE);
                stateNotBeginIcon.setVisibility(View.GONE);
                stateContinuingIcon.setVisibility(View.VISIBLE);
                stateFinishIcon.setVisibility(View.GONE);
                stateCloseIcon.setVisibility(View.GONE);
                stateAllText.setTextColor(getResources().getColor(R.color.gray_666));
                stateNotBeginText.setTextColor(getResources().getColor(R.color.gray_666));
                stateContinuingText.setTextColor(getResources().getColor(R.color.main_txt));
                stateFinishText.setTextColor(getResources().getColor(R.color.gray_666));
                stateCloseText.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            case 2://已结束
                stateAllIcon.setVisibility(View.GONE);
                stateNotBeginIcon.setVisibility(View.GONE);
                stateContinuingIcon.setVisibility(View.GONE);
                stateFinishIcon.setVisibility(View.VISIBLE);
                stateCloseIcon.setVisibility(View.GONE);
                stateAllText.setTextColor(getResources().getColor(R.color.gray_666));
                stateNotBeginText.setTextColor(getResources().getColor(R.color.gray_666));
                stateContinuingText.setTextColor(getResources().getColor(R.color.gray_666));
                stateFinishText.setTextColor(getResources().getColor(R.color.main_txt));
                stateCloseText.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            case 3://已关闭
                stateAllIcon.setVisibility(View.GONE);
                stateNotBeginIcon.setVisibility(View.GONE);
                stateContinuingIcon.setVisibility(View.GONE);
                stateFinishIcon.setVisibility(View.GONE);
                stateCloseIcon.setVisibility(View.VISIBLE);
                stateAllText.setTextColor(getResources().getColor(R.color.gray_666));
                stateNotBeginText.setTextColor(getResources().getColor(R.color.gray_666));
                stateContinuingText.setTextColor(getResources().getColor(R.color.gray_666));
                stateFinishText.setTextColor(getResources().getColor(R.color.gray_666));
                stateCloseText.setTextColor(getResources().getColor(R.color.main_txt));
                break;
        }
    }

    /**
     * 更新任务类型筛选栏选中效果
     *
     * @param selectedType 选中类型
     */
    private void updateTypeFilterUi(int selectedType) {
        // Marks rows by code, where 0 is the Follow row and 1 is the Transmit row. An unknown code
        // leaves the rows unchanged.
        switch (selectedType) {
            case -1:
                typeAllIcon.setVisibility(View.VISIBLE);
                typeTransmitIcon.setVisibility(View.GONE);
                typeFollowIcon.setVisibility(View.GONE);
                typeSendIcon.setVisibility(View.GONE);
                typeAllText.setTextColor(getResources().getColor(R.color.main_txt));
                typeTransmitText.setTextColor(getResources().getColor(R.color.gray_666));
                typeFollowText.setTextColor(getResources().getColor(R.color.gray_666));
                typeSendText.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            case 0:
                typeAllIcon.setVisibility(View.GONE);
                typeTransmitIcon.setVisibility(View.GONE);
                typeFollowIcon.setVisibility(View.VISIBLE);
                typeSendIcon.setVisibility(View.GONE);
                typeAllText.setTextColor(getResources().getColor(R.color.gray_666));
                typeTransmitText.setTextColor(getResources().getColor(R.color.gray_666));
                typeFollowText.setTextColor(getResources().getColor(R.color.main_txt));
                typeSendText.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            case 1:
                typeAllIcon.setVisibility(View.GONE);
                typeTransmitIcon.setVisibility(View.VISIBLE);
                typeFollowIcon.setVisibility(View.GONE);
                typeSendIcon.setVisibility(View.GONE);
                typeAllText.setTextColor(getResources().getColor(R.color.gray_666));
                typeTransmitText.setTextColor(getResources().getColor(R.color.main_txt));
                typeFollowText.setTextColor(getResources().getColor(R.color.gray_666));
                typeSendText.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            case 2:
                typeAllIcon.setVisibility(View.GONE);
                typeTransmitIcon.setVisibility(View.GONE);
                typeFollowIcon.setVisibility(View.GONE);
                typeSendIcon.setVisibility(View.VISIBLE);
                typeAllText.setTextColor(getResources().getColor(R.color.gray_666));
                typeTransmitText.setTextColor(getResources().getColor(R.color.gray_666));
                typeFollowText.setTextColor(getResources().getColor(R.color.gray_666));
                typeSendText.setTextColor(getResources().getColor(R.color.main_txt));
                break;
        }
    }

    /**
     * 更新完成进度筛选栏选中效果
     *
     * @param selectedProgress int
     */
    private void updateProgressFilterUi(int selectedProgress) {
        // Marks rows by code, where 0 is the NotFinish row and 1 is the Finish row. An unknown
        // code leaves the rows unchanged.
        switch (selectedProgress) {
            case -1://全部
                progressAllIcon.setVisibility(View.VISIBLE);
                progressFinishIcon.setVisibility(View.GONE);
                progressNotFinishIcon.setVisibility(View.GONE);
                progressAllText.setTextColor(getResources().getColor(R.color.main_txt));
                progressFinishText.setTextColor(getResources().getColor(R.color.gray_666));
                progressNotFinishText.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            case 0://未完成
                progressAllIcon.setVisibility(View.GONE);
                progressFinishIcon.setVisibility(View.GONE);
                progressNotFinishIcon.setVisibility(View.VISIBLE);
                progressAllText.setTextColor(getResources().getColor(R.color.gray_666));
                progressFinishText.setTextColor(getResources().getColor(R.color.gray_666));
                progressNotFinishText.setTextColor(getResources().getColor(R.color.main_txt));
                break;
            case 1://已完成
                progressAllIcon.setVisibility(View.GONE);
                progressFinishIcon.setVisibility(View.VISIBLE);
                progressNotFinishIcon.setVisibility(View.GONE);
                progressAllText.setTextColor(getResources().getColor(R.color.gray_666));
                progressFinishText.setTextColor(getResources().getColor(R.color.main_txt));
                progressNotFinishText.setTextColor(getResources().getColor(R.color.gray_666));
                break;
        }
    }

    /**
     * 跳搜索
     */
    private void openSearch() {
        // Starts SearchTaskActivity with no extras through the fragment's own startActivity. Once
        // this fragment has been paused, coming back goes through onResume's page-0 reload.
        Intent intent = new Intent();
        intent.setClass(context, SearchTaskActivity.class);
        startActivity(intent);
    }

    /**
     * 跳新建任务
     */
    private void openCreateTask() {
        // Starts CreateNewTaskActivity with no extras. The list shown after returning comes from
        // onResume's reload with the current filters.
        Intent intent = new Intent();
        intent.setClass(context, CreateNewTaskActivity.class);
        startActivity(intent);
    }
}
