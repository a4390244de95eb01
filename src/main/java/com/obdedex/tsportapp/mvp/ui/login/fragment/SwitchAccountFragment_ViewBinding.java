/*
 * ButterKnife binding: its constructor looks up each annotated view in the fragment's layout,
 * assigns it to the fragment's field and wires the six clickable views to onViewClicked. unbind
 * reverses this by clearing the fields and detaching the listeners, and it may run only once per
 * binding.
 */
package com.obdedex.tsportapp.mvp.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

public class SwitchAccountFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private SwitchAccountFragment target;

  /**
   * Clickable views are kept here, apart from the fragment's fields, so unbind can remove their
   * listeners after those fields are nulled; the two clear icons have no fragment field at all.
   */
  private View rlUserOneLayoutView;

  private View rlUserTwoLayoutView;

  private View tvLoginClearView;

  private View tvCancelView;

  private View ivClearUserOneView;

  private View ivClearUserTwoView;

  @UiThread
  public SwitchAccountFragment_ViewBinding(final SwitchAccountFragment target, View source) {
    this.target = target;

    View view;
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    // findRequiredView throws an exception carrying the description when the id is missing from
    // the layout, so a layout change that drops a view fails at bind time rather than on first
    // use.
    view = Utils.findRequiredView(source, R.id.rlUserOneLayout, "field 'rlUserOneLayout' and method 'onViewClicked'");
    target.rlUserOneLayout = Utils.castView(view, R.id.rlUserOneLayout, "field 'rlUserOneLayout'", RelativeLayout.class);
    rlUserOneLayoutView = view;
    // DebouncingOnClickListener ignores a click on any debounced view until the main thread has
    // finished handling the previous one, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUserOneIcon = Utils.findRequiredViewAsType(source, R.id.ivUserOneIcon, "field 'ivUserOneIcon'", ImageView.class);
    target.tvUserOneName = Utils.findRequiredViewAsType(source, R.id.tvUserOneName, "field 'tvUserOneName'", TextView.class);
    target.llUserOneTip = Utils.findRequiredViewAsType(source, R.id.llUserOneTip, "field 'llUserOneTip'", LinearLayout.class);
    target.rlClearUserOne = Utils.findRequiredViewAsType(source, R.id.rlClearUserOne, "field 'rlClearUserOne'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlUserTwoLayout, "field 'rlUserTwoLayout' and method 'onViewClicked'");
    target.rlUserTwoLayout = Utils.castView(view, R.id.rlUserTwoLayout, "field 'rlUserTwoLayout'", RelativeLayout.class);
    rlUserTwoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUserTwoIcon = Utils.findRequiredViewAsType(source, R.id.ivUserTwoIcon, "field 'ivUserTwoIcon'", ImageView.class);
    target.tvUserTwoName = Utils.findRequiredViewAsType(source, R.id.tvUserTwoName, "field 'tvUserTwoName'", TextView.class);
    target.llUserTwoTip = Utils.findRequiredViewAsType(source, R.id.llUserTwoTip, "field 'llUserTwoTip'", LinearLayout.class);
    target.rlClearUserTwo = Utils.findRequiredViewAsType(source, R.id.rlClearUserTwo, "field 'rlClearUserTwo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvLoginClear, "field 'tvLoginClear' and method 'onViewClicked'");
    target.tvLoginClear = Utils.castView(view, R.id.tvLoginClear, "field 'tvLoginClear'", TextView.class);
    tvLoginClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click binding here: the view is kept for its listener but not assigned to the
    // fragment.
    view = Utils.findRequiredView(source, R.id.ivClearUserOne, "method 'onViewClicked'");
    ivClearUserOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClearUserTwo, "method 'onViewClicked'");
    ivClearUserTwoView = view;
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
    SwitchAccountFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.rlUserOneLayout = null;
    target.ivUserOneIcon = null;
    target.tvUserOneName = null;
    target.llUserOneTip = null;
    target.rlClearUserOne = null;
    target.rlUserTwoLayout = null;
    target.ivUserTwoIcon = null;
    target.tvUserTwoName = null;
    target.llUserTwoTip = null;
    target.rlClearUserTwo = null;
    target.tvLoginClear = null;
    target.tvCancel = null;

    // The listeners capture the fragment, so removing them lets the views drop their reference to
    // it.
    rlUserOneLayoutView.setOnClickListener(null);
    rlUserOneLayoutView = null;
    rlUserTwoLayoutView.setOnClickListener(null);
    rlUserTwoLayoutView = null;
    tvLoginClearView.setOnClickListener(null);
    tvLoginClearView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivClearUserOneView.setOnClickListener(null);
    ivClearUserOneView = null;
    ivClearUserTwoView.setOnClickListener(null);
    ivClearUserTwoView = null;
  }
}
