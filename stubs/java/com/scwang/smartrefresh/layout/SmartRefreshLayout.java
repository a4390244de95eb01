/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): only the members this app calls.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Hosts one content view (its first child from the layout that is not the header) with a refresh
 * header above it. Pulling the content down past the header's height (when the content cannot
 * scroll further up) starts a refresh; pulling it up past the same distance (when it cannot scroll
 * further down) starts a load-more. {@link #autoRefresh()} / {@link #autoLoadmore()} start them
 * from code. Starting one sets the state at once and calls the listener(s) from the main looper
 * (posted, so a caller on the main thread sees them after it returns; under Robolectric idle the
 * main looper). The state stays until finishRefresh / finishLoadmore (finishLoadMore).
 * Both load-more listeners (OnLoadmoreListener and OnLoadMoreListener) are called if both are set.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;
    private static final float DRAG_RATE = 0.5f;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final int mDefaultTriggerDistance = DensityUtil.dp2px(60);

    private RefreshHeader mRefreshHeader;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private OnLoadMoreListener mLoadMoreListener;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private boolean mNoMoreData = false;
    private int mState = STATE_IDLE;

    /** Vertical offset of the content: > 0 pulled down (header shows), < 0 pulled up. */
    private int mOffset = 0;
    private float mDownX, mDownY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setRefreshHeader(new ClassicsHeader(context));
    }

    /** A header declared in the layout (a child implementing RefreshHeader) replaces the default. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && child != mRefreshHeader.getView()) {
                removeView(child);
                setRefreshHeader((RefreshHeader) child);
                break;
            }
        }
    }

    // ---- configuration ----

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        View view = header.getView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadMore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enable) {
        return setEnableLoadmore(enable);
    }

    /** When false, pulling up starts no load-more while the content does not fill the layout. */
    @Override
    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enable) {
        mEnableLoadMoreWhenContentNotFull = enable;
        return this;
    }

    /**
     * Here the flag only blocks load-more. The library also switches its footer to a no-more-data
     * display, and this stub has no footer.
     */
    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    // ---- starting and finishing ----

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState != STATE_IDLE) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadmore() {
        if (!mEnableLoadMore || mNoMoreData || mState != STATE_IDLE) {
            return false;
        }
        startLoadMore();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        return autoLoadmore();
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (onOtherThread(this::finishRefresh)) {
            return this;
        }
        if (mState == STATE_REFRESHING) {
            mState = STATE_IDLE;
            mRefreshHeader.onRefreshFinish(this, true);
            // The header disappears at once. The library animates it back up after a refresh
            // finishes.
            setOffset(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        if (onOtherThread(this::finishLoadmore)) {
            return this;
        }
        if (mState == STATE_LOADING) {
            mState = STATE_IDLE;
            // The content snaps back immediately, where the library animates its footer closed.
            setOffset(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadmore();
    }

    @Override
    public boolean isRefreshing() {
        return mState == STATE_REFRESHING;
    }

    @Override
    public boolean isLoading() {
        return mState == STATE_LOADING;
    }

    /** Like the library, finishing may be asked from any thread: it is done on the main one. */
    private boolean onOtherThread(Runnable finish) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return false;
        }
        mMainHandler.post(finish);
        return true;
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        // The header is not animated open as the library does. onLayout shows it at full height at
        // once because the state is REFRESHING.
        setOffset(0);
        mRefreshHeader.onRefreshStart(this);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_REFRESHING && mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        // The library shows a loading footer below the content while a load-more runs. This stub
        // has no footer, so the content returns to offset 0 and nothing appears under it.
        setOffset(0);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState != STATE_LOADING) {
                    return;
                }
                if (mLoadmoreListener != null) {
                    mLoadmoreListener.onLoadmore(SmartRefreshLayout.this);
                }
                if (mLoadMoreListener != null && mLoadMoreListener != (Object) mLoadmoreListener) {
                    mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    // ---- pulling ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && mState == STATE_IDLE) {
                    float dy = ev.getY() - mDownY;
                    if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(ev.getX() - mDownX)) {
                        mDragging = dy > 0 ? canPullDown() : canPullUp();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                if (!mDragging && mState == STATE_IDLE && Math.abs(dy) > mTouchSlop) {
                    mDragging = dy > 0 ? canPullDown() : canPullUp();
                }
                if (mDragging) {
                    int offset = (int) (dy * DRAG_RATE);
                    setOffset(offset);
                    if (offset > 0) {
                        mRefreshHeader.onPulling(offset / (float) getTriggerDistance());
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean wasDragging = mDragging;
                mDragging = false;
                if (wasDragging && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    onPullReleased();
                } else if (mState == STATE_IDLE) {
                    setOffset(0);
                }
                return wasDragging;
            }
            default:
                return mDragging;
        }
    }

    /** The end of a pull: starts a refresh or a load-more if pulled far enough, else springs back. */
    private void onPullReleased() {
        int trigger = getTriggerDistance();
        if (mOffset >= trigger && canPullDown()) {
            startRefresh();
        } else if (mOffset <= -trigger && canPullUp()) {
            startLoadMore();
        } else {
            // A short pull snaps straight back to 0. The library animates this spring-back.
            setOffset(0);
        }
    }

    private boolean canPullDown() {
        View content = getContentView();
        return mEnableRefresh && mState == STATE_IDLE
                && (content == null || !canScroll(content, -1, mDownX - content.getLeft(), mDownY - content.getTop()));
    }

    private boolean canPullUp() {
        View content = getContentView();
        if (!mEnableLoadMore || mNoMoreData || mState != STATE_IDLE) {
            return false;
        }
        if (content == null) {
            return mEnableLoadMoreWhenContentNotFull;
        }
        float x = mDownX - content.getLeft();
        float y = mDownY - content.getTop();
        if (canScroll(content, 1, x, y)) {
            return false;
        }
        // Content that cannot scroll either way does not fill the layout.
        return mEnableLoadMoreWhenContentNotFull || canScroll(content, -1, x, y);
    }

    /** Whether the view, or a descendant under (x, y) in its coordinates, can scroll in direction. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- layout ----

    private View getContentView() {
        View headerView = mRefreshHeader == null ? null : mRefreshHeader.getView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView) {
                return child;
            }
        }
        return null;
    }

    private int getHeaderHeight() {
        return mRefreshHeader.getView().getMeasuredHeight();
    }

    private int getTriggerDistance() {
        int height = getHeaderHeight();
        return height > 0 ? height : mDefaultTriggerDistance;
    }

    private void setOffset(int offset) {
        mOffset = offset;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        View headerView = mRefreshHeader.getView();
        View content = getContentView();
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            maxWidth = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            maxHeight = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        int width = resolveSize(Math.max(maxWidth, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(maxHeight, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (headerView.getVisibility() != GONE) {
            int headerWidth = MeasureSpec.makeMeasureSpec(
                    Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
            headerView.measure(headerWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View headerView = mRefreshHeader.getView();
        // While refreshing the header stays fully shown (its height may be known only now).
        int offset = mState == STATE_REFRESHING ? headerView.getMeasuredHeight() : mOffset;
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        View content = getContentView();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            content.layout(cl, ct, cl + content.getMeasuredWidth(), ct + content.getMeasuredHeight());
        }
        if (headerView.getVisibility() != GONE) {
            int hb = getPaddingTop() + Math.max(offset, 0);
            headerView.layout(left, hb - headerView.getMeasuredHeight(), left + headerView.getMeasuredWidth(), hb);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /** Children are laid out with margins. */
    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
