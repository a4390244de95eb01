// Stand-in for the maker's SDK (com.xinhuamm.xinhuasdk): only the members this app calls.
package com.xinhuamm.xinhuasdk.smartrefresh.itemdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line of the given size and colour below each row of a vertical list (not below the last row
 * unless showLastDivider() was asked for).
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSize;
    private final boolean mShowLast;
    private final Paint mPaint = new Paint();

    private HorizontalDividerItemDecoration(Builder b) {
        mSize = b.size;
        mShowLast = b.showLast;
        mPaint.setColor(b.color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int pos = parent.getChildAdapterPosition(child);
        if (pos == RecyclerView.NO_POSITION) {
            return false;
        }
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return mShowLast || pos < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent) ? mSize : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mSize, mPaint);
        }
    }

    public static class Builder {
        private final Context context;
        private int size = 1;
        private int color = 0xFFE5E5E5;
        private boolean showLast;

        public Builder(Context context) {
            this.context = context;
        }

        /** Divider height from a dimension resource. */
        public Builder sizeResId(int dimenRes) {
            this.size = Math.max(1, context.getResources().getDimensionPixelSize(dimenRes));
            return this;
        }

        /** Divider colour from a colour resource. */
        public Builder colorResId(int colorRes) {
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder showLastDivider() {
            this.showLast = true;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
