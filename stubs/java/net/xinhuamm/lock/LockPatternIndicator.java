// Stand-in for the maker's lock-pattern library (net.xinhuamm.lock): only the members this app calls.
package net.xinhuamm.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

/**
 * A small 3x3 preview of a pattern: the cells of the pattern set by setIndicator are filled, the
 * others are rings; setDefaultIndicator() empties it again.
 */
public class LockPatternIndicator extends View {
    private static final int COLOR_IDLE = 0xFFCCCCCC;
    private static final int COLOR_SELECTED = 0xFF3F8EF7;

    private final boolean[] selected = new boolean[9];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockPatternIndicator(Context context) {
        super(context);
    }

    public LockPatternIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockPatternIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIndicator(List<LockPatternView.Cell> cells) {
        for (int i = 0; i < selected.length; i++) {
            selected[i] = false;
        }
        if (cells != null) {
            for (LockPatternView.Cell c : cells) {
                selected[c.getIndex()] = true;
            }
        }
        invalidate();
    }

    public void setDefaultIndicator() {
        setIndicator(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int def = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(def, widthMeasureSpec), resolveSize(def, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cell = Math.min(w, h) / 3f;
        float r = cell * 0.3f;
        float left = getPaddingLeft() + (w - cell * 3f) / 2f;
        float top = getPaddingTop() + (h - cell * 3f) / 2f;
        paint.setStrokeWidth(Math.max(1f, r / 4f));
        for (int i = 0; i < 9; i++) {
            float cx = left + (i % 3 + 0.5f) * cell;
            float cy = top + (i / 3 + 0.5f) * cell;
            paint.setStyle(selected[i] ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(selected[i] ? COLOR_SELECTED : COLOR_IDLE);
            canvas.drawCircle(cx, cy, r, paint);
        }
    }
}
