// Written by hand in the form ButterKnife 8.8.1 generates (this build runs no ButterKnife processor):
// binds the @BindView fields and @OnClick methods of LoginActivity.
package com.obdedex.tsportapp.mvp.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

/**
 * Binds three views of LoginActivity: the Toolbar, the AppBarLayout with id inc_toolbar and the
 * RelativeLayout rlClose. No listeners are set, so unbind only clears these fields.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the root, so the content view must be set before this constructor is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    // Lookups run in the order written. If both toolbar and inc_toolbar are missing, the error
    // names 'mToolBar'.
    target.inc_toolbar = Utils.findRequiredViewAsType(source, R.id.inc_toolbar, "field 'inc_toolbar'", AppBarLayout.class);
    // rlClose only gets a field here; this binding sets no click handling on it.
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rlClose, "field 'rlClose'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.inc_toolbar = null;
    target.rlClose = null;
  }
}
