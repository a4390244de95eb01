/*
 * Shows a pull-to-refresh, paged list of dispatched tasks, narrowed by three drop-down filter
 * popups for time state, task type and progress. A click on a popup row stores the choice in the
 * index fields, resets pageIndex to 0, moves the row's check mark and calls requestTasks.
 * requestTasks turns the stored fields into a ReqTaskParamBean for presenter.loadTasks, and the
 * result comes back through showTasks. showTasks replaces the adapter data on page 0, appends on
 * later pages, and shows the empty view when the first page has no data. Refresh, load-more and a
 * later onResume all reuse the same stored filter fields, so a filter stays in force until another
 * row is picked.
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
import com.popup.lib.CommonPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.obdedex.tsportapp.MainFragment;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.di.component.TaskMainComponent;
import com.obdedex.tsportapp.di.module.TaskMainModule2;
import com.obdedex.tsportapp.mvp.contract.task.TaskMainView;
import com.obdedex.tsportapp.mvp.model.entity.realbean.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.realbean.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.reqparmaters.ReqTaskParamBean;
import com.obdedex.tsportapp.mvp.presenter.TaskMainPresenter2;
import com.obdedex.tsportapp.mvp.ui.search.activity.SearchTaskActivity;
import com.obdedex.tsportapp.mvp.ui.task.adapter.CommonTaskMainAdapter;
import com.xinhuamm.xinhuasdk.base.fragment.BaseMvpFragment;
import com.xinhuamm.xinhuasdk.di.component.ActivityComponent;
import com.xinhuamm.xinhuasdk.utils.ActivityLauncher;
import com.xinhuamm.xinhuasdk.utils.MessageUtils;
import com.xinhuamm.xinhuasdk.widget.navigation.BottomNavigationViewEx;

import net.xinhuamm.feigeyuxin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the TaskMainView for TaskMainPresenter2. It keeps the current filter choice in its own
 * fields rather than in the popups, so every request path rebuilds the same parameters from those
 * fields.
 */
