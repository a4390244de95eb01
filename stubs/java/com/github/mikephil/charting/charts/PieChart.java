// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3 API): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;

/**
 * A pie (or ring, with the hole on) drawn on a Canvas from its PieData: one arc per entry, sized by
 * its share of the total, in the data set's colours, with the slice space, the transparent circle,
 * the hole, the centre text (spans kept), the value texts and the legend. Touch: when enabled, a drag
 * rotates the chart (if rotation is enabled) and a tap highlights the tapped slice (if highlight per
 * tap is enabled), moving it out by the data set's selection shift.
 */
public class PieChart extends View {
    private PieData data;
    private final Description description = new Description();
    private final Legend legend = new Legend();

    private boolean touchEnabled = true;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float centerTextSizeDp = 12f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTap = true;
    private int highlighted = -1;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint valuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint legendPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private float touchStartAngle;
    private float touchStartRotation;
    private float downX;
    private float downY;
    private boolean dragged;

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        slicePaint.setStyle(Paint.Style.FILL);
        circlePaint.setStyle(Paint.Style.FILL);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.BLACK);
        legendPaint.setColor(Color.BLACK);
        legendPaint.setTextSize(dp(11f));
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** When true, each slice's value is written as its percentage of the total. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
        invalidate();
    }

    public void setHoleColor(int color) {
        holeColor = color;
        invalidate();
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
        invalidate();
    }

    /** 0..255. */
    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
        invalidate();
    }

    /** Percent of the radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
        invalidate();
    }

    /** Percent of the radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
        invalidate();
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
        invalidate();
    }

    /** In dp (the library caps it at 24). */
    public void setCenterTextSize(float sizeDp) {
        centerTextSizeDp = Math.max(6f, Math.min(24f, sizeDp));
        invalidate();
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = ((angle % 360f) + 360f) % 360f;
        invalidate();
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
        if (!enabled) {
            highlighted = -1;
            invalidate();
        }
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    private float radius() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float shift = data != null && data.getDataSet() != null ? dp(data.getDataSet().getSelectionShift()) : 0f;
        return Math.max(0f, Math.min(w, h) / 2f - shift);
    }

    private float centerX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When data is null the library draws its no-data text, while this stub leaves the view
        // blank.
        if (data == null || data.getDataSet() == null || data.getDataSet().getEntryCount() == 0) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float total = data.getYValueSum();
        float r = radius();
        if (r <= 0f || total <= 0f) {
            return;
        }
        float cx = centerX();
        float cy = centerY();
        int nonZero = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (Math.abs(set.getEntryForIndex(i).getValue()) > 0f) {
                nonZero++;
            }
        }
        float spaceDeg = nonZero > 1 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / r) : 0f;

        // slices
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            if (sweep > 0f) {
                float shift = i == highlighted ? dp(set.getSelectionShift()) : 0f;
                double mid = Math.toRadians(angle + sweep / 2f);
                float ox = (float) Math.cos(mid) * shift;
                float oy = (float) Math.sin(mid) * shift;
                oval.set(cx - r + ox, cy - r + oy, cx + r + ox, cy + r + oy);
                slicePaint.setColor(set.getColor(i));
                float drawSweep = Math.max(0f, sweep - spaceDeg);
                canvas.drawArc(oval, angle + spaceDeg / 2f, drawSweep, true, slicePaint);
            }
            angle += sweep;
        }

        // transparent circle and hole
        if (drawHole) {
            float holeR = r * holeRadiusPercent / 100f;
            float transR = r * transparentCircleRadiusPercent / 100f;
            if (transR > holeR) {
                circlePaint.setColor(transparentCircleColor);
                circlePaint.setAlpha(transparentCircleAlpha);
                canvas.drawCircle(cx, cy, transR, circlePaint);
            }
            circlePaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, holeR, circlePaint);
        }

        // Only values are written on the slices here, while the library by default also draws each
        // entry's label on its slice (setDrawEntryLabels).
        drawValues(canvas, set, total, cx, cy, r);

        if (drawCenterText && !TextUtils.isEmpty(centerText)) {
            float inner = drawHole ? r * Math.max(holeRadiusPercent, 0f) / 100f : r;
            int width = (int) Math.max(1f, inner * 2f * 0.9f);
            centerPaint.setTextSize(dp(centerTextSizeDp));
            StaticLayout layout = StaticLayout.Builder
                    .obtain(centerText, 0, centerText.length(), centerPaint, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .build();
            canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }

        drawLegend(canvas, set);
    }

    private void drawValues(Canvas canvas, PieDataSet set, float total, float cx, float cy, float r) {
        if (Color.alpha(data.getValueTextColor()) == 0) {
            return;
        }
        valuePaint.setColor(data.getValueTextColor());
        valuePaint.setTextSize(dp(data.getValueTextSize()));
        IValueFormatter formatter = data.getValueFormatter();
        float inner = drawHole ? r * holeRadiusPercent / 100f : 0f;
        float at = inner + (r - inner) / 2f;
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / total * 360f;
            if (sweep > 0f) {
                float value = usePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                // With no formatter this stub writes String.valueOf(value), while the library
                // falls back to its default value formatter.
                String text = formatter != null ? formatter.getFormattedValue(value) : String.valueOf(value);
                double mid = Math.toRadians(angle + sweep / 2f);
                float x = cx + (float) Math.cos(mid) * at;
                float y = cy + (float) Math.sin(mid) * at - (valuePaint.descent() + valuePaint.ascent()) / 2f;
                canvas.drawText(text, x, y, valuePaint);
            }
            angle += sweep;
        }
    }

    /**
     * Entries are stacked one per line over the chart here, while the library's default legend
     * runs horizontally and the pie is shrunk to leave room for it.
     */
    private void drawLegend(Canvas canvas, PieDataSet set) {
        if (!legend.isEnabled()) {
            return;
        }
        boolean drawForm = legend.getForm() != Legend.LegendForm.EMPTY;
        float formSize = dp(8f);
        float lineH = Math.max(formSize, legendPaint.getFontSpacing()) + dp(4f);
        int count = set.getEntryCount();
        float blockH = lineH * count;
        float top;
        switch (legend.getVerticalAlignment()) {
            case TOP:
                top = getPaddingTop();
                break;
            case CENTER:
                top = centerY() - blockH / 2f;
                break;
            default:
                top = getHeight() - getPaddingBottom() - blockH;
                break;
        }
        float left = getPaddingLeft() + dp(4f);
        for (int i = 0; i < count; i++) {
            float y = top + i * lineH;
            float x = left;
            if (drawForm) {
                slicePaint.setColor(set.getColor(i));
                canvas.drawRect(x, y + (lineH - formSize) / 2f, x + formSize, y + (lineH + formSize) / 2f, slicePaint);
                x += formSize + dp(5f);
            }
            String label = set.getEntryForIndex(i).getLabel();
            if (!TextUtils.isEmpty(label)) {
                canvas.drawText(label, x, y + lineH / 2f - (legendPaint.descent() + legendPaint.ascent()) / 2f, legendPaint);
            }
        }
    }

    private float angleOf(float x, float y) {
        double a = Math.toDegrees(Math.atan2(y - centerY(), x - centerX()));
        return (float) ((a + 360.0) % 360.0);
    }

    /** Index of the slice under (x, y), or -1. */
    private int sliceAt(float x, float y) {
        if (data == null || data.getDataSet() == null) {
            return -1;
        }
        float dx = x - centerX();
        float dy = y - centerY();
        float dist = (float) Math.sqrt(dx * dx + dy * dy);
        float r = radius();
        float inner = drawHole ? r * holeRadiusPercent / 100f : 0f;
        if (dist > r || dist < inner) {
            return -1;
        }
        float total = data.getYValueSum();
        if (total <= 0f) {
            return -1;
        }
        float rel = ((angleOf(x, y) - rotationAngle) % 360f + 360f) % 360f;
        PieDataSet set = data.getDataSet();
        float acc = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            acc += Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            if (rel < acc) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragged = false;
                touchStartAngle = angleOf(downX, downY);
                touchStartRotation = rotationAngle;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > dp(8f)) {
                    dragged = true;
                }
                if (dragged && rotationEnabled) {
                    setRotationAngle(touchStartRotation + angleOf(event.getX(), event.getY()) - touchStartAngle);
                }
                return true;
            // Rotation stops on release here, while the library by default keeps the chart
            // spinning and slowing after a fling (drag deceleration).
            case MotionEvent.ACTION_UP:
                if (!dragged && highlightPerTap) {
                    int hit = sliceAt(event.getX(), event.getY());
                    highlighted = hit == highlighted ? -1 : hit;
                    invalidate();
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
