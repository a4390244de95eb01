// Stand-in for HorizontalRefreshLayout (xiao.free.horizontalrefreshlayout): only the members this app calls.
package xiao.free.horizontalrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A FrameLayout around one content view (from the layout) with a refresh header on each side.
 * When the content cannot scroll further sideways, a horizontal drag moves it (at half the finger's
 * distance) and brings the header of that side in; let go past the header's width and the layout
 * refreshes: the content stays moved by the header width, the header gets onRefreshing and the
 * callback onLeftRefreshing (START side) or onRightRefreshing (END side) until onRefreshComplete().
 * A shorter drag springs back. {@link #startRefresh(int)} does the same as a full drag, for a test.
 */
public class HorizontalRefreshLayout extends FrameLayout {
    /** The left side (header revealed by dragging to the right). */
    public static final int START = 0;
    /** The right side (header revealed by dragging to the left). */
    public static final int END = 1;

    private static final float DRAG_RATE = 0.5f;

    private final RefreshHeader[] headers = new RefreshHeader[2];
    private final View[] headerViews = new View[2];
    private RefreshCallBack refreshCallback;

    private final int touchSlop;
    private float downX;
    private float downY;
    private int dragSide = -1;
    private float dragDistance;
    private boolean readyToRelease;
    private int refreshingSide = -1;

    public HorizontalRefreshLayout(Context context) {
        this(context, null);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshCallback(RefreshCallBack callback) {
        this.refreshCallback = callback;
    }

    /**
     * @param side START (0, left) or END (1, right)
     */
    public void setRefreshHeader(RefreshHeader header, int side) {
        if (side != START && side != END) {
            throw new IllegalArgumentException("side must be START or END: " + side);
        }
        if (headerViews[side] != null) {
            removeView(headerViews[side]);
        }
        headers[side] = header;
        headerViews[side] = null;
        if (header == null) {
            return;
        }
        View view = header.getView(this);
        ViewGroup.LayoutParams given = view.getLayoutParams();
        LayoutParams lp = new LayoutParams(
                given != null ? given.width : LayoutParams.WRAP_CONTENT,
                given != null ? given.height : LayoutParams.MATCH_PARENT);
        lp.gravity = (side == START ? Gravity.START : Gravity.END) | Gravity.CENTER_VERTICAL;
        addView(view, lp);
        headerViews[side] = view;
        placeViews(0f, side);
    }

    /** Ends a refresh: the content and headers go back to rest. */
    public void onRefreshComplete() {
        refreshingSide = -1;
        dragSide = -1;
        dragDistance = 0f;
        readyToRelease = false;
        placeViews(0f, -1);
    }

    /** Whether a refresh is running (between its callback and onRefreshComplete). */
    public boolean isRefreshing() {
        return refreshingSide != -1;
    }

    /**
     * Refreshes the given side as a full drag released past its header would: for a test, or a
     * host that drives the gallery without touch. Does nothing while refreshing or without a header there.
     */
    public void startRefresh(int side) {
        if (refreshingSide != -1 || side < START || side > END || headers[side] == null) {
            return;
        }
        headers[side].onStart(side, headerViews[side]);
        beginRefresh(side);
    }

    private void beginRefresh(int side) {
        refreshingSide = side;
        dragSide = -1;
        placeViews(headerWidth(side), side);
        headers[side].onRefreshing(headerViews[side]);
        if (refreshCallback != null) {
            if (side == START) {
                refreshCallback.onLeftRefreshing();
            } else {
                refreshCallback.onRightRefreshing();
            }
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerViews[START] && child != headerViews[END]) {
                return child;
            }
        }
        return null;
    }

    private float headerWidth(int side) {
        View v = headerViews[side];
        if (v == null) {
            return 0f;
        }
        int w = v.getWidth() > 0 ? v.getWidth() : v.getMeasuredWidth();
        if (w <= 0) {
            v.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(Math.max(getHeight(), 0), getHeight() > 0 ? MeasureSpec.AT_MOST : MeasureSpec.UNSPECIFIED));
            w = v.getMeasuredWidth();
        }
        return w;
    }

    /** Moves the content by distance towards the side's opposite and slides that side's header in with it. */
    private void placeViews(float distance, int side) {
        View content = content();
        for (int s = START; s <= END; s++) {
            View h = headerViews[s];
            if (h == null) {
                continue;
            }
            float w = headerWidth(s);
            float rest = s == START ? -w : w;
            if (s == side) {
                h.setTranslationX(s == START ? rest + distance : rest - distance);
            } else {
                h.setTranslationX(rest);
            }
        }
        if (content != null) {
            content.setTranslationX(side == START ? distance : side == END ? -distance : 0f);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (refreshingSide != -1) {
            placeViews(headerWidth(refreshingSide), refreshingSide);
        } else if (dragSide != -1) {
            placeViews(dragDistance, dragSide);
        } else {
            placeViews(0f, -1);
        }
    }

    private int sideFor(float dx) {
        View content = content();
        if (dx > 0 && headers[START] != null && (content == null || !content.canScrollHorizontally(-1))) {
            return START;
        }
        if (dx < 0 && headers[END] != null && (content == null || !content.canScrollHorizontally(1))) {
            return END;
        }
        return -1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshingSide != -1) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragSide = -1;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (dragSide == -1 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    int side = sideFor(dx);
                    if (side != -1) {
                        startDrag(side);
                        return true;
                    }
                }
                break;
            }
            default:
                break;
        }
        return dragSide != -1;
    }

    private void startDrag(int side) {
        dragSide = side;
        dragDistance = 0f;
        readyToRelease = false;
        headers[side].onStart(side, headerViews[side]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshingSide != -1) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - downX;
                if (dragSide == -1) {
                    if (Math.abs(dx) <= touchSlop) {
                        return true;
                    }
                    int side = sideFor(dx);
                    if (side == -1) {
                        return false;
                    }
                    startDrag(side);
                }
                float towards = dragSide == START ? dx : -dx;
                float width = headerWidth(dragSide);
                dragDistance = Math.max(0f, Math.min(towards * DRAG_RATE, width > 0 ? width * 2f : Float.MAX_VALUE));
                placeViews(dragDistance, dragSide);
                float percent = width > 0 ? dragDistance / width : 0f;
                headers[dragSide].onDragging(dragDistance, percent, headerViews[dragSide]);
                if (!readyToRelease && width > 0 && dragDistance >= width) {
                    readyToRelease = true;
                    headers[dragSide].onReadyToRelease(headerViews[dragSide]);
                } else if (dragDistance < width) {
                    readyToRelease = false;
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int side = dragSide;
                boolean release = side != -1 && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && dragDistance >= headerWidth(side) && headerWidth(side) > 0;
                dragSide = -1;
                dragDistance = 0f;
                readyToRelease = false;
                if (release) {
                    beginRefresh(side);
                } else {
                    placeViews(0f, -1);
                }
                return true;
            }
            default:
                return true;
        }
    }
}
