/*
 * Builds one slide-and-fade animation for a single row and lets a LayoutAnimationController replay
 * it on every child with a fixed stagger. The controller stays set on the RecyclerView after this
 * call.
 */
package com.obdedex.tsportapp.mvp.tools;

import android.support.v7.widget.RecyclerView;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

/**
 * 列表进场动画
 */
public class LayoutAnimationHelper {

    private static final long ITEM_DURATION = 300;
    /**
     * Delay between row starts as a fraction of ITEM_DURATION: 0.15 × 300 ms gives 45 ms, so the
     * fifth row starts 180 ms after the first.
     */
    private static final float ITEM_DELAY = 0.15f;

    private LayoutAnimationHelper() {
    }

    /**
     * Lets the rows of the list slide up and fade in one after the other on its next layout;
     * listener hears the start and end of the whole animation.
     */
    public static void applyAnimation(RecyclerView recyclerView, Animation.AnimationListener listener) {
        if (recyclerView == null) {
            return;
        }
        // true shares one interpolator, so the set's decelerate curve drives both the slide and
        // the fade.
        AnimationSet set = new AnimationSet(true);
        // Y moves from 0.5 of the row's own height down to 0: a 100 px row starts 50 px lower than
        // its place.
        TranslateAnimation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f);
        set.addAnimation(translate);
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(ITEM_DURATION);
        set.setInterpolator(new DecelerateInterpolator());

        LayoutAnimationController controller = new LayoutAnimationController(set, ITEM_DELAY);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.setLayoutAnimationListener(listener);
        // requestLayout below makes the scheduled animation play on the next pass even when the
        // data has not changed.
        recyclerView.scheduleLayoutAnimation();
        recyclerView.requestLayout();
    }
}
