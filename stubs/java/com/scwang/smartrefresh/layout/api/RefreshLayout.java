/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): only the members this app calls.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * A pull-to-refresh layout: it is idle, refreshing or loading more. Both spellings of the
 * load-more members are here (1.0.x "Loadmore", 1.1.x "LoadMore"); they are the same thing.
 */
public interface RefreshLayout {

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setEnableLoadmore(boolean enable);

    RefreshLayout setEnableLoadMore(boolean enable);

    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enable);

    /** While true, load-more is not started (by pulling up or autoLoadmore). */
    RefreshLayout setNoMoreData(boolean noMoreData);

    /** Starts a refresh as if pulled down; false if refresh is disabled or the layout is busy. */
    boolean autoRefresh();

    /** Starts a load-more as if pulled up; false if disabled, no more data, or busy. */
    boolean autoLoadmore();

    /** Same as autoLoadmore. */
    boolean autoLoadMore();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();

    /** Same as finishLoadmore. */
    RefreshLayout finishLoadMore();

    boolean isRefreshing();

    boolean isLoading();
}
