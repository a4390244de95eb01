/*
 * Draws a ring inside the view's padding: first a faint full circle, then a white arc with round
 * caps that starts at the top. The arc's length comes from two pieces of state set from outside,
 * the loading flag and the percent. Each setter calls invalidate, so onDraw repaints with the new
 * values.
 */
package com.obdedex.tsportapp.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The completion ring of the home header. Until setAnimationSuccess(true) it shows a short arc
 * (the header spins the view meanwhile); then it shows the arc of the current percent
 * (setCurrentCount, 0..100) over a faint full ring.
 */
public class ProgressViewNew extends View {

    /**
     * Arc length in degrees while loading: a quarter of the circle.
     */
    private static final float LOADING_SWEEP = 90f;

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    /**
     * Kept within 0..100 by setCurrentCount; ignored while mAnimationSuccess is false.
     */
    private float mCurrentCount = 0f;
    private boolean mAnimationSuccess = false;

    public ProgressViewNew(Context context) {
        this(context, null);
    }

    public ProgressViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both paints share a 6dp stroke, e.g. 18 px at density 3.0, so the arc exactly covers the
        // background ring.
        float strokeWidth = 6 * context.getResources().getDisplayMetrics().density;
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(strokeWidth);
        mBgPaint.setColor(Color.argb(0x4D, 0xFF, 0xFF, 0xFF));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(strokeWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.WHITE);
    }

    /**
     * The percent to show, clamped to 0..100.
     */
    public void setCurrentCount(float currentCount) {
        mCurrentCount = Math.max(0f, Math.min(100f, currentCount));
        invalidate();
    }

    /**
     * True once the spin-in has finished: from then on the ring shows the percent.
     */
    public void setAnimationSuccess(boolean animationSuccess) {
        mAnimationSuccess = animationSuccess;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so the oval is inset by half the stroke on
        // every side to keep it inside the padding: a 100 px square with no padding and an 18 px
        // stroke gives an oval from 9 to 91.
        float half = mProgressPaint.getStrokeWidth() / 2;
        mOval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(mOval, 0, 360, false, mBgPaint);
        if (mAnimationSuccess) {
            if (mCurrentCount > 0) {
                // Start angle -90 is the top and the sweep runs clockwise: 25 percent gives 360 *
                // 25 / 100 = 90 degrees. At 0 percent only the background ring shows.
                canvas.drawArc(mOval, -90, 360 * mCurrentCount / 100f, false, mProgressPaint);
            }
        } else {
            canvas.drawArc(mOval, -90, LOADING_SWEEP, false, mProgressPaint);
        }
    }
}
