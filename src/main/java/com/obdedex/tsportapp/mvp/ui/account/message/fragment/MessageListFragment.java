/*
 * Paged message inbox that shows the current user's messages with pull-to-refresh and load-more.
 * Refresh and load-more ask the presenter for pages of 10, and handleMessageList merges each page
 * into a local list that feeds the adapter. An unread counter, seeded from the server total on
 * page 0, drives the colour of the host activity's right-hand text. It drops by one when an unread
 * row is tapped and resets after a successful mark-all-read. The host must be a
 * MessageListActivity, because several paths cast mContext to it.
 */
package com.obdedex.tsportapp.mvp.ui.account.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdedex.tsportapp.R;
import com.obdedex.tsportapp.di.component.DaggerMessageListComponent;
import com.obdedex.tsportapp.di.module.MessageListModule;
import com.obdedex.tsportapp.mvp.contract.MessageListContract;
import com.obdedex.tsportapp.mvp.model.entity.param.ReqEmptyParamBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.MessageEntity;
import com.obdedex.tsportapp.mvp.model.entity.realext.UnreadMsgResult;
import com.obdedex.tsportapp.mvp.presenter.MessageListPresenter;
import com.obdedex.tsportapp.mvp.ui.account.message.activity.MessageListActivity;
import com.obdedex.tsportapp.mvp.ui.account.message.adapter.MessageListAdapter;
import com.obdedex.tsportapp.mvp.ui.widget.DynicHeigt_dividerItem;
import com.obdedex.tsportapp.mvp.ui.widget.header.CustomerFrameHeader;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.Preconditions;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The presenter is injected by the Dagger component built in setupFragmentComponent; the refresh
 * layout, empty layout, page counter and adapter come from the recycler base fragment.
 */
public class MessageListFragment extends HBaseRecyclerViewFragment<MessageListPresenter> implements MessageListContract.View {

