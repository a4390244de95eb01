/*
 * Draws a 0–10 score slider entirely on a canvas and handles its own touches. All geometry comes
 * from the view's size and padding through getTrackLeft, getTrackRight and getTrackY, and valueToX
 * and xToValue map between values and pixels in both directions. One float, mProgress, is the
 * shared state: onTouchEvent and setProgress write it, and onDraw and the listeners read it. A
 * touch-down decides the gesture once: a touch below the thumb is a mark tap, anything else is a
 * drag. Those two paths end on different listener calls.
 */
package com.obdedex.tsportapp.mvp.ui.widget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The score bar of the task forms: a track from MIN to MAX with a mark (and its number) at every
 * whole value, and a thumb showing the current value in a bubble above it.
 * <p>
 * Dragging reports onProgressChanged while it moves; on release the thumb snaps to the nearest
 * whole value and getProgressOnActionUp, then getProgressOnFinally are reported. setProgress
 * moves the thumb and reports onProgressChanged and getProgressOnFinally. A tap on a mark's
 * number is reported to the OnMarkTextItemClickListener with the mark's index (index = value).
 */
public class BubbleSeekBar extends View {

    /**
     * Together with MAX this sets how many marks are drawn (one per whole value) and maps a tap to
     * a mark index. Changing either one changes every value-to-pixel mapping.
     */
    public static final int MIN = 0;
    public static final int MAX = 10;

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress, float progressFloat);

        void getProgressOnActionUp(int progress, float progressFloat);

        void getProgressOnFinally(int progress, float progressFloat);
    }

    public interface OnMarkTextItemClickListener {
        void onItemClick(int seekBarMarkIndex);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mTextBounds = new Rect();
    private final int mTrackColor = Color.parseColor("#E5E5E5");
    private final int mSecondTrackColor = Color.parseColor("#17ADEB");
    private final int mTextColor = Color.parseColor("#999999");

    private final float mTrackSize;
    private final float mThumbRadius;
    private final float mMarkRadius;
    private final float mTextSize;
    private final float mBubbleTextSize;
    private final float mBubbleHeight;
    private final float mTextSpace;

    /**
     * Holds a fraction while dragging (for example 6.37). After a release or setProgress it is
     * always a whole number.
     */
    private float mProgress = MIN;
    /**
     * True from a drag's touch-down until its release. It enlarges the thumb and makes ACTION_MOVE
     * move it.
     */
    private boolean isDragging = false;
    /**
     * True when the touch-down landed below the thumb, in the label row. Moves are then ignored
     * and the release counts as a tap.
     */
    private boolean isMarkTouch = false;
    private OnProgressChangedListener mProgressListener;
    private OnMarkTextItemClickListener mMarkItemClickListener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTrackSize = dp(3);
        mThumbRadius = dp(9);
        mMarkRadius = dp(2.5f);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        mBubbleTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        mBubbleHeight = dp(22);
        mTextSpace = dp(8);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.mProgressListener = listener;
    }

    public void setMarkItemClickLitener(OnMarkTextItemClickListener listener) {
        this.mMarkItemClickListener = listener;
    }

    public int getProgress() {
        return Math.round(mProgress);
    }

    /**
     * Moves the thumb to progress (kept within MIN..MAX) and reports it as final.
     */
    public void setProgress(int progress) {
        // Out-of-range input is clamped, not rejected: 15 becomes 10 and -3 becomes 0.
        mProgress = Math.max(MIN, Math.min(MAX, progress));
        invalidate();
        if (mProgressListener != null) {
            // Both callbacks fire even when the value did not change.
            mProgressListener.onProgressChanged(getProgress(), mProgress);
            mProgressListener.getProgressOnFinally(getProgress(), mProgress);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height stacks the bubble, the thumb's diameter, the gap and 1.5 text sizes for the
        // labels. The width comes only from the suggested minimum or the parent's spec, so the
        // layout must give it one.
        int height = (int) (getPaddingTop() + mBubbleHeight + mThumbRadius * 2 + mTextSpace + mTextSize * 1.5f
                + getPaddingBottom());
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float getTrackLeft() {
        // The track is inset by the thumb radius plus 4dp at each end, so a thumb at MIN or MAX is
        // not clipped.
        return getPaddingLeft() + mThumbRadius + dp(4);
    }

    private float getTrackRight() {
        return getWidth() - getPaddingRight() - mThumbRadius - dp(4);
    }

    private float getTrackY() {
        // The track's centre line sits below the bubble, one thumb radius down.
        return getPaddingTop() + mBubbleHeight + mThumbRadius;
    }

    private float getTextBaseline() {
        return getTrackY() + mThumbRadius + mTextSpace + mTextSize;
    }

    private float valueToX(float value) {
        // Linear mapping, for example with a track from 40 to 1040px, value 5 gives 40 + 1000 × 5
        // / 10 = 540.
        return getTrackLeft() + (getTrackRight() - getTrackLeft()) * (value - MIN) / (MAX - MIN);
    }

    private float xToValue(float x) {
        // Inverse of valueToX: on the same track x = 290 gives 2.5. A touch beyond either end is
        // clamped to MIN or MAX.
        float value = MIN + (x - getTrackLeft()) * (MAX - MIN) / (getTrackRight() - getTrackLeft());
        return Math.max(MIN, Math.min(MAX, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float trackY = getTrackY();
        float left = getTrackLeft();
        float right = getTrackRight();
        float thumbX = valueToX(mProgress);

        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mTrackSize);
        mPaint.setColor(mTrackColor);
        // The grey part runs from the thumb to the right end and the coloured part from the left
        // end to the thumb; together they cover the whole track.
        canvas.drawLine(thumbX, trackY, right, trackY, mPaint);
        mPaint.setColor(mSecondTrackColor);
        canvas.drawLine(left, trackY, thumbX, trackY, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(mTextSize);
        for (int i = MIN; i <= MAX; i++) {
            float x = valueToX(i);
            // Marks are coloured up to the fractional progress, but only the label equal to the
            // rounded value is highlighted. At 6.4, marks 0–6 are coloured and label 6 is
            // highlighted.
            mPaint.setColor(i <= mProgress ? mSecondTrackColor : mTrackColor);
            canvas.drawCircle(x, trackY, mMarkRadius, mPaint);
            mPaint.setColor(i == getProgress() ? mSecondTrackColor : mTextColor);
            canvas.drawText(String.valueOf(i), x, getTextBaseline(), mPaint);
        }

        mPaint.setColor(mSecondTrackColor);
        // The paint colour set just above stays in use for the bubble's round rectangle further
        // down.
        canvas.drawCircle(thumbX, trackY, isDragging ? mThumbRadius * 1.2f : mThumbRadius, mPaint);

        // The bubble with the current value above the thumb.
        String text = String.valueOf(getProgress());
        mPaint.setTextSize(mBubbleTextSize);
        mPaint.getTextBounds(text, 0, text.length(), mTextBounds);
        // The bubble's bottom sits 2dp above the top of the thumb. Its half-width is at least half
        // its height, so one digit gives a circle and "10" a wider pill.
        float bubbleBottom = trackY - mThumbRadius - dp(2);
        float bubbleHalfWidth = Math.max(mBubbleHeight / 2, mTextBounds.width() / 2f + dp(6));
        canvas.drawRoundRect(thumbX - bubbleHalfWidth, bubbleBottom - mBubbleHeight, thumbX + bubbleHalfWidth,
                bubbleBottom, mBubbleHeight / 2, mBubbleHeight / 2, mPaint);
        mPaint.setColor(Color.WHITE);
        // This offset centres the text vertically inside the bubble using the measured text
        // bounds.
        canvas.drawText(text, thumbX, bubbleBottom - mBubbleHeight / 2 + mTextBounds.height() / 2f, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture until the release hands it
                // back.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The line just below the thumb's bottom edge divides the touch area: below it is
                // the label row, above it the track.
                isMarkTouch = event.getY() > getTrackY() + mThumbRadius;
                if (!isMarkTouch) {
                    isDragging = true;
                    // A drag starts by jumping the thumb to the touch point, which reports
                    // onProgressChanged at once.
                    moveTo(event.getX());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    moveTo(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (isMarkTouch) {
                    isMarkTouch = false;
                    // A cancelled tap reports nothing.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // The tap picks the nearest mark by x alone: x at value 3.6 gives index 4.
                        int index = Math.round(xToValue(event.getX()));
                        if (mMarkItemClickListener != null) {
                            mMarkItemClickListener.onItemClick(index);
                        } else {
                            // With no mark listener, a tap on a label simply moves the thumb
                            // there.
                            setProgress(index);
                        }
                    }
                } else if (isDragging) {
                    isDragging = false;
                    // The release snaps to the nearest whole value (6.4 becomes 6, 6.5 becomes 7),
                    // using the release x rather than the last move.
                    mProgress = Math.round(xToValue(event.getX()));
                    invalidate();
                    if (mProgressListener != null) {
                        mProgressListener.getProgressOnActionUp(getProgress(), mProgress);
                        mProgressListener.getProgressOnFinally(getProgress(), mProgress);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        // Only onProgressChanged fires during a move. The final callbacks wait for the release.
        mProgress = xToValue(x);
        invalidate();
        if (mProgressListener != null) {
            mProgressListener.onProgressChanged(getProgress(), mProgress);
        }
    }
}
