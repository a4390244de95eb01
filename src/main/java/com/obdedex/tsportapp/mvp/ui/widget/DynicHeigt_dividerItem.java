/*
 * Reserves a gap of mDividerSize pixels on the trailing side of every row except the last, and
 * paints that gap in one colour. getItemOffsets makes the space during layout, and onDraw fills
 * the same space behind the children. Both ask isLast, so the rows that get space and the rows
 * that get paint always match. The orientation passed in decides whether the gap lies below a row
 * or to its right.
 */
package com.obdedex.tsportapp.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A list divider of a given colour and thickness (in dp) between the rows: below each row of a
 * vertical list, right of each item of a horizontal one. The last row gets none.
 */
public class DynicHeigt_dividerItem extends RecyclerView.ItemDecoration {

    /**
     * Compared only with LinearLayoutManager.HORIZONTAL; any other value, not just VERTICAL, is
     * treated as a vertical list.
     */
    private final int mOrientation;
    private final int mDividerSize;
    private final Paint mPaint;

    /**
     * @param orientation LinearLayoutManager.VERTICAL (1) or HORIZONTAL (0)
     * @param color       divider colour
     * @param sizeDp      divider thickness in dp
     */
    public DynicHeigt_dividerItem(Context context, int orientation, int color, float sizeDp) {
        mOrientation = orientation;
        // Density turns dp into pixels: 1.5dp at density 2.0 rounds to 3 px, while 0.2dp at
        // density 1.0 rounds to 0 and is raised to 1.
        float density = context.getResources().getDisplayMetrics().density;
        // A thickness under one pixel is still drawn as one pixel.
        mDividerSize = Math.max(1, Math.round(sizeDp * density));
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * A view counts as last when it is the adapter's final item, when it has no adapter position
     * (as while it is being removed), or when there is no adapter at all; such views get neither
     * space nor paint.
     */
    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, mDividerSize, 0);
        } else {
            outRect.set(0, 0, 0, mDividerSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // The bar starts after the child's right margin, so it sits in the space
                // getItemOffsets added, and it spans the parent's height inside its padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mDividerSize,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            } else {
                // The bar starts below the child's bottom margin, so it fills the offset from
                // getItemOffsets, and it spans the parent's width inside its padding.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDividerSize, mPaint);
            }
        }
    }
}
