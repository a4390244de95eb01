/*
 * Shows a task management screen: a pull-to-refresh list topped by a header with three count boxes
 * that open the receive, send and close task pages. Dagger fills mPresenter in
 * setupFragmentComponent. initData then sets up the refresh header, the toolbar and the header
 * view, and asks the presenter for a task summary. handleTaskSummary writes the three counts into
 * that header. Pulling down, or coming back after a pause, repeats the request. hideLoading stops
 * whichever refresh or load-more animation isRefresh says is running.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.di.component.DaggerCountyTaskMainComponent;
import com.obdedex.tsportapp.di.module.CountyTaskMainModule;
import com.obdedex.tsportapp.mvp.contract.CountyTaskMainContract;
import com.obdedex.tsportapp.mvp.model.entity.param.ReqEmptyParamBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.TaskSummaryEntity;
import com.obdedex.tsportapp.mvp.presenter.CountyTaskMainPresenter;
import com.obdedex.tsportapp.mvp.ui.taskdetail.adapter.OpinionAttachmentAdapter;
import com.obdedex.tsportapp.mvp.ui.widget.header.CustomerFrameHeader;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.smartrefresh.RecyclerMode;
import com.xinhuamm.xinhuasdk.utils.HToast;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

public class TkListFragment_middle extends HBaseRecyclerViewFragment<CountyTaskMainPresenter> implements CountyTaskMainContract.View {

    @BindView(R.id.ivAddTask)
    ImageView ivAddTask;
    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    /**
     * Set in onPause and never cleared, so after the first pause every later onResume may start an
     * auto refresh.
     */
    private boolean isGoBackActive = false;
    /**
     * Request body for the summary call. It is created in initData, and again in onRefresh if a
     * refresh runs while it is still null.
     */
    ReqEmptyParamBean reqEmptyParamBean;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Header view built by initHeadView. handleTaskSummary looks up the count TextViews in it on
     * each result, so counts only appear once it exists.
     */
    private View headView;

    public static TkListFragment_middle newInstance() {
        TkListFragment_middle fragment = new TkListFragment_middle();
        return fragment;
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with a module that wraps this fragment as the contract view, then
        // injects it, which sets mPresenter. initData and onRefresh call the presenter, so this
        // must run first.
        DaggerCountyTaskMainComponent.builder().appComponent(appComponent).countyTaskMainModule(new CountyTaskMainModule(this)).build().inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_county_task_main;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    private void initHeadView() {
        // Inflated with a null parent, so the root layout parameters of the header layout are not
        // applied against any parent.
        headView = LayoutInflater.from(mContext).inflate(R.layout.headview_county_task_main, null);
        RelativeLayout rlReceiveTaskLayout = (RelativeLayout) headView.findViewById(R.id.rlReceiveTaskLayout);
        TextView tvNotSendTaskCount = (TextView) headView.findViewById(R.id.tvNotSendTaskCount);
        RelativeLayout rlSendTaskLayout = (RelativeLayout) headView.findViewById(R.id.rlSendTaskLayout);
        TextView tvContinueTaskCount = (TextView) headView.findViewById(R.id.tvContinueTaskCount);
        RelativeLayout rlCloseTaskLayout = (RelativeLayout) headView.findViewById(R.id.rlCloseTaskLayout);
        TextView tvCloseTaskCount = (TextView) headView.findViewById(R.id.tvCloseTaskCount);

        // mAdapter must already have been created by getRecyclerAdapter, or this call fails.
        mAdapter.addHeaderView(headView);

        // Each count box opens its own route. The receive page gets no extra, the send page gets
        // type 1 and the close page gets type 0.
        rlReceiveTaskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/task/task_receive").
                        navigation(mContext);
            }
        });
        rlSendTaskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/task/task_send").withInt("type", 1).
                        navigation(mContext);
            }
        });
        rlCloseTaskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/task/task_close").withInt("type", 0).
                        navigation(mContext);
            }
        });

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setRecylerMode(RecyclerMode.TOP);
        CustomerFrameHeader customerFrameHeader = new CustomerFrameHeader(mContext);
        customerFrameHeader.setPrimaryColor(getResources().getColor(R.color.feige_win_bg));
        customerFrameHeader.setHeaderTextColor(getResources().getColor(R.color.feige_gray_light));
        // Replaces the layout's default refresh header with a CustomerFrameHeader coloured from
        // feige_win_bg and feige_gray_light.
        mRefreshLayout.setRefreshHeader(customerFrameHeader);

        // The left toolbar icon is shown as a search icon, and onViewClicked routes its id to the
        // search page rather than going back.
        ivLeftBack.setImageResource(R.mipmap.ic_search_black);
        tvToolbarTitle.setText("任务管理");
        // The header is built before the first request so that handleTaskSummary has views to
        // write the counts into.
        initHeadView();
         reqEmptyParamBean = new ReqEmptyParamBean();
        mPresenter.getTaskSummary(reqEmptyParamBean);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only once the fragment has been paused at least once, and only while
        // WEApplication.isShowGtDialog() returns false. autoRefresh leads into onRefresh, which
        // repeats the summary request.
        if (isGoBackActive && !WEApplication.instance.isShowGtDialog()) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isGoBackActive = true;
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // The adapter starts with null data, so it has no items; only the header view carries
        // content on this screen.
        mAdapter = new OpinionAttachmentAdapter(R.layout.recycle_item_county_feedback, null);
        return mAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        super.onLoadmore(refreshlayout);
    }

    @OnClick({R.id.iv_left_back, R.id.ivAddTask})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAddTask:
                ARouter.getInstance().build("/task/create_new_task").navigation(mContext);
                break;
            case R.id.iv_left_back:
                ARouter.getInstance().build("/task/task_search").navigation(mContext);
                break;
            default:
                break;
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Guards against a refresh arriving before initData has created the request body.
        if(reqEmptyParamBean == null){
            reqEmptyParamBean = new ReqEmptyParamBean();
        }
        mPresenter.getTaskSummary(reqEmptyParamBean);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // isRefresh, kept by the base class, tells which animation is running. Finishing the other
        // one would leave the spinner showing.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message is replaced by the generic network error string, despite the @NonNull
        // annotation.
        HToast.showShort(message == null ?
                getResources().getString(R.string.msg_net_error) : message);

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
    public void handleTaskSummary(BaseResult<TaskSummaryEntity> baseResult) {
        // Counts change only when error_code is 0, data is non-null and headView exists; otherwise
        // the old numbers stay. Each count is turned into text by concatenating it with "", so a
        // working_task_count of 5 shows as "5".
        if (baseResult.getError_code() == 0) {
            if (baseResult.getData() != null) {
                if (headView != null) {
                    TextView tvNotSendTaskCount = (TextView) headView.findViewById(R.id.tvNotSendTaskCount);
                    tvNotSendTaskCount.setText(baseResult.getData().getUndispatched_task_count()+"");
                    TextView tvContinueTaskCount = (TextView) headView.findViewById(R.id.tvContinueTaskCount);
                    tvContinueTaskCount.setText(baseResult.getData().getWorking_task_count()+"");
                    TextView tvCloseTaskCount = (TextView) headView.findViewById(R.id.tvCloseTaskCount);
                    tvCloseTaskCount.setText(baseResult.getData().getDisabled_task_count()+"");
                }
            }
        }
    }
}
