/*
 * Connects SettingFragment's bound fields and its onClick handler to the inflated layout, and
 * undoes both in unbind. The constructor finds each id in source, casts the views that fill
 * fields, and fails if a required view is missing or of the wrong type. Six views get a
 * DebouncingOnClickListener that passes the clicked view to target.onClick, which picks the action
 * by id: the WeChat row, the logout button and rows rl_pwd_1 to rl_pwd_4. Those six views are kept
 * in fields only so unbind can detach their listeners.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.xinhuamm.feigeyuxin.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private SettingFragment target;

  /**
   * Each of these six fields holds a view that received a click listener, so unbind can remove it.
   */
  private View weixinBindView;
  private View loginOutView;
  private View pwd1View;
  private View pwd2View;
  private View pwd3View;
  private View pwd4View;

  @UiThread
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    View view;
    // Views that both fill a field and take a click are fetched untyped first, then cast, so the
    // same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.rlWeixinBindLayout, "field 'rlWeixinBindLayout' and method 'onClick'");
    target.rlWeixinBindLayout = Utils.castView(view, R.id.rlWeixinBindLayout, "field 'rlWeixinBindLayout'", RelativeLayout.class);
    weixinBindView = view;
    // The debouncing listener drops taps that follow each other too closely, so onClick does not
    // run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Weibo and QQ views are only assigned to fields; they get no listener.
    target.tvWeixinBind = Utils.findRequiredViewAsType(source, R.id.tvWeixinBind, "field 'tvWeixinBind'", TextView.class);
    target.rlWeiboBindLayout = Utils.findRequiredViewAsType(source, R.id.rlWeiboBindLayout, "field 'rlWeiboBindLayout'", RelativeLayout.class);
    target.tvWeiboBind = Utils.findRequiredViewAsType(source, R.id.tvWeiboBind, "field 'tvWeiboBind'", TextView.class);
    target.rlQQBindLayout = Utils.findRequiredViewAsType(source, R.id.rlQQBindLayout, "field 'rlQQBindLayout'", RelativeLayout.class);
    target.tvQQBind = Utils.findRequiredViewAsType(source, R.id.tvQQBind, "field 'tvQQBind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btn_login_out' and method 'onClick'");
    target.btn_login_out = Utils.castView(view, R.id.btn_login_out, "field 'btn_login_out'", Button.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_current_version = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tv_current_version'", TextView.class);
    // rl_pwd_1 to rl_pwd_4 have no field on the fragment, only the click method, so no cast is
    // needed.
    view = Utils.findRequiredView(source, R.id.rl_pwd_1, "method 'onClick'");
    pwd1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd_2, "method 'onClick'");
    pwd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd_3, "method 'onClick'");
    pwd3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd_4, "method 'onClick'");
    pwd4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlWeixinBindLayout = null;
    target.tvWeixinBind = null;
    target.rlWeiboBindLayout = null;
    target.tvWeiboBind = null;
    target.rlQQBindLayout = null;
    target.tvQQBind = null;
    target.btn_login_out = null;
    target.tv_current_version = null;

    // Removing each listener drops the views' references to the anonymous listeners, which hold
    // target.
    weixinBindView.setOnClickListener(null);
    weixinBindView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    pwd1View.setOnClickListener(null);
    pwd1View = null;
    pwd2View.setOnClickListener(null);
    pwd2View = null;
    pwd3View.setOnClickListener(null);
    pwd3View = null;
    pwd4View.setOnClickListener(null);
    pwd4View = null;
  }
}
