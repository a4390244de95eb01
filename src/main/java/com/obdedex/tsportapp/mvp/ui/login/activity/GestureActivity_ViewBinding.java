// Written by hand in the form ButterKnife 8.8.1 generates (this build runs no ButterKnife processor):
// binds the @BindView fields and @OnClick methods of GestureActivity.
package com.obdedex.tsportapp.mvp.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

/**
 * Binds GestureActivity's toolbar, its title text and its tv_back text view. No click handlers are
 * set, so unbind only clears fields.
 */
public class GestureActivity_ViewBinding implements Unbinder {
  private GestureActivity target;

  @UiThread
  public GestureActivity_ViewBinding(GestureActivity target) {
    // Searches the decor view, so setContentView must already have run or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GestureActivity_ViewBinding(GestureActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    // The field is tvTitle but the id is tv_toolbar_title. If that id is missing, the error
    // message names 'tvTitle'.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GestureActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.tvTitle = null;
    target.tv_back = null;
  }
}
