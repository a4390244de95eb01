/*
 * Fills LoginActivity's toolbar and toolbar-container fields from its view tree and nulls them on
 * unbind. Both views must be present with the expected types, or the required lookup throws and
 * the activity's bind fails.
 */
package com.obdedex.tsportapp.mvp.ui.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.inc_toolbar = Utils.findRequiredViewAsType(source, net.xinhuamm.feigeyuxin.R.id.inc_toolbar, "field 'inc_toolbar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Unbinding twice throws because the first call nulled target. The fields are cleared so the
    // activity no longer holds references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.inc_toolbar = null;
  }
}
