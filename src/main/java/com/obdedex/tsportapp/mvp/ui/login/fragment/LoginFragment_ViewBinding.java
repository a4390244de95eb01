/*
 * Connects LoginFragment's annotated fields to views in the inflated layout and sends taps on the
 * submit button and the eye icon to its onClick. unbind undoes all of this and detaches the
 * listeners.
 */
package com.obdedex.tsportapp.mvp.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Holds the submit view so unbind can remove its click listener.
   */
  private View view2131755536;

  /**
   * Holds the eye-icon view for the same reason.
   */
  private View view2131755535;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    // Required lookups fail at bind time if an id is missing from the layout or has a different
    // view type.
    target.mLlLoginUsername = Utils.findRequiredViewAsType(source, R.id.rl_login_name, "field 'mLlLoginUsername'", RelativeLayout.class);
    target.mEtLoginUsername = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'mEtLoginUsername'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_login_submit, "field 'btn_login_submit' and method 'onClick'");
    target.btn_login_submit = Utils.castView(view, R.id.btn_login_submit, "field 'btn_login_submit'", TextView.class);
    view2131755536 = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does not
    // send two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlLoginPwd = Utils.findRequiredViewAsType(source, R.id.rl_login_pwd, "field 'mLlLoginPwd'", RelativeLayout.class);
    target.mEtLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'mEtLoginPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_see_pwd, "field 'iv_see_pwd' and method 'onClick'");
    target.iv_see_pwd = Utils.castView(view, R.id.iv_see_pwd, "field 'iv_see_pwd'", ImageView.class);
    view2131755535 = view;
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
    LoginFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlLoginUsername = null;
    target.mEtLoginUsername = null;
    target.btn_login_submit = null;
    target.mLlLoginPwd = null;
    target.mEtLoginPwd = null;
    target.iv_see_pwd = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    view2131755536.setOnClickListener(null);
    view2131755536 = null;
    view2131755535.setOnClickListener(null);
    view2131755535 = null;
  }
}
