/*
 * Passes touch events to ViewPager unchanged, except that an IllegalArgumentException thrown by
 * either handler is swallowed and the event is reported as not handled; paging otherwise behaves
 * exactly as in ViewPager.
 */
package com.obdedex.tsportapp.mvp.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager for zoomable photos. While a photo is pinch-zoomed, ViewPager may see a pointer
 * index that no longer exists and throw; such a touch event is dropped instead.
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False here means the pager does not take over this gesture, so the event stays with
            // the child photo view.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The failed event is simply reported unhandled; later events of the gesture reach
            // super again.
            return false;
        }
    }
}