    /**
     * Unread messages as far as this screen knows; set only on page-0 results and then adjusted
     * locally.
     */
    private int unReadCount = 0;
    /**
     * Every loaded item across pages; created in initData, which must run before any result
     * handler touches it.
     */
    private List<MessageEntity> messageEntities;
    public static MessageListFragment newInstance() {
        MessageListFragment fragment = new MessageListFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Building the component with this view and injecting is what fills mPresenter; the
        // network calls below need it.
        DaggerMessageListComponent
                .builder()
                .appComponent(appComponent)
                .messageListModule(new MessageListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_message_list;

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The refresh header uses a white background with light-grey text.
        CustomerFrameHeader customerFrameHeader = new CustomerFrameHeader(mContext);
        customerFrameHeader.setPrimaryColor(getResources().getColor(R.color.white));
        customerFrameHeader.setHeaderTextColor(getResources().getColor(R.color.feige_gray_light));
        mRefreshLayout.setRefreshHeader(customerFrameHeader);
        initEmptyView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The list is created before autoRefresh, so the first result already has a list to fill.
        messageEntities = new ArrayList<>();
        mRefreshLayout.autoRefresh();
    }

    /**
     * Sets the default empty-state text and image; it does nothing if the base class provides no
     * empty layout.
     */
    private void initEmptyView(){
        if (mEmptyLayout != null) {
            mEmptyLayout.setErrorMessage("暂无数据");
            mEmptyLayout.setErrorImag(R.mipmap.ic_page_empty);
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

    /**
     * Requests the next 10 items at whatever mPage holds after the base class's load-more
     * handling.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        super.onLoadmore(refreshlayout);
        mPresenter.messageList(getActivity(),mPage,10);
    }

    /**
     * A refresh always restarts at page 0, which makes handleMessageList replace the list instead
     * of appending.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        mPage = 0;
        mPresenter.messageList(getActivity(),mPage,10);
    }
    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new DynicHeigt_dividerItem(mContext, LinearLayoutManager.VERTICAL,getResources().getColor(R.color.line_color),0.5f);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // The adapter starts with no data; rows arrive through replaceData in the result handlers.
        mAdapter = new MessageListAdapter(R.layout.recycle_item_message_list,null);
        return mAdapter;
    }
    /**
     * Both loading indicators are stopped before any checks, so they stop even when the result is
     * null or an error.
     */
    @Override
    public void handleMessageList(UnreadMsgResult baseResult) {
        mRefreshLayout.finishLoadmore();
        mRefreshLayout.finishRefresh();
           // Only error_code 0 with a non-empty data list changes the list; any other response
           // leaves the shown rows as they were.
           if (baseResult!=null&&baseResult.getError_code()==0){
               if (baseResult.getData()!=null&&baseResult.getData().size()>0){
                   // On page 0 the old rows are dropped and the unread total is taken from the
                   // server. For example, a total of 3 gives the main text colour and a total of 0
                   // gives light grey.
                   if (mPage == 0) {
                       if (messageEntities!=null){
                           messageEntities.clear();
                       }
                       unReadCount = baseResult.getTotal_unread_count();
                       if (unReadCount>0){
                           ((MessageListActivity)mContext).setRightTextColor(getResources().getColor(R.color.feige_main_txt));
                       }else {
                           ((MessageListActivity)mContext).setRightTextColor(getResources().getColor(R.color.feige_gray_light));
                       }
                   }
                   // The new page is appended to the list and the whole list is passed to the
                   // adapter. For example, a refresh of 10 followed by one load-more of 10 leaves
                   // 20 rows.
                   messageEntities.addAll((Collection) baseResult.getData());
                   mAdapter.replaceData(messageEntities);
               }
           }

           // The empty state shows only on page 0, and only when nothing is loaded at all. A
           // failed refresh that leaves earlier rows in place does not show it.
           if (mPage == 0&&(messageEntities == null || messageEntities.size() == 0)) {
               mEmptyLayout.setVisibility(View.VISIBLE);
               mEmptyLayout.setNoDataContent("暂无消息");
               mEmptyLayout.setErrorType(3);
               mEmptyLayout.setErrorImag(R.mipmap.ic_page_empty);
           }
    }

    /**
     * After the server confirms, every loaded row is marked read locally and the counter is
     * zeroed, so no reload is needed.
     */
    @Override
    public void handleMarkAllMessageRead(BaseResult baseResult) {
        if (baseResult!=null&&baseResult.getError_code() == 0) {
           unReadCount = 0;
            for (int i = 0; i < messageEntities.size(); i++) {
                messageEntities.get(i).setRead_flag(1);
            }
            mAdapter.replaceData(messageEntities);
            ((MessageListActivity)mContext).setRightTextColor(getResources().getColor(R.color.feige_gray_light));
        }
    }


    /**
     * Tapping an unread row marks it read locally and decrements the counter. When the counter
     * reaches 0 or below, the right text turns light grey. For example, a counter of 1 becomes 0
     * and the text greys.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        MessageEntity messageEntity = (MessageEntity) adapter.getItem(position);
        if (messageEntity!=null&&messageEntity.getRead_flag()==0){
            messageEntity.setRead_flag(1);
            mAdapter.notifyDataSetChanged();
            unReadCount-=1;
            if (unReadCount<=0){
                ((MessageListActivity)mContext).setRightTextColor(getResources().getColor(R.color.feige_gray_light));
            }
        }
        // Every non-null row, read or unread, opens the detail route with its id as "message_id".
        if (messageEntity!=null){
            ARouter.getInstance().build("/user/message_detail")
                    .withLong("message_id", messageEntity.getId())
                    .navigation(mContext);
        }
    }

    /**
     * Called from the host; with no known unread messages it sends no request at all.
     */
    public void markAllRead() {
        if (unReadCount>0){
            mPresenter.markAllMessageRead(new ReqEmptyParamBean());
        }
    }
}
