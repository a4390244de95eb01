/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): only the members this app calls.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Load-more listener, 1.1.x spelling (see also OnLoadmoreListener). */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
