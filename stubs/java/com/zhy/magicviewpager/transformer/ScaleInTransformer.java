// Stand-in for MagicViewPager (com.zhy.magicviewpager): only the members this app calls.
package com.zhy.magicviewpager.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Scales pages down as they move away from the centre: the current page (position 0) is at full
 * size, its neighbours (position -1 / 1) and anything further at minScale, linearly in between.
 * The pivot sits on the edge facing the centre page, so neighbours shrink towards it.
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {
    private static final float DEFAULT_MIN_SCALE = 0.85f;

    private final float minScale;

    public ScaleInTransformer() {
        this(DEFAULT_MIN_SCALE);
    }

    public ScaleInTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(View page, float position) {
        int width = page.getWidth();
        int height = page.getHeight();
        page.setPivotY(height / 2f);
        float scale;
        if (position < -1f) {
            scale = minScale;
            page.setPivotX(width);
        } else if (position <= 1f) {
            scale = minScale + (1f - Math.abs(position)) * (1f - minScale);
            if (position < 0f) {
                // left of centre: pivot moves from the middle (0) to the right edge (-1)
                page.setPivotX(width * (0.5f + 0.5f * -position));
            } else {
                // right of centre: pivot moves from the middle (0) to the left edge (1)
                page.setPivotX(width * 0.5f * (1f - position));
            }
        } else {
            scale = minScale;
            page.setPivotX(0f);
        }
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
