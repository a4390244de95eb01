/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): only the members this app calls.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Load-more listener, 1.0.x spelling (see also OnLoadMoreListener). */
public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
