/*
 * Connects UserInfoFragment's annotated fields to views under the given root view and routes taps
 * on rows 5 and 6 and on the header to target.onClick. The constructor looks up each required view
 * by id and casts it to the field's type. unbind reverses this by nulling the fields and removing
 * the listeners, and it throws if called a second time.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.xinhuamm.feigeyuxin.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  /**
   * The clickable views are also held here, so unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View rlHeaderView;

  private View incMyItem6View;

  private View incMyItem5View;

  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is of another type; the quoted text names the
    // field in that error.
    target.inc_my_item1 = Utils.findRequiredViewAsType(source, R.id.inc_my_item1, "field 'inc_my_item1'", RelativeLayout.class);
    target.inc_my_item2 = Utils.findRequiredViewAsType(source, R.id.inc_my_item2, "field 'inc_my_item2'", RelativeLayout.class);
    target.inc_my_item3 = Utils.findRequiredViewAsType(source, R.id.inc_my_item3, "field 'inc_my_item3'", RelativeLayout.class);
    target.inc_my_item4 = Utils.findRequiredViewAsType(source, R.id.inc_my_item4, "field 'inc_my_item4'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.inc_my_item5, "field 'inc_my_item5' and method 'onClick'");
    target.inc_my_item5 = Utils.castView(view, R.id.inc_my_item5, "field 'inc_my_item5'", RelativeLayout.class);
    incMyItem5View = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inc_my_item6, "field 'inc_my_item6' and method 'onClick'");
    target.inc_my_item6 = Utils.castView(view, R.id.inc_my_item6, "field 'inc_my_item6'", RelativeLayout.class);
    incMyItem6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_header, "field 'rl_header' and method 'onClick'");
    target.rl_header = Utils.castView(view, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    rlHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_user_header = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'iv_user_header'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragment target = this.target;
    // A second unbind fails here, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inc_my_item1 = null;
    target.inc_my_item2 = null;
    target.inc_my_item3 = null;
    target.inc_my_item4 = null;
    target.inc_my_item5 = null;
    target.inc_my_item6 = null;
    target.rl_header = null;
    target.iv_user_header = null;

    // Removing the listeners stops taps from reaching a fragment whose fields are already null.
    incMyItem5View.setOnClickListener(null);
    incMyItem5View = null;
    incMyItem6View.setOnClickListener(null);
    incMyItem6View = null;
    rlHeaderView.setOnClickListener(null);
    rlHeaderView = null;
  }
}
