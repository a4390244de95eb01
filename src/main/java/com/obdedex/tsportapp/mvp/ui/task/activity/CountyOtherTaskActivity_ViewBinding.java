/*
 * Wires CountyOtherTaskActivity's six view fields to views found in the given source, or by
 * default in the window's decor view. Taps on iv_right go to onViewClicked through a
 * DebouncingOnClickListener. The iv_right view is kept in viewIvRight so that unbind can remove
 * its listener after nulling the fields. A second unbind throws IllegalStateException because
 * target is cleared on the first call.
 */
package com.obdedex.tsportapp.mvp.ui.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.xinhuamm.feigeyuxin.R;

public class CountyOtherTaskActivity_ViewBinding implements Unbinder {
  private CountyOtherTaskActivity target;

  private View viewIvRight;

  @UiThread
  public CountyOtherTaskActivity_ViewBinding(CountyOtherTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountyOtherTaskActivity_ViewBinding(final CountyOtherTaskActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Uses findRequiredView plus castView, rather than the typed lookup used for the other fields,
    // because the same view object is needed both for the field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    // The debouncing wrapper ignores further clicks that arrive before it re-enables itself, which
    // guards against rapid repeated taps on the add icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountyOtherTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftBack = null;
    target.tvBack = null;
    target.tvToolbarTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.toolbar = null;

    // Removing the listener drops the listener's reference to the activity it captured.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
