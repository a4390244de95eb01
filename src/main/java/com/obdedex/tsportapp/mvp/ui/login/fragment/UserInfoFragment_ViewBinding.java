/*
 * Links UserInfoFragment's view fields to the inflated layout and sends taps on the header and
 * rows 2, 5 and 6 to its onClick. The constructor looks up each id in source and throws if a
 * required view is missing or has the wrong type. unbind clears the fragment's fields and detaches
 * the listeners; it may run once, and a second call throws.
 */
package com.obdedex.tsportapp.mvp.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View incMyItem2View;

  private View incMyItem5View;

  private View incMyItem6View;

  private View rlHeaderView;

  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    target.inc_my_item1 = Utils.findRequiredViewAsType(source, R.id.inc_my_item1, "field 'inc_my_item1'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.inc_my_item2, "field 'inc_my_item2' and method 'onClick'");
    target.inc_my_item2 = Utils.castView(view, R.id.inc_my_item2, "field 'inc_my_item2'", RelativeLayout.class);
    incMyItem2View = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap cannot open two pickers
    // or two edit screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inc_my_item3 = Utils.findRequiredViewAsType(source, R.id.inc_my_item3, "field 'inc_my_item3'", RelativeLayout.class);
    target.inc_my_item4 = Utils.findRequiredViewAsType(source, R.id.inc_my_item4, "field 'inc_my_item4'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.inc_my_item5, "field 'inc_my_item5' and method 'onClick'");
    target.inc_my_item5 = Utils.castView(view, R.id.inc_my_item5, "field 'inc_my_item5'", RelativeLayout.class);
    incMyItem5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inc_my_item6, "field 'inc_my_item6' and method 'onClick'");
    target.inc_my_item6 = Utils.castView(view, R.id.inc_my_item6, "field 'inc_my_item6'", RelativeLayout.class);
    incMyItem6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_header, "field 'rl_header' and method 'onClick'");
    target.rl_header = Utils.castView(view, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    rlHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_user_header = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'iv_user_header'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment outlive its views without holding them.
    target.inc_my_item1 = null;
    target.inc_my_item2 = null;
    target.inc_my_item3 = null;
    target.inc_my_item4 = null;
    target.inc_my_item5 = null;
    target.inc_my_item6 = null;
    target.rl_header = null;
    target.iv_user_header = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // click callbacks.
    incMyItem2View.setOnClickListener(null);
    incMyItem2View = null;
    incMyItem5View.setOnClickListener(null);
    incMyItem5View = null;
    incMyItem6View.setOnClickListener(null);
    incMyItem6View = null;
    rlHeaderView.setOnClickListener(null);
    rlHeaderView = null;
  }
}
