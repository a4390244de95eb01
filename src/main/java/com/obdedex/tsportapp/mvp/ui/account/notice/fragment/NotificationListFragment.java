/*
 * Paged list of sent notices, built on a refreshable RecyclerView base fragment. The Dagger
 * component injects a NotificationAddPresenter whose view is this fragment. initData starts an
 * automatic refresh, onRefresh and onLoadmore ask the presenter for a page of 15, and the
 * presenter answers through handleNoticeList. That method replaces the list on page 0 and appends
 * otherwise. Tapping a row routes to "/notice/detail" with the notice id, which
 * NotificationDetailActivity reads in initBundle.
 */
package com.obdedex.tsportapp.mvp.ui.account.notice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.di.component.DaggerNotificationAddComponent;
import com.obdedex.tsportapp.di.module.NotificationAddModule;
import com.obdedex.tsportapp.mvp.contract.NotificationAddContract;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.NoticeBean;
import com.obdedex.tsportapp.mvp.model.entity.real.NoticeDetailBean;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
import com.obdedex.tsportapp.mvp.presenter.NotificationAddPresenter;
import com.obdedex.tsportapp.mvp.ui.account.notice.adapter.NotificationListAdapter;
import com.obdedex.tsportapp.mvp.ui.widget.DynicHeigt_dividerItem;
import com.obdedex.tsportapp.mvp.ui.widget.header.CustomerFrameHeader;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares the NotificationAddContract view with the add screen; of its callbacks only
 * handleNoticeList does any work here.
 */
public class NotificationListFragment extends HBaseRecyclerViewFragment<NotificationAddPresenter> implements NotificationAddContract.View {

    public static NotificationListFragment newInstance() {
        NotificationListFragment fragment = new NotificationListFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

        // inject(this) sets mPresenter, which onRefresh and onLoadmore call, so the component must
        // be built before any refresh starts.
        DaggerNotificationAddComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .notificationAddModule(new NotificationAddModule(this))
                .build()
                .inject(this);

    }

    /**
     * 指定布局id 可根据不同子类返回不同值
     *
     * @return 布局id
     */
    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_notify_list;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // A custom refresh header with a white background and light gray text replaces the default
        // one.
        CustomerFrameHeader customerFrameHeader = new CustomerFrameHeader(mContext);
        customerFrameHeader.setPrimaryColor(getResources().getColor(R.color.white));
        customerFrameHeader.setHeaderTextColor(getResources().getColor(R.color.feige_gray_light));
        mRefreshLayout.setRefreshHeader(customerFrameHeader);
        // Runs after super.initWidget so that mEmptyLayout may already exist; the method checks it
        // for null.
        initEmptyView();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // autoRefresh fires the refresh listener, so the first page loads through onRefresh
        // without a separate call.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // Starts with an empty list that handleNoticeList later replaces or extends.
        return new NotificationListAdapter(R.layout.list_item_notifiction_send, new ArrayList<>());

    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Draws a divider between rows in line_color.
        return new DynicHeigt_dividerItem(mContext,
                1, getResources().getColor(R.color.line_color), 0.5f);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before the snackbar is shown.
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
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Resetting to 0 makes handleNoticeList treat the reply as a first page and replace the
        // list.
        mPage = 0;
        mPresenter.noticeList(mContext, mPage, 15);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        super.onLoadmore(refreshlayout);
        // Requests page mPage with the same size of 15; any reply with a nonzero mPage is
        // appended.
        mPresenter.noticeList(mContext, mPage, 15);

    }

    @Override
    public void handleNoticeAdd(BaseResult baseResult) {

    }

    @Override
    public void handleNoticeList(BaseResult<List<NoticeBean>> baseResult) {
        // Both indicators are stopped before the result is checked, so a failed or null response
        // still ends the spinner.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadmore();
        if (baseResult != null && baseResult.isSuccess()) {
            // For example, a refresh sets mPage to 0, and a reply of 15 notices replaces the list.
            // A reply with no notices shows the empty layout with "暂无通知" instead and leaves the
            // old rows in place.
            if (mPage == 0) {

                if (baseResult.getData() != null && baseResult.getData().size() > 0) {
                    mAdapter.setNewData(baseResult.getData());
                } else {
                    mEmptyLayout.setVisibility(View.VISIBLE);
                    mEmptyLayout.setNoDataContent("暂无通知");
                    mEmptyLayout.setErrorType(3);
                    mEmptyLayout.setErrorImag(R.mipmap.ic_page_empty);
                }
            } else {

                // An empty or null later page leaves the list as it is.
                if (baseResult.getData() != null && baseResult.getData().size() > 0) {
                    mAdapter.addData(baseResult.getData());

                }

            }
        }
    }

    @Override
    public void handleNoticeDetail(BaseResult<NoticeDetailBean> baseResult) {

    }

    @Override
    public void handleOssConfig(AliOssObjectEntity aliOssObjectEntity) {

    }

    @Override
    public void handleTaskPrepare(BaseResult<PrepareCreateTaskEntity> prepareCreateTaskEntityBaseResult) {

    }

    private void initEmptyView() {
        if (mEmptyLayout != null) {
            // Default empty-state text and image; handleNoticeList overrides the text when page 0
            // comes back empty.
            mEmptyLayout.setErrorMessage("暂无数据");
            mEmptyLayout.setErrorImag(R.mipmap.ic_page_empty);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The item is cast from the raw adapter, and the null check skips navigation when there is
        // no item at that position.
        NoticeBean noticeBean = (NoticeBean) adapter.getItem(position);
        if(null != noticeBean){
            // NotificationDetailActivity reads the id back with getLong("noticeId").
            ARouter.getInstance().build("/notice/detail")
                    .withLong("noticeId", noticeBean.getId())
                    .navigation(mContext);
        }

    }
}
