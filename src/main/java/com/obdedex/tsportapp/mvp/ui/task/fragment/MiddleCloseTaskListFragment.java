/*
 * Shows a paged, pull-to-refresh list of tasks. The query can be narrowed by three dropdown
 * filters: time status, type and finish progress. The current filter values live in fields. Each
 * popup row sets one value, resets the page to 0 and calls getTaskList, which turns the values
 * into a ReqTaskParamBean for the presenter. The presenter answers through handleTaskList, which
 * replaces the adapter data on page 0, appends on later pages and toggles the empty layout.
 * initWidget finds the header views, initData sizes and builds the popups and starts the first
 * load, and onResume reloads after the fragment has been paused once.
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
import com.obdedex.tsportapp.di.component.DaggerCountyOtherTaskComponent;
import com.obdedex.tsportapp.di.module.CountyOtherTaskModule;
import com.obdedex.tsportapp.mvp.contract.CountyOtherTaskContract;
import com.obdedex.tsportapp.mvp.model.entity.param.ReqTaskParamBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.presenter.CountyOtherTaskPresenter;
import com.obdedex.tsportapp.mvp.ui.task.adapter.MiddleTaskListAdapter;
import com.obdedex.tsportapp.mvp.ui.widget.header.CustomerFrameHeader;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;
import com.zyyoona7.lib.EasyPopup;

import java.util.ArrayList;
import java.util.List;

public class MiddleCloseTaskListFragment extends HBaseRecyclerViewFragment<CountyOtherTaskPresenter> implements CountyOtherTaskContract.View {
    private LinearLayout llDimViewLayout;
    private SmartRefreshLayout refreshLayout;
    /**
     * Fallback width for the popups. initData overwrites it with the measured screen width before
     * initPopup reads it, so every popup is built with the real width.
     */
    private int screenWidth = 720;

    private LinearLayout llCityFliterLayout;
    private RelativeLayout rlTaskStateAllLayout,rlTaskStateContinuingLayout,rlTaskStateFinishLayout;
    private EasyPopup taskStateEasyPopup;
    private LinearLayout llTaskStateFliterLayout,llTaskTypeFliterLayout,llTaskProgressFliterLayout;
    private TextView tvTaskState,tvTaskStateAll,tvTaskStateContinuing,tvTaskStateFinish;
    private TextView tvTaskType,tvTaskTypeAll,tvTaskTypeTransmit,tvTaskTypeFollow,tvTaskTypeSend,tvTaskTypeZan;
    private TextView tvTaskProgress,tvTaskProgressAll,tvTaskProgressNotFinish,tvTaskProgressFinish;
    private ImageView ivTaskState,ivTaskStateAll,ivTaskStateContinuing,ivTaskStateFinish;
    private ImageView ivTaskType,ivTaskTypeAll,ivTaskTypeTransmit,ivTaskTypeFollow,ivTaskTypeSend,ivTaskTypeZan;
    private ImageView ivTaskProgress,ivTaskProgressAll,ivTaskProgressNotFinish,ivTaskProgressFinish;
    private RelativeLayout rlTaskTypeAllLayout,rlTaskTypeTransmitLayout,rlTaskTypeFollowLayout,rlTaskTypeSendLayout,rlTaskTypeZanLayout;
    private RelativeLayout rlTaskProgressAllLayout,rlTaskProgressNotFinishLayout,rlTaskProgressFinishLayout;
    private EasyPopup taskTypeEasyPopup,taskProgressEasyPopup;

    private ImageView ivFullLoading;
    private AnimationDrawable loadingAnim;
    private RelativeLayout rlFullLoading;

    /**
     * Read only once, in initWidget. The default 0 or any value other than 1 hides the state
     * filter tab, and changing it after initWidget does not change the layout.
     */
    private int showTaskState;//1 显示任务状态筛选
    /**
     * Single state selection that only drives the checkmarks in updateTaskStateEasyPopup: -1 for
     * All, 1 for Continuing, 2 for Finish. The request itself reads taskStateList, not this field.
     */
    private int taskState = -1;
    /**
     * Type filter code: -1 All, 0 the Follow row, 1 Transmit, 2 Send, 3 Zan. The value -1 leaves
     * the type out of the request.
     */
    private int taskType = -1;
    private int taskProgress = -1;//任务进度 -1 全部，0 未完成，1 已完成
    /**
     * The list actually sent as time_status. Empty means no state filter. Otherwise it holds the
     * one selected taskState, because each row handler clears it before adding.
     */
    private List<Integer> taskStateList = new ArrayList<>();

    /**
     * Stays false until the first onPause, so the onResume that follows creation does not reload
     * on top of the load started in initData.
     */
    private boolean isGoBackActive = false;

    /**
     * Sets no arguments. A caller that wants the state filter tab must call setShowTaskState(1)
     * before the view is built.
     */
    public static MiddleCloseTaskListFragment newInstance() {
        MiddleCloseTaskListFragment fragment = new MiddleCloseTaskListFragment();
        return fragment;
    }

    /**
     * The presenter is injected here, and CountyOtherTaskModule receives this fragment as the
     * contract view that the presenter answers through.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerCountyOtherTaskComponent
                .builder()
                .appComponent(appComponent)
                .countyOtherTaskModule(new CountyOtherTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_county_other_task;
    }

    /**
     * Finds the filter header views and the loading overlay. The popups' own row views are looked
     * up later, in initPopup, not here.
     */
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

        // Uses showTaskState as it stands at this moment. For example, newInstance without the
        // setter leaves it at 0, so the state tab is GONE.
        if(showTaskState == 1){
            llTaskStateFliterLayout.setVisibility(View.VISIBLE);
        }else{
            llTaskStateFliterLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Has a visible effect only if called before initWidget runs, since only initWidget reads the
     * field.
     */
    public void setShowTaskState(int showTaskState){
        this.showTaskState = showTaskState;
    }

    /**
     * Order matters here. screenWidth must be measured before initPopup because each popup is
     * created with that width. bindLoadingAnimation uses ivFullLoading found in initWidget. mPage
     * is 0 when refresh runs, so handleTaskList replaces rather than appends.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Swaps in a custom refresh header whose colours come from app resources.
        CustomerFrameHeader customerFrameHeader = new CustomerFrameHeader(mContext);
        customerFrameHeader.setPrimaryColor(getResources().getColor(R.color.feige_win_bg));
        customerFrameHeader.setHeaderTextColor(getResources().getColor(R.color.feige_gray_light));
        mRefreshLayout.setRefreshHeader(customerFrameHeader);
        mPage = 0;
        screenWidth = ScreenUtils.getScreenWidth(getActivity());
        initPopup();
        bindLoadingAnimation();
        mPage = 0;
        refresh();

    }

    /**
     * After any pause, coming back reloads page 0 through onRefresh. The reload is skipped while
     * WEApplication reports isShowGtDialog() as true, and the list then stays as it was.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(isGoBackActive){
            if(!WEApplication.instance.isShowGtDialog()){
                onRefresh(mRefreshLayout);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isGoBackActive = true;
    }

    /**
     * Pull-to-refresh resets to page 0 so the response replaces the list. The current filter
     * fields are kept.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        mPage = 0;
        refresh();
    }

    /**
     * This method leaves mPage as the base call left it. handleTaskList appends the result
     * whenever mPage is non-zero.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        super.onLoadmore(refreshlayout);
        refresh();
    }

    /**
     * Reissues the request with the current filter fields. Used for the first load,
     * pull-to-refresh, resume and load-more.
     */
    private void refresh(){
        getTaskList(taskStateList,taskType,taskProgress);
    }

    /**
     * Builds the query from the given filters and the current mPage, adding each filter only when
     * it is set. Example: taskStateList [1], taskType -1 and taskProgress 0 on page 0 give
     * page_index 0, enabled 0, order_type 0, time_status [1], finish_status 0 and no type.
     */
    private void getTaskList(List<Integer> taskStateList,int taskType,int taskProgress){
        ReqTaskParamBean reqTaskParamBean = new ReqTaskParamBean();
        reqTaskParamBean.setPage_index(mPage);
        // enabled and order_type are sent as 0 on every request from this screen, whatever the
        // filters.
        reqTaskParamBean.setEnabled(0);
        reqTaskParamBean.setOrder_type(0);
        // A null or empty list sends no time_status, which is how the All state row is expressed.
        if(taskStateList != null && taskStateList.size()>0){
            reqTaskParamBean.setTime_status(taskStateList);
        }
        if(taskType != -1){
            reqTaskParamBean.setType(taskType);
        }
        if(taskProgress != -1){
            reqTaskParamBean.setFinish_status(taskProgress);
        }
        // The result is delivered to handleTaskList through the contract view. This method itself
        // does not change the list.
        mPresenter.getTaskList(reqTaskParamBean);
    }

    /**
     * Ends both the refresh and the load-more indicators first, so they stop whatever the outcome,
     * including a null result.
     */
    @Override
    public void handleTaskList(BaseResult<List<Dispatched_tasks>> baseResult) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadmore();
        if(baseResult != null && baseResult.getError_code() == 0){
            if(baseResult.getData() != null && baseResult.getData().size()>0){
                // Data is applied only when error_code is 0 and the list is non-empty. Page 0
                // replaces the adapter contents and later pages append. A failed or empty later
                // page leaves the existing rows untouched.
                if(mPage == 0){
                    mAdapter.replaceData(baseResult.getData());
                }else{
                    mAdapter.addData(baseResult.getData());
                }
            }
        }

        // Only a page-0 response chooses between the list and the empty view, and the choice looks
        // at the data alone, not at error_code. For example, a page-0 response with no rows hides
        // both list containers and shows the empty layout with the no-task text, while an empty
        // load-more page changes nothing.
        if(mPage == 0){
            if(baseResult != null && baseResult.getData() != null && baseResult.getData().size()>0){
                refreshLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mEmptyLayout.setVisibility(View.GONE);
            }else{
                refreshLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                mEmptyLayout.setVisibility(View.VISIBLE);
                mEmptyLayout.setNoDataContent("暂无任务");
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

    /**
     * The full-screen loading overlay started in initData is removed on the first hideLoading
     * call. Later calls do nothing because the animation is no longer running.
     */
    @Override
    public void hideLoading() {
        closeAnimation();
    }

    /**
     * Starts the frame animation at once, so the overlay animates from the first load until
     * hideLoading.
     */
    private void bindLoadingAnimation() {
        loadingAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.loading_ani);
        ivFullLoading.setBackgroundDrawable(loadingAnim);
        loadingAnim.start();
    }

    /**
     * Hides the image and its container only while the animation is running. If the animation was
     * never started or has already stopped, the overlay views keep their current visibility.
     */
    private void closeAnimation() {
        if (loadingAnim != null && loadingAnim.isRunning()) {
            loadingAnim.stop();
            ivFullLoading.setVisibility(View.GONE);
            rlFullLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Preconditions rejects a null message before it is shown as a snackbar.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    /**
     * A null intent is rejected before the start is handed to UiUtils.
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
     * Created with no data and stored in mAdapter, which handleTaskList later fills through
     * replaceData and addData.
     */
    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        mAdapter = new MiddleTaskListAdapter(mContext,null);
        return mAdapter;
    }

    /**
     * Supplies no item decoration, so this fragment adds no divider between rows.
     */
    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    /**
     * Each header tab is tinted with the main text colour and a pressed arrow, then its popup
     * opens against llCityFliterLayout. All three tabs share this anchor, so their popups open in
     * the same place. The matching dismiss listener restores the normal colour and arrow.
     */
    @OnClick({R.id.llTaskStateFliterLayout,R.id.llTaskTypeFliterLayout,R.id.llTaskProgressFliterLayout})
    void onViewClicked(View view){
        switch (view.getId()){
            case R.id.llTaskStateFliterLayout:
                tvTaskState.setTextColor(getResources().getColor(R.color.feige_main_txt));
                ivTaskState.setImageResource(R.mipmap.ic_down_arrow_pressed);
                // show below the filter bar
                taskStateEasyPopup.showAtAnchorView(llCityFliterLayout, 2,0,0,0);

                break;
            case R.id.llTaskTypeFliterLayout:
                tvTaskType.setTextColor(getResources().getColor(R.color.feige_main_txt));
                ivTaskType.setImageResource(R.mipmap.ic_down_arrow_pressed);
                taskTypeEasyPopup.showAtAnchorView(llCityFliterLayout, 2,0,0,0);
                break;
            case R.id.llTaskProgressFliterLayout:
                tvTaskProgress.setTextColor(getResources().getColor(R.color.feige_main_txt));
                ivTaskProgress.setImageResource(R.mipmap.ic_down_arrow_pressed);
                taskProgressEasyPopup.showAtAnchorView(llCityFliterLayout, 2,0,0,0);
                break;
        }
    }

    /**
     * Builds the three popups on each initData call. Each one depends on screenWidth and
     * llDimViewLayout already being set.
     */
    private void initPopup(){
        initTaskStateEasyPopup();
        initTaskProgressEasyPopup();
        initTaskTypeEasyPopup();
    }

    /**
     * Creates the state popup at screen width with background dimming on llDimViewLayout, then
     * looks up its three rows so the click handlers and updateTaskStateEasyPopup can reach them.
     */
    private void initTaskStateEasyPopup(){
        taskStateEasyPopup = new EasyPopup(getActivity())
                .setContentView(R.layout.popup_receive_task_state)
                .setWidth(screenWidth)
                .setBackgroundDimEnable(true)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.parseColor("#40000000"))
                .setDimView(llDimViewLayout)
                .createPopup();
        rlTaskStateAllLayout = (RelativeLayout)taskStateEasyPopup.getView(R.id.rlTaskStateAllLayout);
        tvTaskStateAll = (TextView)taskStateEasyPopup.getView(R.id.tvTaskStateAll);
        ivTaskStateAll = (ImageView) taskStateEasyPopup.getView(R.id.ivTaskStateAll);

        rlTaskStateContinuingLayout = (RelativeLayout)taskStateEasyPopup.getView(R.id.rlTaskStateContinuingLayout);
        tvTaskStateContinuing = (TextView)taskStateEasyPopup.getView(R.id.tvTaskStateContinuing);
        ivTaskStateContinuing = (ImageView) taskStateEasyPopup.getView(R.id.ivTaskStateContinuing);

        rlTaskStateFinishLayout = (RelativeLayout)taskStateEasyPopup.getView(R.id.rlTaskStateFinishLayout);
        tvTaskStateFinish = (TextView)taskStateEasyPopup.getView(R.id.tvTaskStateFinish);
        ivTaskStateFinish = (ImageView) taskStateEasyPopup.getView(R.id.ivTaskStateFinish);

        // Every row handler keeps the same order. It resets mPage to 0 so the response replaces
        // the list, stores the new filter value, copies the row text into the header tab, updates
        // the checkmarks, dismisses the popup and then sends the request with all three current
        // filters.
        rlTaskStateAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 0;
                taskState = -1;
                // All empties the list, so getTaskList sends no time_status.
                if(taskStateList != null){
                    taskStateList.clear();
                }
                tvTaskState.setText(tvTaskStateAll.getText());
                updateTaskStateEasyPopup(taskState);
                taskStateEasyPopup.dismiss();
                getTaskList(taskStateList,taskType,taskProgress);
            }
        });

        // Continuing stores state 1. The list is cleared first, so it holds exactly [1] and no
        // earlier pick.
        rlTaskStateContinuingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 0;
                taskState = 1;
                if(taskStateList != null){
                    taskStateList.clear();
                    taskStateList.add(taskState);
                }
                tvTaskState.setText(tvTaskStateContinuing.getText());
                updateTaskStateEasyPopup(taskState);
                taskStateEasyPopup.dismiss();
                getTaskList(taskStateList,taskType,taskProgress);
            }
        });

        // Finish stores state 2, which gives taskStateList [2].
        rlTaskStateFinishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 0;
                taskState = 2;
                if(taskStateList != null){
                    taskStateList.clear();
                    taskStateList.add(taskState);
                }
                tvTaskState.setText(tvTaskStateFinish.getText());
                updateTaskStateEasyPopup(taskState);
                taskStateEasyPopup.dismiss();
                getTaskList(taskStateList,taskType,taskProgress);
            }
        });

        // Runs however the popup closes, by a row tap or otherwise, and returns the state tab to
        // its unselected colour and arrow.
        taskStateEasyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvTaskState.setTextColor(getResources().getColor(R.color.feige_black_dark));
                ivTaskState.setImageResource(R.mipmap.ic_down_arrow);
                taskStateEasyPopup.dismiss();
            }
        });


    }

    /**
     * Built the same way as the state popup. Its rows map All to -1, Not finish to 0 and Finish to
     * 1, matching the taskProgress codes.
     */
    private void initTaskProgressEasyPopup(){
        taskProgressEasyPopup = new EasyPopup(getActivity())
                .setContentView(R.layout.popup_receive_task_progress)
                .setWidth(screenWidth)
                .setBackgroundDimEnable(true)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.parseColor("#40000000"))
                .setDimView(llDimViewLayout)
                .createPopup();
        rlTaskProgressAllLayout = (RelativeLayout)taskProgressEasyPopup.getView(R.id.rlTaskProgressAllLayout);
        tvTaskProgressAll = (TextView) taskProgressEasyPopup.getView(R.id.tvTaskProgressAll);
        ivTaskProgressAll = (ImageView) taskProgressEasyPopup.getView(R.id.ivTaskProgressAll);

        rlTaskProgressFinishLayout = (RelativeLayout)taskProgressEasyPopup.getView(R.id.rlTaskProgressFinishLayout);
        tvTaskProgressFinish = (TextView) taskProgressEasyPopup.getView(R.id.tvTaskProgressFinish);
        ivTaskProgressFinish = (ImageView) taskProgressEasyPopup.getView(R.id.ivTaskProgressFinish);

        rlTaskProgressNotFinishLayout = (RelativeLayout)taskProgressEasyPopup.getView(R.id.rlTaskProgressNotFinishLayout);
        tvTaskProgressNotFinish = (TextView) taskProgressEasyPopup.getView(R.id.tvTaskProgressNotFinish);
        ivTaskProgressNotFinish = (ImageView) taskProgressEasyPopup.getView(R.id.ivTaskProgressNotFinish);

        // Changing progress keeps the current state list and type, so the filters combine. For
        // example, state Finish followed by Not finish requests time_status [2] with finish_status
        // 0.
        rlTaskProgressAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 0;
                taskProgress = -1;
                tvTaskProgress.setText(tvTaskProgressAll.getText());
                updateTaskProgressEasyPopup(taskProgress);
                taskProgressEasyPopup.dismiss();
                getTaskList(taskStateList,taskType,taskProgress);
            }
        });

        rlTaskProgressNotFinishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 0;
                taskProgress = 0;
                tvTaskProgress.setText(tvTaskProgressNotFinish.getText());
                updateTaskProgressEasyPopup(taskProgress);
                taskProgressEasyPopup.dismiss();
                getTaskList(taskStateList,taskType,taskProgress);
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
                getTaskList(taskStateList,taskType,taskProgress);
            }
        });

        // Restores the progress tab's unselected colour and arrow on any close of this popup.
        taskProgressEasyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvTaskProgress.setTextColor(getResources().getColor(R.color.feige_black_dark));
                ivTaskProgress.setImageResource(R.mipmap.ic_down_arrow);
                taskProgressEasyPopup.dismiss();
            }
        });
    }

    /**
     * Its rows map All to -1, Follow to 0, Transmit to 1, Send to 2 and Zan to 3. The rows are
     * looked up in a different order from their codes.
     */
    private void initTaskTypeEasyPopup(){
        taskTypeEasyPopup = new EasyPopup(getActivity())
                .setContentView(R.layout.popup_receive_task_type)
                .setWidth(screenWidth)
                .setBackgroundDimEnable(true)
                .setFocusAndOutsideEnable(true)
                .setDimColor(Color.parseColor("#40000000"))
                .setDimView(llDimViewLayout)
                .createPopup();
        rlTaskTypeAllLayout = (RelativeLayout)taskTypeEasyPopup.getView(R.id.rlTaskTypeAllLayout);
        tvTaskTypeAll = (TextView) taskTypeEasyPopup.getView(R.id.tvTaskTypeAll);
        ivTaskTypeAll = (ImageView) taskTypeEasyPopup.getView(R.id.ivTaskTypeAll);

        rlTaskTypeTransmitLayout = (RelativeLayout)taskTypeEasyPopup.getView(R.id.rlTaskTypeTransmitLayout);
        tvTaskTypeTransmit = (TextView) taskTypeEasyPopup.getView(R.id.tvTaskTypeTransmit);
        ivTaskTypeTransmit = (ImageView) taskTypeEasyPopup.getView(R.id.ivTaskTypeTransmit);

        rlTaskTypeFollowLayout = (RelativeLayout)taskTypeEasyPopup.getView(R.id.rlTaskTypeFollowLayout);
        tvTaskTypeFollow = (TextView) taskTypeEasyPopup.getView(R.id.tvTaskTypeFollow);
        ivTaskTypeFollow = (ImageView) taskTypeEasyPopup.getView(R.id.ivTaskTypeFollow);

        rlTaskTypeSendLayout = (RelativeLayout)taskTypeEasyPopup.getView(R.id.rlTaskTypeSendLayout);
        tvTaskTypeSend = (TextView) taskTypeEasyPopup.getView(R.id.tvTaskTypeSend);
        ivTaskTypeSend = (ImageView) taskTypeEasyPopup.getView(R.id.ivTaskTypeSend);

        rlTaskTypeZanLayout = (RelativeLayout)taskTypeEasyPopup.getView(R.id.rlTaskTypeZanLayout);
        tvTaskTypeZan = (TextView) taskTypeEasyPopup.getView(R.id.tvTaskTypeZan);
        ivTaskTypeZan = (ImageView) taskTypeEasyPopup.getView(R.id.ivTaskTypeZan);

        rlTaskTypeAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 0;
                taskType = -1;
                tvTaskType.setText(tvTaskTypeAll.getText());
                updateTaskTypeEasyPopup(taskType);
                taskTypeEasyPopup.dismiss();
                getTaskList(taskStateList,taskType,taskProgress);
            }
        });

        // Follow is code 0, not Transmit, even though the Transmit row is looked up first.
        rlTaskTypeFollowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 0;
                taskType = 0;
                tvTaskType.setText(tvTaskTypeFollow.getText());
                updateTaskTypeEasyPopup(taskType);
                taskTypeEasyPopup.dismiss();
                getTaskList(taskStateList,taskType,taskProgress);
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
                getTaskList(taskStateList,taskType,taskProgress);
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
                getTaskList(taskStateList,taskType,taskProgress);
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
                getTaskList(taskStateList,taskType,taskProgress);
            }
        });

        // Restores the type tab's unselected colour and arrow on any close of this popup.
        taskTypeEasyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvTaskType.setTextColor(getResources().getColor(R.color.feige_black_dark));
                ivTaskType.setImageResource(R.mipmap.ic_down_arrow);
                taskTypeEasyPopup.dismiss();
            }
        });

    }

    /**
     * Shows the checkmark and main text colour only on the row matching position and greys the
     * others. A value other than -1, 1 or 2 matches no case and leaves the rows as they were.
     */
    private void updateTaskStateEasyPopup(int position){
        switch (position){
            case -1:
                ivTaskStateAll.setVisibility(View.VISIBLE);
                ivTaskStateContinuing.setVisibility(View.GONE);
                ivTaskStateFinish.setVisibility(View.GONE);

                tvTaskStateAll.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvTaskStateContinuing.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskStateFinish.setTextColor(getResources().getColor(R.color.feige_black_dark));
                break;
            case 1:
                ivTaskStateAll.setVisibility(View.GONE);
                ivTaskStateContinuing.setVisibility(View.VISIBLE);
                ivTaskStateFinish.setVisibility(View.GONE);

                tvTaskStateAll.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskStateContinuing.setTextColor(getResources().getColor(R.color.feige_main_txt));
                tvTaskStateFinish.setTextColor(getResources().getColor(R.color.feige_black_dark));
                break;

            case 2:
                ivTaskStateAll.setVisibility(View.GONE);
                ivTaskStateContinuing.setVisibility(View.GONE);
                ivTaskStateFinish.setVisibility(View.VISIBLE);

                tvTaskStateAll.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskStateContinuing.setTextColor(getResources().getColor(R.color.feige_black_dark));
                tvTaskStateFinish.setTextColor(getResources().getColor(R.color.feige_main_txt));
                break;

        }
    }

    /**
     * Codes follow taskProgress: -1 All, 0 Not finish, 1 Finish. Any other value changes nothing.
     */
    private void updateTaskProgressEasyPopup(int position){
        switch (position){
            case -1:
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

        }
    }

    /**
     * Maps type codes to rows the same way the click handlers do, with 0 on Follow and 1 on
     * Transmit. Each case sets all five rows, so no earlier highlight is left behind.
     */
    private void updateTaskTypeEasyPopup(int position){
        switch (position){
            case -1:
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
        }
    }
}
