// Stand-in for the maker's SDK (com.xinhuamm.xinhuasdk): only the members this app calls.
package com.xinhuamm.xinhuasdk.base.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xinhuamm.xinhuasdk.mvp.IPresenter;
import com.xinhuamm.xinhuasdk.smartrefresh.RecyclerMode;
import com.xinhuamm.xinhuasdk.widget.EmptyLayout;
import com.xinhuamm.xinhuasdk.widget.TitleBar;

/**
 * An HBaseFragment showing a paged list. Its view is a title bar (mTitleBar, hidden until shown),
 * a one-pixel divider (mViewDivider, hidden) and the layout getContentLayoutId() names (the app's
 * R.layout.fragment_base_recycler_view is the plain one). In that layout the base takes
 * <ul>
 * <li>{@code @id/recyclerView} (RecyclerView) as mRecyclerView: it gets getLayoutManager(),
 * getDividerItemDecoration() (when not null) and mAdapter = getRecyclerAdapter(), whose item
 * clicks go to onItemClick;</li>
 * <li>{@code @id/refreshLayout} (SmartRefreshLayout) as mRefreshLayout: pulling down calls
 * onRefresh (mPage = 0, isRefresh = true), pulling up calls onLoadMore and onLoadmore (mPage + 1,
 * isRefresh = false); setRecylerMode says which of the two it allows (BOTH at first);</li>
 * <li>{@code @id/emptyLayout} (EmptyLayout) as mEmptyLayout: shown as "no data" when the adapter's
 * rows change to none at all, hidden again from "no data" when rows come.</li>
 * </ul>
 * Views missing from the layout leave their field null. All this is set up before initWidget.
 */
public abstract class HBaseRecyclerViewFragment<P extends IPresenter> extends HBaseFragment<P>
        implements BaseQuickAdapter.OnItemClickListener {
    protected TitleBar mTitleBar;
    protected View mViewDivider;
    protected RecyclerView mRecyclerView;
    protected SmartRefreshLayout mRefreshLayout;
    protected EmptyLayout mEmptyLayout;
    protected BaseQuickAdapter mAdapter;
    /** Page index: 0 after a refresh, one more for each load-more. */
    protected int mPage = 0;
    /** Whether the running load is a refresh (true) or a load-more (false). */
    protected boolean isRefresh = true;

    /** The layout holding the list (see the class comment for the ids it may contain). */
    public abstract int getContentLayoutId();

    /** The list's adapter; it becomes mAdapter. */
    protected abstract BaseQuickAdapter getRecyclerAdapter();

    /** The list's layout manager; a vertical LinearLayoutManager unless overridden. */
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    /** The list's item decoration, or null for none. */
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return getContentLayoutId();
    }

    @Override
    View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TitleFrame frame = TitleFrame.build(inflater, container, getContentLayoutId(), false);
        mTitleBar = frame.titleBar;
        mViewDivider = frame.divider;
        return frame.root;
    }

    @Override
    void onViewBound(View root) {
        View v = root.findViewById(com.xinhuamm.xinhuasdk.R.id.recyclerView);
        mRecyclerView = v instanceof RecyclerView ? (RecyclerView) v : null;
        v = root.findViewById(com.xinhuamm.xinhuasdk.R.id.refreshLayout);
        mRefreshLayout = v instanceof SmartRefreshLayout ? (SmartRefreshLayout) v : null;
        v = root.findViewById(com.xinhuamm.xinhuasdk.R.id.emptyLayout);
        mEmptyLayout = v instanceof EmptyLayout ? (EmptyLayout) v : null;

        mAdapter = getRecyclerAdapter();
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(this);
            mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    updateEmptyLayout();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    updateEmptyLayout();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    updateEmptyLayout();
                }
            });
        }
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(getLayoutManager());
            RecyclerView.ItemDecoration decoration = getDividerItemDecoration();
            if (decoration != null) {
                mRecyclerView.addItemDecoration(decoration);
            }
            mRecyclerView.setAdapter(mAdapter);
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    HBaseRecyclerViewFragment.this.onRefresh(refreshlayout);
                }
            });
            mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    HBaseRecyclerViewFragment.this.onLoadMore(refreshLayout);
                }
            });
        }
        setRecylerMode(RecyclerMode.BOTH);
    }

    private void updateEmptyLayout() {
        if (mEmptyLayout == null || mAdapter == null) {
            return;
        }
        int type = mEmptyLayout.getErrorType();
        boolean shown = mEmptyLayout.getVisibility() == View.VISIBLE;
        if (mAdapter.getItemCount() == 0) {
            if (!shown) {
                mEmptyLayout.setErrorType(EmptyLayout.NODATA);
            }
        } else if (shown && (type == EmptyLayout.NODATA || type == EmptyLayout.NODATA_ENABLE_CLICK)) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    /** Which pulls the refresh layout allows: TOP refresh only, BOTH refresh and load more, NONE neither. */
    public void setRecylerMode(RecyclerMode mode) {
        if (mRefreshLayout == null || mode == null) {
            return;
        }
        mRefreshLayout.setEnableRefresh(mode == RecyclerMode.TOP || mode == RecyclerMode.BOTH);
        mRefreshLayout.setEnableLoadMore(mode == RecyclerMode.BOTH);
    }

    /** A refresh starts: back to page 0. Subclasses load the first page after calling this. */
    public void onRefresh(RefreshLayout refreshlayout) {
        mPage = 0;
        isRefresh = true;
    }

    /** A load-more starts (1.1 spelling): runs onLoadmore. */
    public void onLoadMore(RefreshLayout refreshlayout) {
        onLoadmore(refreshlayout);
    }

    /** A load-more starts (1.0 spelling): the next page. Subclasses load it after calling this. */
    public void onLoadmore(RefreshLayout refreshlayout) {
        mPage++;
        isRefresh = false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
