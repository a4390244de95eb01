/*
 * Centres an inline drawable on the midpoint between the paint's ascent and descent. getSize
 * reserves line height for the drawable around that midpoint, and draw shifts the canvas so the
 * drawable's centre lands on the same midpoint, so the reserved space and the drawn position
 * agree.
 */
package com.obdedex.tsportapp.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span (a small tag icon before a title) drawn centred on the text line, not on its
 * baseline.
 */
public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        android.graphics.Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fontFm = paint.getFontMetricsInt();
            int fontHeight = fontFm.descent - fontFm.ascent;
            int drawableHeight = rect.bottom - rect.top;
            // Grows the line when the icon is taller than the text, evenly above and below.
            int centerY = fontFm.ascent + fontHeight / 2;
            // For ascent -30, descent 8 and a drawable 50 tall, centerY is -11, which gives ascent
            // -36 and descent 14. A drawable 20 tall leaves -30 and 8 unchanged.
            fm.ascent = Math.min(fontFm.ascent, centerY - drawableHeight / 2);
            fm.descent = Math.max(fontFm.descent, centerY + drawableHeight / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // The width is the bounds' right edge, so it equals the drawable's width only when its
        // left bound is 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Middle of the text on this line, measured from its baseline y.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        canvas.save();
        // With baseline y 100, ascent -30 and descent 8, the middle is 89. A drawable whose bounds
        // bottom is 50 is then translated to 64 and spans 64 to 114.
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