public class CommonTaskMainFragment extends BaseMvpFragment<TaskMainPresenter2>
        implements TaskMainView {

    public static CommonTaskMainFragment newInstance() {
        return new CommonTaskMainFragment();
    }


    @Override
    public void injectComponent(ActivityComponent activityComponent) {
        // Builds the component with a TaskMainModule2 that wraps this fragment as its view, then
        // injects this fragment's dependencies.
        TaskMainComponent.builder().activityComponent(activityComponent).taskMainModule2(new TaskMainModule2(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_task_main;
    }

    /**
     * Does nothing: in this class the adapter is filled only in showTasks.
     */
    @Override
    public void onDataReady(Object data) {

    }

    @Override
    public void showMessage(@NonNull String s) {
        MessageUtils.checkNotNull(s);
        ActivityLauncher.showText(s);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        MessageUtils.checkNotNull(intent);
        ActivityLauncher.startActivity(intent);
    }

    /**
     * Left empty, so this view draws no loading indicator of its own while requestTasks waits for
     * the presenter.
     */
    @Override
    public void hideLoading() {

    }


    @Override
    public void showLoading() {

    }



    /**
     * Left empty, so a call to it leaves the fragment open.
     */
    @Override
    public void killMyself() {
    }

    /**
     * The toolbar's left icon. initData gives it a search image, and a click on it opens
     * SearchTaskActivity instead of going back.
     */
    private ImageView backIcon;
    private TextView titleText;
    private LinearLayout dimLayout;       //弹窗弹出后，遮罩层
    /**
     * Hidden together with recyclerView when the first page comes back empty, and shown again when
     * a first page has data.
     */
    private SmartRefreshLayout refreshLayout;
    private LinearLayout cityFilterLayout;      //城市过滤条件布局
    private LinearLayout stateFilterLayout;     //状态过滤条件布局
    private LinearLayout typeFilterLayout;      //类型过滤条件布局
    private LinearLayout progressFilterLayout;  //进度过滤条件布局
    /**
     * These header texts and arrow icons turn highlighted when their popup opens. Each popup's
     * dismiss listener sets them back to gray_666 and ic_down_arrow.
     */
    private TextView stateText; //任务状态索引文字
    private TextView typeText;  //任务类型索引文字
    private TextView progressText;  //任务进度索引文字
    private ImageView stateIcon;
    private ImageView typeIcon;
    private ImageView progressIcon;
    private CommonPopup statePopup; //状态筛选弹窗
    private CommonPopup typePopup;  //类型筛选弹窗
    private CommonPopup progressPopup;  //进度筛选弹窗
    /**
     * Holds 720 only until initData replaces it with the screen width, which happens before the
     * popups are built with it.
     */
    private int popupWidth = 720;

    /**
     * Marks the picked state row: -1 All, 0 not begun, 1 ongoing, 2 finished, 3 closed. Only
     * updateStateSelection reads it; requestTasks receives timeStatuses and enabledState instead.
     */
    private int stateIndex = -1;
    /**
     * -1 means no type filter. Otherwise 0 is the follow row, 1 the transmit row and 2 the send
     * row, and the value is sent as type.
     */
    private int typeIndex = -1;
    /**
     * -1 means no progress filter. Otherwise 0 is the not-finished row and 1 the finished row, and
     * the value is sent as finish_status.
     */
    private int progressIndex = -1;

    /* 此处说明，状态筛选参数为时间状态参数. */
    private int enabledState = 0;   //任务状态：0已关闭，1未关闭
    /**
     * While true, requestTasks sends neither enabled nor time_status, whatever enabledState and
     * timeStatuses hold. It starts true, so the first load is unfiltered by state.
     */
    private boolean allFilter = true;
    /**
     * After any state-row click this list holds at most one value. The closed row puts 3 into it,
     * but that value is never sent, because enabledState 0 makes requestTasks skip time_status.
     */
    private List<Integer> timeStatuses = new ArrayList<>();  //时间状态，0未开始，1正在进行，2已结束
    /**
     * Set on the first pause and never cleared. The first onResume after creation therefore skips
     * the refresh, and every later resume may refresh.
     */
    private boolean hasPaused = false;

    /* 此处说明，点击“全部”，则allFilter=true, stateIndex=-1, timeStatuses清空 */

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binds the toolbar, filter header and list-container views that initData and the popup
        // builders use later. initData depends on these fields, so this binding has to happen
        // first.
        super.initView(savedInstanceState);

        backIcon = (ImageView) findViewById(R.id.iv_left_back);
        titleText = (TextView) findViewById(R.id.tv_toolbar_title);
        cityFilterLayout = (LinearLayout) findViewById(R.id.llCityFliterLayout);
        stateFilterLayout = (LinearLayout) findViewById(R.id.llTaskStateFliterLayout);
        typeFilterLayout = (LinearLayout) findViewById(R.id.llTaskTypeFliterLayout);
        progressFilterLayout = (LinearLayout) findViewById(R.id.llTaskProgressFliterLayout);
        stateText = (TextView) findViewById(R.id.tvTaskState);
        typeText = (TextView) findViewById(R.id.tvTaskType);
        progressText = (TextView) findViewById(R.id.tvTaskProgress);
        stateIcon = (ImageView) findViewById(R.id.ivTaskState);
        typeIcon = (ImageView) findViewById(R.id.ivTaskType);
        progressIcon = (ImageView) findViewById(R.id.ivTaskProgress);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        dimLayout = (LinearLayout) findViewById(R.id.llDimViewLayout);
        // Requires this fragment to be a child of MainFragment. Without a parent,
        // getParentFragment returns null and the call fails. With a parent of another type, the
        // cast throws.
        bottomNav = ((MainFragment) getParentFragment()).getBottomNavigation();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Gives the refresh layout the classic pull header before the first load is triggered.
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));

        titleText.setText("任务管理");
        // Reuses the back-icon slot as the search entry; onViewClicked sends a click on it to
        // startSearchActivity.
        backIcon.setImageResource(R.mipmap.ic_search_black);

        // Must run before initPopups. Each popup copies popupWidth when it is built, so setting
        // the width afterwards would leave all three popups at 720.
        popupWidth = ScreenUtils.getScreenWidth(getActivity());
        // Starts at page 0 so the first result replaces the adapter's initial null data instead of
        // being appended.
        pageIndex = 0;

        initPopups();
        refresher.r();
    }


    @Override
    public void onResume() {
        super.onResume();

        /* 暂停后重新可见且未显示GT弹窗时，刷新列表. */
        if (hasPaused && !WEApplication.instance.isShowGtDialog()) {
            onRefresh(refresher);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        hasPaused = true;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        super.onLoadmore(refreshLayout);
        requestTasks(timeStatuses, typeIndex, progressIndex, enabledState, allFilter);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Resetting to 0 before the request makes showTasks replace the list and decide on the
        // empty view, rather than appending.
        pageIndex = 0;
        requestTasks(timeStatuses, typeIndex, progressIndex, enabledState, allFilter);
    }

    /**
     * Builds the request from the passed filter values. Example: not-begun state plus transmit
     * type gives page_index, order_type 0, time_status [0], enabled 1 and type 1. The closed state
     * gives only enabled 0, with no time_status. All plus no other filters gives just page_index
     * and order_type.
     */
    private void requestTasks(List<Integer> time, int type, int progress, int state, boolean isAll) {
        ReqTaskParamBean param = new ReqTaskParamBean();
        param.setPage_index(pageIndex);
        param.setOrder_type(0);

        /* 全部，只需要传页码，order_type参数，忽略其他参数. */
        if (!isAll) {
            /* 任务状态，如果为已关闭，只给enabled参数即可 */
            if (state == 1 && time != null && time.size() > 0) {
                param.setTime_status(time);
            }
            param.setEnabled(state);
        }

        /* 任务类型 */
        if (type != -1) {
            param.setType(type);
        }

        /* 进度状态 */
        if (progress != -1) {
            param.setFinish_status(progress);
        }

        // The presenter's answer is handled in showTasks, which reads the pageIndex that was
        // current when this request was built.
        presenter.loadTasks(param);
    }

    @Override
    public void showTasks(BaseResult<List<Dispatched_tasks>> result) {
        refresher.B();
        refresher.A();

        // The adapter changes only for a result with error_code 0 and at least one item. A null,
        // failed or empty result leaves the current rows untouched.
        if (result != null && result.getError_code() == 0 && result.getData() != null && result.getData().size() > 0) {
            if (pageIndex == 0) {
                adapter.replaceData(result.getData());
            } else {
                adapter.addData(result.getData());
            }
        }

        // The empty view is handled only for the first page. An empty later page just ends the
        // appends and keeps the rows already loaded on screen.
        if (pageIndex == 0) {
            // This branch checks only whether data is present, not error_code. A first page with a
            // non-zero error_code but some data keeps the list visible without replacing its rows.
            if (result == null || result.getData() == null || result.getData().size() <= 0) {
                refreshLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                errorView.setNoDataContent("暂无任务");
                errorView.setErrorType(3);
                errorView.setErrorImag(R.mipmap.ic_page_empty);
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // Starts with null data and stores the instance in adapter, so showTasks fills the same
        // adapter that the base class attaches to the list.
        adapter = new CommonTaskMainAdapter(R.layout.recycle_item_common_task_main, null);
        return adapter;
    }

    @Override
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
    }

    @OnClick({R.id.llTaskStateFliterLayout, R.id.llTaskTypeFliterLayout, R.id.llTaskProgressFliterLayout, R.id.iv_left_back})
    void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_left_back:
                startSearchActivity();
                break;

            case R.id.llTaskStateFliterLayout:
                // Skips the tint when no bottom navigation was found in initView, so opening a
                // popup still works.
                if (bottomNav != null) {
                    bottomNav.setBackgroundColor(getResources().getColor(R.color.gray_26000000));
                }

                stateText.setTextColor(getResources().getColor(R.color.main_txt));
                stateIcon.setImageResource(R.mipmap.ic_down_arrow_pressed);
                statePopup.showAsDropDown(cityFilterLayout, 2, 0, 0, 0);
                break;

            case R.id.llTaskTypeFliterLayout:
                if (bottomNav != null) {
                    bottomNav.setBackgroundColor(getResources().getColor(R.color.gray_26000000));
                }

                typeText.setTextColor(getResources().getColor(R.color.main_txt));
                typeIcon.setImageResource(R.mipmap.ic_down_arrow_pressed);
                typePopup.showAsDropDown(cityFilterLayout, 2, 0, 0, 0);
                break;

            case R.id.llTaskProgressFliterLayout:
                if (bottomNav != null) {
                    bottomNav.setBackgroundColor(getResources().getColor(R.color.gray_26000000));
                }

                progressText.setTextColor(getResources().getColor(R.color.main_txt));
                progressIcon.setImageResource(R.mipmap.ic_down_arrow_pressed);
                progressPopup.showAsDropDown(cityFilterLayout, 2, 0, 0, 0);
                break;
        }
    }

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
    BottomNavigationViewEx bottomNav;     //底部导航栏，在弹窗弹窗后，设置背景遮罩
    private TextView stateCloseText;
    private ImageView stateCloseIcon;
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
    private RelativeLayout progressAllLayout;
    private TextView progressAllText;
    private ImageView progressAllIcon;
    private RelativeLayout progressFinishLayout;
    private TextView progressFinishText;
    private ImageView progressFinishIcon;
    private RelativeLayout progressNotFinishLayout;
    private TextView progressNotFinishText;
    private ImageView progressNotFinishIcon;


    /**
     * Description: 初始化弹窗.
     */
    private void initPopups() {
        initStatePopup();
        initProgressPopup();
        initTypePopup();
    }

    /**
     * Description: 任务状态弹窗初始化.
     */
    private void initStatePopup() {
        // All three popups are built the same way: same width, focusable, outside-touchable, same
        // background and the same dimLayout, so they look and close alike.
        statePopup = new CommonPopup(getActivity())
                .contentView(R.layout.popup_common_task_state)
                .width(popupWidth)
                .focusable(true)
                .outsideTouchable(true)
                .bgColor(Color.parseColor("#40000000"))
                .dimView(dimLayout)
                .create();
        // The row views are looked up in the popup's own content view after create(); they are not
        // in the fragment's layout.
        stateAllLayout = (RelativeLayout) statePopup.getView(R.id.rlTaskStateAllLayout);
        stateAllText = (TextView) statePopup.getView(R.id.tvTaskStateAll);
        stateAllIcon = (ImageView) statePopup.getView(R.id.ivTaskStateAll);
        stateNotBeginLayout = (RelativeLayout) statePopup.getView(R.id.rlTaskStateNotBeginLayout);
        stateNotBeginText = (TextView) statePopup.getView(R.id.tvTaskStateNotBegin);
        stateNotBeginIcon = (ImageView) statePopup.getView(R.id.ivTaskStateNotBegin);
        stateContinuingLayout = (RelativeLayout) statePopup.getView(R.id.rlTaskStateContinuingLayout);
        stateContinuingText = (TextView) statePopup.getView(R.id.tvTaskStateContinuing);
        stateContinuingIcon = (ImageView) statePopup.getView(R.id.ivTaskStateContinuing);
        stateFinishLayout = (RelativeLayout) statePopup.getView(R.id.rlTaskStateFinishLayout);
        stateFinishText = (TextView) statePopup.getView(R.id.tvTaskStateFinish);
        stateFinishIcon = (ImageView) statePopup.getView(R.id.ivTaskStateFinish);
        stateCloseLayout = (RelativeLayout) statePopup.getView(R.id.rlTaskStateCloseLayout);
        stateCloseText = (TextView) statePopup.getView(R.id.tvTaskStateClose);
        stateCloseIcon = (ImageView) statePopup.getView(R.id.ivTaskStateClose);

        // All clears the state filter. enabledState becomes 1, but it is not sent while allFilter
        // is true, so the request carries no state parameters. This matches the note above about
        // the All choice.
        stateAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                allFilter = true;
                enabledState = 1;
                pageIndex = 0;
                stateIndex = -1;
                if (timeStatuses != null) {
                    timeStatuses.clear();
                }
                stateText.setText(stateAllText.getText());
                updateStateSelection(stateIndex);
                statePopup.dismiss();
                requestTasks(timeStatuses, typeIndex, progressIndex, enabledState, allFilter);
            }
        });
        // Not begun: for example, stateIndex 0 gives timeStatuses [0] and enabled 1. Resetting
        // pageIndex to 0 makes the new filtered result replace the list.
        stateNotBeginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                allFilter = false;
                enabledState = 1;
                pageIndex = 0;
                stateIndex = 0;
                if (timeStatuses != null) {
                    timeStatuses.clear();
                    timeStatuses.add(stateIndex);
                }
                stateText.setText(stateNotBeginText.getText());
                updateStateSelection(stateIndex);
                statePopup.dismiss();
                requestTasks(timeStatuses, typeIndex, progressIndex, enabledState, allFilter);
            }
        });
        stateContinuingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                allFilter = false;
                enabledState = 1;
                pageIndex = 0;
                stateIndex = 1;
                if (timeStatuses != null) {
                    timeStatuses.clear();
                    timeStatuses.add(stateIndex);
                }
                stateText.setText(stateContinuingText.getText());
                updateStateSelection(stateIndex);
                statePopup.dismiss();
                requestTasks(timeStatuses, typeIndex, progressIndex, enabledState, allFilter);
            }
        });
        stateFinishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                allFilter = false;
                enabledState = 1;
                pageIndex = 0;
                stateIndex = 2;
                if (timeStatuses != null) {
                    timeStatuses.clear();
                    timeStatuses.add(stateIndex);
                }
                stateText.setText(stateFinishText.getText());
                updateStateSelection(stateIndex);
                statePopup.dismiss();
                requestTasks(timeStatuses, typeIndex, progressIndex, enabledState, allFilter);
            }
        });
        // Closed switches enabledState to 0. requestTasks then sends enabled 0 and ignores the [3]
        // placed in timeStatuses.
        stateCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                allFilter = false;
                enabledState = 0;
                pageIndex = 0;
                stateIndex = 3;
                if (timeStatuses != null) {
                    timeStatuses.clear();
                    timeStatuses.add(stateIndex);
                }
                stateText.setText(stateCloseText.getText());
                updateStateSelection(stateIndex);
                statePopup.dismiss();
                requestTasks(timeStatuses, typeIndex, progressIndex, enabledState, allFilter);
            }
        });

        // Runs after a row pick, because each row listener calls dismiss, and on any other
        // dismissal. It resets the bottom navigation to white and the state header to its idle
        // color and arrow.
        statePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bottomNav.setBackgroundColor(Color.parseColor("#ffffff"));
                stateText.setTextColor(getResources().getColor(R.color.gray_666));
                stateIcon.setImageResource(R.mipmap.ic_down_arrow);
            }
        });
    }

    /**
     * Description: 任务进度弹窗初始化.
     */
    private void initProgressPopup() {
        // Built like the state popup, with the same width, background and dimLayout.
        progressPopup = new CommonPopup(getActivity())
                .contentView(R.layout.popup_common_task_progress)
                .width(popupWidth)
                .focusable(true)
                .outsideTouchable(true)
                .bgColor(Color.parseColor("#40000000"))
                .dimView(dimLayout)
                .create();
        progressAllLayout = (RelativeLayout) progressPopup.getView(R.id.rlTaskProgressAllLayout);
        progressAllText = (TextView) progressPopup.getView(R.id.tvTaskProgressAll);
        progressAllIcon = (ImageView) progressPopup.getView(R.id.ivTaskProgressAll);
        progressFinishLayout = (RelativeLayout) progressPopup.getView(R.id.rlTaskProgressFinishLayout);
        progressFinishText = (TextView) progressPopup.getView(R.id.tvTaskProgressFinish);
        progressFinishIcon = (ImageView) progressPopup.getView(R.id.ivTaskProgressFinish);
        progressNotFinishLayout = (RelativeLayout) progressPopup.getView(R.id.rlTaskProgressNotFinishLayout);
        progressNotFinishText = (TextView) progressPopup.getView(R.id.tvTaskProgressNotFinish);
        progressNotFinishIcon = (ImageView) progressPopup.getView(R.id.ivTaskProgressNotFinish);

        // All sets progressIndex to -1, so requestTasks leaves finish_status out; the state and
        // type choices stay as they were.
        progressAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                progressIndex = -1;
                progressText.setText(progressAllText.getText());
                updateProgressSelection(progressIndex);
                progressPopup.dismiss();
                requestTasks(timeStatuses, typeIndex, progressIndex, enabledState, allFilter);
            }
        });
        // Not finished maps to 0 and finished to 1, and the number is sent as finish_status.
        progressNotFinishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                progressIndex = 0;
                progressText.setText(progressNotFinishText.getText());
                updateProgressSelection(progressIndex);
                progressPopup.dismiss();
                requestTasks(timeStatuses, typeIndex, progressIndex, enabledState, allFilter);
            }
        });
        progressFinishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                progressIndex = 1;
                progressText.setText(progressFinishText.getText());
                updateProgressSelection(progressIndex);
                progressPopup.dismiss();
                requestTasks(timeStatuses, typeIndex, progressIndex, enabledState, allFilter);
            }
        });

        // Restores the bottom navigation and the progress header once the popup closes, whatever
        // caused it.
        progressPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bottomNav.setBackgroundColor(Color.parseColor("#ffffff"));
                progressText.setTextColor(getResources().getColor(R.color.gray_666));
                progressIcon.setImageResource(R.mipmap.ic_down_arrow);
            }
        });
    }

    /**
     * Description: 任务类型弹窗初始化.
     */
    private void initTypePopup() {
        // Built like the other two popups, so it gets the same screen-wide width and the same dim
        // overlay.
        typePopup = new CommonPopup(getActivity())
                .contentView(R.layout.popup_common_task_type)
                .width(popupWidth)
                .focusable(true)
                .outsideTouchable(true)
                .bgColor(Color.parseColor("#40000000"))
                .dimView(dimLayout)
                .create();
        typeAllLayout = (RelativeLayout) typePopup.getView(R.id.rlTaskTypeAllLayout);
        typeAllText = (TextView) typePopup.getView(R.id.tvTaskTypeAll);
        typeAllIcon = (ImageView) typePopup.getView(R.id.ivTaskTypeAll);
        typeTransmitLayout = (RelativeLayout) typePopup.getView(R.id.rlTaskTypeTransmitLayout);
        typeTransmitText = (TextView) typePopup.getView(R.id.tvTaskTypeTransmit);
        typeTransmitIcon = (ImageView) typePopup.getView(R.id.ivTaskTypeTransmit);
        typeFollowLayout = (RelativeLayout) typePopup.getView(R.id.rlTaskTypeFollowLayout);
        typeFollowText = (TextView) typePopup.getView(R.id.tvTaskTypeFollow);
        typeFollowIcon = (ImageView) typePopup.getView(R.id.ivTaskTypeFollow);
        typeSendLayout = (RelativeLayout) typePopup.getView(R.id.rlTaskTypeSendLayout);
        typeSendText = (TextView) typePopup.getView(R.id.tvTaskTypeSend);
        typeSendIcon = (ImageView) typePopup.getView(R.id.ivTaskTypeSend);

        // All sets typeIndex to -1, so requestTasks leaves type out; the state and progress
        // filters are kept.
        typeAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                typeIndex = -1;
                typeText.setText(typeAllText.getText());
                updateTypeSelection(typeIndex);
                typePopup.dismiss();
                requestTasks(timeStatuses, typeIndex, progressIndex, enabledState, allFilter);
            }
        });
        // The listeners are not in index order: follow is 0, transmit 1 and send 2. This matches
        // the cases in updateTypeSelection.
        typeFollowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                typeIndex = 0;
                typeText.setText(typeFollowText.getText());
                updateTypeSelection(typeIndex);
                typePopup.dismiss();
                requestTasks(timeStatuses, typeIndex, progressIndex, enabledState, allFilter);
            }
        });
        typeTransmitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                typeIndex = 1;
                typeText.setText(typeTransmitText.getText());
                updateTypeSelection(typeIndex);
                typePopup.dismiss();
                requestTasks(timeStatuses, typeIndex, progressIndex, enabledState, allFilter);
            }
        });
        typeSendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 0;
                typeIndex = 2;
                typeText.setText(typeSendText.getText());
                updateTypeSelection(typeIndex);
                typePopup.dismiss();
                requestTasks(timeStatuses, typeIndex, progressIndex, enabledState, allFilter);
            }
        });

        // Restores the bottom navigation and the type header once the type popup closes.
        typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bottomNav.setBackgroundColor(Color.parseColor("#ffffff"));
                typeText.setTextColor(getResources().getColor(R.color.gray_666));
                typeIcon.setImageResource(R.mipmap.ic_down_arrow);
            }
        });
    }

    /**
     * Description: 选中筛选状态.
     */
    private void updateStateSelection(int index) {
        switch (index) {
            case -1:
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
            case 0:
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
            case 1:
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
            case 2:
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
            case 3:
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
            // Any other index leaves every row unchanged, so a stale mark would remain.
            default:
                break;
        }
    }

    /**
     * Description: 选中筛选进度.
     */
    private void updateProgressSelection(int index) {
        switch (index) {
            case -1:
                progressAllIcon.setVisibility(View.VISIBLE);
                progressFinishIcon.setVisibility(View.GONE);
                progressNotFinishIcon.setVisibility(View.GONE);

                progressAllText.setTextColor(getResources().getColor(R.color.main_txt));
                progressFinishText.setTextColor(getResources().getColor(R.color.gray_666));
                progressNotFinishText.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            case 0:
                progressAllIcon.setVisibility(View.GONE);
                progressFinishIcon.setVisibility(View.GONE);
                progressNotFinishIcon.setVisibility(View.VISIBLE);

                progressAllText.setTextColor(getResources().getColor(R.color.gray_666));
                progressFinishText.setTextColor(getResources().getColor(R.color.gray_666));
                progressNotFinishText.setTextColor(getResources().getColor(R.color.main_txt));
                break;
            case 1:
                progressAllIcon.setVisibility(View.GONE);
                progressFinishIcon.setVisibility(View.VISIBLE);
                progressNotFinishIcon.setVisibility(View.GONE);

                progressAllText.setTextColor(getResources().getColor(R.color.gray_666));
                progressFinishText.setTextColor(getResources().getColor(R.color.main_txt));
                progressNotFinishText.setTextColor(getResources().getColor(R.color.gray_666));
                break;
            default:
                break;
        }
    }

    /**
     * Description: 选中筛选类型.
     */
    private void updateTypeSelection(int index) {
        switch (index) {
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
            default:
                break;
        }
    }

    private void startSearchActivity() {
        // Starts the search screen with the fragment's own startActivity, not launchActivity, so
        // MessageUtils.checkNotNull and ActivityLauncher are not involved.
        Intent intent = new Intent();
        intent.setClass(context, SearchTaskActivity.class);
        startActivity(intent);
    }
}
