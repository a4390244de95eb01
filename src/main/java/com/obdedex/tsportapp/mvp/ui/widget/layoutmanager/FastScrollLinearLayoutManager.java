/*
 * Makes smoothScrollToPosition fast by giving each call a fresh LinearSmoothScroller with two
 * changes: it moves at a faster speed per pixel, and any single scroll step is capped at
 * MAX_DURATION. The layout manager's own computeScrollVectorForPosition tells the scroller which
 * way to move. Layout itself is the plain vertical LinearLayoutManager's.
 */
package com.obdedex.tsportapp.mvp.ui.widget.layoutmanager;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * A vertical LinearLayoutManager whose smoothScrollToPosition is quick: however far the target
 * is, the scroll takes about the same short time instead of growing with the distance.
 */
public class FastScrollLinearLayoutManager extends LinearLayoutManager {

    /**
     * Milliseconds per inch for a short scroll; the default is 25.
     */
    private static final float MILLISECONDS_PER_INCH = 15f;
    /**
     * No scroll, however long, takes more than about this many milliseconds.
     */
    private static final int MAX_DURATION = 300;

    public FastScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // The scroller needs this direction vector to head toward a target that is not
                // laid out yet.
                return FastScrollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // This is milliseconds per pixel: at 480 dpi, 15 / 480 = 0.03125 ms, so a 1000px
                // distance takes about 32 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }

            @Override
            protected int calculateTimeForScrolling(int dx) {
                // Long distances hit the cap: 20000px at 480 dpi would take 625 ms but is held to
                // 300 ms. Short distances keep their own, smaller time.
                return Math.min(MAX_DURATION, super.calculateTimeForScrolling(dx));
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
