/*
 * Runs keyword searches for tasks and shows the results in a refreshable list, switching to an
 * empty-state layout when there is nothing to show. searchTask, pull-to-refresh and load-more all
 * go through getTaskList, which sends the keyword and current page to the presenter only when the
 * keyword is non-empty; the presenter answers through handleTaskList. Results build up across
 * pages in searchDispatchTasks, which is handed to the adapter whole. The inherited mPage decides
 * whether a reply starts a fresh list and whether visibility is updated.
 */
package com.obdedex.tsportapp.mvp.ui.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.app.WEApplication;
import com.obdedex.tsportapp.app.utils.UserRoleEnum;
import com.obdedex.tsportapp.di.component.DaggerSearchTaskComponent;
import com.obdedex.tsportapp.di.module.SearchTaskModule;
import com.obdedex.tsportapp.mvp.contract.SearchTaskContract;
import com.obdedex.tsportapp.mvp.model.entity.param.ReqTaskParamBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.presenter.SearchTaskPresenter;
import com.obdedex.tsportapp.mvp.ui.task.adapter.LowestTaskListAdapter;
import com.obdedex.tsportapp.mvp.ui.task.adapter.MiddleTaskListAdapter;
import com.obdedex.tsportapp.mvp.ui.task.adapter.TaskMainAdapter;
import com.obdedex.tsportapp.mvp.ui.widget.header.CustomerFrameHeader;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchTaskFragment extends HBaseRecyclerViewFragment<SearchTaskPresenter> implements SearchTaskContract.View {
    /**
     * An empty keyword means no search is active: getTaskList sends nothing and onRefresh shows
     * the empty state instead.
     */
    private String keyWord = "";
    private SmartRefreshLayout refreshLayout;
    /**
     * Created in initWidget, so searchTask and clearSearch must not be called before the widgets
     * are set up.
     */
    private List<Dispatched_tasks> searchDispatchTasks;

    public static SearchTaskFragment newInstance() {
        SearchTaskFragment fragment = new SearchTaskFragment();
        return fragment;
    }

    /**
     * Resetting mPage to 0 makes handleTaskList treat the reply as a first page and update
     * visibility. Earlier results are dropped here, so a word found nowhere shows the empty state.
     */
    public void searchTask(String keyWord) {
        this.keyWord = keyWord;
        mPage = 0;
        searchDispatchTasks.clear();
        getTaskList(keyWord);
    }

    /**
     * Puts the screen back to its pre-search state: no keyword, first page, no cached results,
     * list hidden, and the no-data message shown with error type 3.
     */
    public void clearSearch() {
        searchDispatchTasks.clear();
        keyWord = "";
        mPage = 0;
        refreshLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setErrorType(3);
        mEmptyLayout.setErrorMessage("暂无数据");
        mEmptyLayout.setErrorImag(R.mipmap.ic_page_empty);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSearchTaskComponent
                .builder()
                .appComponent(appComponent)
                .searchTaskModule(new SearchTaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_search_task;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        searchDispatchTasks = new ArrayList<>();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The pull header is restyled with a white background and light gray text before it is
        // installed on the inherited refresh layout.
        CustomerFrameHeader customerFrameHeader = new CustomerFrameHeader(mContext);
        customerFrameHeader.setPrimaryColor(getResources().getColor(R.color.white));
        customerFrameHeader.setHeaderTextColor(getResources().getColor(R.color.feige_gray_light));
        mRefreshLayout.setRefreshHeader(customerFrameHeader);

        mPage = 0;
    }


    /**
     * The base class runs first, then the same keyword is requested again with whatever page mPage
     * now holds.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        super.onLoadmore(refreshlayout);
        getTaskList(keyWord);
    }

    /**
     * A refresh always restarts at page 0. With no keyword there is nothing to reload, so it goes
     * straight to the empty state instead of sending a request.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        mPage = 0;
        if (TextUtils.isEmpty(keyWord)) {
            refreshLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setErrorType(3);
            mEmptyLayout.setErrorMessage("暂无数据");
            mEmptyLayout.setErrorImag(R.mipmap.ic_page_empty);
        } else {
            getTaskList(keyWord);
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

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message or intent fails the precondition check here instead of further down.
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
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
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    /**
     * Picks the row layout by the signed-in role. Lowest and low-grouper roles get
     * LowestTaskListAdapter, area managers and high roles with a parent get MiddleTaskListAdapter,
     * and high roles without a parent or any other role get TaskMainAdapter. Each adapter starts
     * with no data until handleTaskList calls replaceData.
     */
    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOWEST) {
            mAdapter = new LowestTaskListAdapter(null, true, null);

        } else if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_LOW_GROUPER) {//小组长
            mAdapter = new LowestTaskListAdapter(null, true, null);
        } else if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_AREA_MGR || WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_HIGH_HASPARENT) {
            mAdapter = new MiddleTaskListAdapter(mContext, null);
        } else if (WEApplication.instance.getRoleType() == UserRoleEnum.RoleTypeNew.ROLE_HIGH_NOPARENT) {
            mAdapter = new TaskMainAdapter(R.layout.recycle_item_task_main, null);
        } else {
            mAdapter = new TaskMainAdapter(R.layout.recycle_item_task_main, null);
        }
        return mAdapter;
    }

    private void getTaskList(String keyWord) {
        // With an empty or null keyword no request is made, so no reply arrives and the screen is
        // left unchanged.
        if (!TextUtils.isEmpty(keyWord)) {
            ReqTaskParamBean reqTaskParamBean = new ReqTaskParamBean();
            reqTaskParamBean.setPage_index(mPage);
            reqTaskParamBean.setOrder_type(0);
            reqTaskParamBean.setKeyword(keyWord);
            mPresenter.getTaskList(reqTaskParamBean);
        }
    }

    @Override
    public void handleTaskList(BaseResult<List<Dispatched_tasks>> dispatched_task_list) {
        // Both indicators are stopped before the reply is checked, so a failed or empty response
        // still ends the spinner.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadmore();
        // Results change only for a non-null reply with error code 0 and a non-empty list.
        // Example: on page 0, a reply with 3 tasks clears the list and leaves 3; a later reply
        // with 2 more tasks while mPage is not 0 appends them to give 5, and the adapter gets all
        // 5.
        if (dispatched_task_list != null && dispatched_task_list.getError_code() == 0) {
            if (dispatched_task_list.getData() != null && dispatched_task_list.getData().size() > 0) {
                if (mPage == 0 && searchDispatchTasks != null) {
                    searchDispatchTasks.clear();
                }
                searchDispatchTasks.addAll(dispatched_task_list.getData());
                mAdapter.replaceData(searchDispatchTasks);
            }
        }
        // Visibility is decided only for the first page; a failed or empty later page leaves the
        // shown list as it was.
        if (mPage == 0) {
            if (searchDispatchTasks != null && searchDispatchTasks.size() > 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mEmptyLayout.setVisibility(View.GONE);
            } else {
                refreshLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                mEmptyLayout.setVisibility(View.VISIBLE);
                mEmptyLayout.setErrorType(3);
                mEmptyLayout.setErrorMessage("暂无数据");
                mEmptyLayout.setErrorImag(R.mipmap.ic_page_empty);

            }
        }
    }

}
