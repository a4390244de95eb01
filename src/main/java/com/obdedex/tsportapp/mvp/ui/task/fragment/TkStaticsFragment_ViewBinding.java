// Written by hand in the form ButterKnife 8.8.1 generates (this build runs no ButterKnife processor):
// binds the @BindView fields and @OnClick methods of TkStaticsFragment.
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

/**
 * Sets the fragment's viewPager from the source view and clears it on unbind. No clicks are bound,
 * so there are no listeners to detach.
 */
public class TkStaticsFragment_ViewBinding implements Unbinder {
  private TkStaticsFragment target;

  @UiThread
  public TkStaticsFragment_ViewBinding(TkStaticsFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no viewPager id or that view is not a
    // ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TkStaticsFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
