/*
 * Binds UnBindThirdAccountActivity's toolbar into its mToolBar field and clears it on unbind. Each
 * binding is unbound at most once.
 */
package com.obdedex.tsportapp.mvp.ui.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

/**
 * 解绑授权
 */
public class UnBindThirdAccountActivity_ViewBinding implements Unbinder {
  private UnBindThirdAccountActivity target;

  @UiThread
  public UnBindThirdAccountActivity_ViewBinding(UnBindThirdAccountActivity target) {
    // Uses the window's decor view as the search root for the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnBindThirdAccountActivity_ViewBinding(UnBindThirdAccountActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming field 'mToolBar' if no Toolbar with this id is found
    // under source.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnBindThirdAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After target is cleared, another unbind call throws instead of nulling fields on an activity
    // it no longer holds.
    this.target = null;

    target.mToolBar = null;
  }
}
