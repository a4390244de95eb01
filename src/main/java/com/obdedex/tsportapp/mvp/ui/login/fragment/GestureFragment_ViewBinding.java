/*
 * Binds GestureFragment's view fields to views found under the given root and sends clicks on the
 * forget-gesture text view to onViewClicked through a debouncing listener. The constructor looks
 * up the four required views by id and casts each one to its field's type. unbind reverses this:
 * it nulls the fields, removes the click listener and drops its own references. unbind works only
 * once per binding.
 */
package com.obdedex.tsportapp.mvp.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

import net.xinhuamm.lock.LockPatternIndicator;
import net.xinhuamm.lock.LockPatternView;

public class GestureFragment_ViewBinding implements Unbinder {
  private GestureFragment target;

  /**
   * Keeps the forget-gesture view so unbind can detach its click listener after the fragment's
   * field is cleared.
   */
  private View view2131755503;

  @UiThread
  public GestureFragment_ViewBinding(final GestureFragment target, View source) {
    this.target = target;

    View view;
    target.lockPatternView = Utils.findRequiredViewAsType(source, R.id.lockPatternView, "field 'lockPatternView'", LockPatternView.class);
    target.lockPatternIndicator = Utils.findRequiredViewAsType(source, R.id.lockPatterIndicator, "field 'lockPatternIndicator'", LockPatternIndicator.class);
    target.tv_gesture_remind = Utils.findRequiredViewAsType(source, R.id.tv_gesture_remind, "field 'tv_gesture_remind'", TextView.class);
    // Looked up separately from the cast because the same view also receives the click listener
    // below.
    view = Utils.findRequiredView(source, R.id.tvForgetGesture, "field 'tvForgetGesture' and method 'onViewClicked'");
    target.tvForgetGesture = Utils.castView(view, R.id.tvForgetGesture, "field 'tvForgetGesture'", TextView.class);
    view2131755503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GestureFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lockPatternView = null;
    target.lockPatternIndicator = null;
    target.tv_gesture_remind = null;
    target.tvForgetGesture = null;

    view2131755503.setOnClickListener(null);
    view2131755503 = null;
  }
}
