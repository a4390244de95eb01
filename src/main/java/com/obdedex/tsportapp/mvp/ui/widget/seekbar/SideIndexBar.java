/*
 * Draws a vertical column of index strings on a canvas and turns touches on it into index choices.
 * The bar owns mIndexItems; setIndexItems copies into it, while getData hands out the live list,
 * which must be followed by notifyDataSetChanged. getItemHeight and getItemsTop are shared by
 * onDraw and onTouchEvent, so the touch mapping always matches what is drawn. mCurrentIndex is the
 * one highlight. Touches change it and tell the listener; the setCurrentItem calls change it
 * silently.
 */
package com.obdedex.tsportapp.mvp.ui.widget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter index at the right of the team list: the group letters one below the other, the
 * current one highlighted. Touching or sliding over a letter highlights it and reports it, with
 * its position, to the OnIndexTouchedChangedListener (on every touch-down, and on a slide each
 * time it reaches another letter).
 */
public class SideIndexBar extends View {

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String index, int position);
    }

    private final List<String> mIndexItems = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTextColor = Color.parseColor("#666666");
    private int mSelectedTextColor = Color.parseColor("#17ADEB");
    /**
     * Upper bound of one row's height (20dp); rows shrink below it when the view is too short for
     * all items.
     */
    private float mMaxItemHeight;
    /**
     * -1 means no row is highlighted.
     */
    private int mCurrentIndex = -1;
    private OnIndexTouchedChangedListener mListener;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
        mMaxItemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                context.getResources().getDisplayMetrics());
    }

    public void setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces the letters; no letter is highlighted afterwards.
     */
    public void setIndexItems(List<String> items) {
        mIndexItems.clear();
        if (items != null) {
            // The given list is copied, so later changes to the caller's list do not reach the
            // bar. A null argument leaves the bar empty.
            mIndexItems.addAll(items);
        }
        mCurrentIndex = -1;
        requestLayout();
        invalidate();
    }

    /**
     * The letters shown. The list is the bar's own: after changing it call notifyDataSetChanged.
     */
    public List<String> getData() {
        return mIndexItems;
    }

    public void notifyDataSetChanged() {
        // After removals from the live list, a highlight past the end is dropped. One still in
        // range stays on the same position, even if its letter changed.
        if (mCurrentIndex >= mIndexItems.size()) {
            mCurrentIndex = -1;
        }
        requestLayout();
        invalidate();
    }

    /**
     * Highlights the letter at position (-1 or out of range: none); the listener is not called.
     */
    public void setCurrentItem(int position) {
        mCurrentIndex = (position >= 0 && position < mIndexItems.size()) ? position : -1;
        invalidate();
    }

    /**
     * Highlights the given letter; a letter not in the bar leaves the highlight as it is.
     */
    public void setCurrentItem(String item) {
        // Matching uses equals, and with duplicate letters the first one wins.
        int position = mIndexItems.indexOf(item);
        if (position >= 0) {
            setCurrentItem(position);
        }
    }

    private float getItemHeight() {
        if (mIndexItems.isEmpty()) {
            return 0;
        }
        float available = getHeight() - getPaddingTop() - getPaddingBottom();
        // For example, with 400px available and 26 letters, each row is 15.4px. With 5 letters,
        // the 80px share is capped at 20dp, which is 60px at density 3.
        return Math.min(mMaxItemHeight, available / mIndexItems.size());
    }

    private float getItemsTop() {
        float available = getHeight() - getPaddingTop() - getPaddingBottom();
        // The letters sit in the vertical middle of the bar.
        return getPaddingTop() + (available - getItemHeight() * mIndexItems.size()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        // An empty bar or a view with no height draws nothing.
        if (itemHeight <= 0) {
            return;
        }
        float top = getItemsTop();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexItems.size(); i++) {
            mPaint.setColor(i == mCurrentIndex ? mSelectedTextColor : mTextColor);
            mPaint.setFakeBoldText(i == mCurrentIndex);
            // Ascent is negative, so subtracting half of ascent plus descent puts the glyphs'
            // visual centre on the row's centre.
            float baseline = top + itemHeight * i + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mIndexItems.get(i), centerX, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndexItems.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = getItemHeight();
                // The cast truncates, so y from 0 up to one row height below the top gives row 0.
                // Touches above or below the rows clamp to the first or last row, so a slide past
                // the ends keeps reporting the end row.
                int position = itemHeight <= 0 ? -1 : (int) ((event.getY() - getItemsTop()) / itemHeight);
                if (position < 0) {
                    position = 0;
                } else if (position >= mIndexItems.size()) {
                    position = mIndexItems.size() - 1;
                }
                // A touch-down always reports (the list may sit inside the highlighted letter's
                // group); a slide reports each new letter once.
                if (event.getAction() == MotionEvent.ACTION_DOWN || position != mCurrentIndex) {
                    mCurrentIndex = position;
                    invalidate();
                    if (mListener != null) {
                        mListener.onIndexChanged(mIndexItems.get(position), position);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing keeps the last highlight and reports nothing more.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
