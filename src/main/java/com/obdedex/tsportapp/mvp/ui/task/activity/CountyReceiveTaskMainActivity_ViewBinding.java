/*
 * Binds the county receive-task screen's toolbar widgets and fragment container into the
 * activity's fields and routes clicks on the right toolbar icon to the activity's onViewClicked.
 * The constructor fills every field from a source view, and unbind later nulls the same fields and
 * detaches the click listener, so the two must be called in that order and unbind only once.
 */
package com.obdedex.tsportapp.mvp.ui.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.xinhuamm.feigeyuxin.R;

public class CountyReceiveTaskMainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private CountyReceiveTaskMainActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View viewIvRight;

  @UiThread
  public CountyReceiveTaskMainActivity_ViewBinding(CountyReceiveTaskMainActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountyReceiveTaskMainActivity_ViewBinding(final CountyReceiveTaskMainActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Looked up as a plain View first because the same view both fills a field and gets a click
    // listener; a missing id throws instead of returning null.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    // The debouncing listener collapses rapid repeat clicks so onViewClicked is not run several
    // times for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fragmentCountyReceiveTask = Utils.findRequiredViewAsType(source, R.id.fragment_county_receive_task, "field 'fragmentCountyReceiveTask'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountyReceiveTaskMainActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit viewIvRight after it was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftBack = null;
    target.tvBack = null;
    target.tvToolbarTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.toolbar = null;
    target.fragmentCountyReceiveTask = null;

    // Removing the listener drops its reference to the activity, so the view no longer holds the
    // activity alive.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
