/*
 * Binds GestureFragment's pattern view, indicator, hint text and forgot-gesture link from a given
 * root view, and sends clicks on the link to the fragment's onViewClicked. The link view is also
 * held in viewTvForgetGesture. That lets unbind remove its listener after nulling the four fields.
 * Calling unbind on an already cleared binding throws IllegalStateException.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.xinhuamm.feigeyuxin.R;
import net.xinhuamm.lock.LockPatternIndicator;
import net.xinhuamm.lock.LockPatternView;

public class GestureFragment_ViewBinding implements Unbinder {
    private GestureFragment target;

    private View viewTvForgetGesture;

    @UiThread
    public GestureFragment_ViewBinding(final GestureFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if its id is missing from the layout or the view
        // has another type, so all four views must exist.
        target.lockPatternView = Utils.findRequiredViewAsType(source, R.id.lockPatternView, "field 'lockPatternView'", LockPatternView.class);
        target.lockPatternIndicator = Utils.findRequiredViewAsType(source, R.id.lockPatterIndicator, "field 'lockPatternIndicator'", LockPatternIndicator.class);
        target.tv_gesture_remind = Utils.findRequiredViewAsType(source, R.id.tv_gesture_remind, "field 'tv_gesture_remind'", TextView.class);
        // A single lookup serves both the field and the click handler, which is why a missing
        // view's error message names both.
        view = Utils.findRequiredView(source, R.id.tvForgetGesture, "field 'tvForgetGesture' and method 'onViewClicked'");
        target.tvForgetGesture = Utils.castView(view, R.id.tvForgetGesture, "field 'tvForgetGesture'", TextView.class);
        viewTvForgetGesture = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been released, so one quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GestureFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lockPatternView = null;
        target.lockPatternIndicator = null;
        target.tv_gesture_remind = null;
        target.tvForgetGesture = null;

        // Removing the listener releases the anonymous class's captured reference to the fragment.
        viewTvForgetGesture.setOnClickListener(null);
        viewTvForgetGesture = null;
    }
}
