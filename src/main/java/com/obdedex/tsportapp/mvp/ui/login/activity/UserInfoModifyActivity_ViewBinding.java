// Copied from the old-package binding mvp/ui/account/activity/UserInfoModifyActivity_ViewBinding.java:
// its target is an older copy of this class with the same ids, fields, view types and click methods.
// Only the package and the R import differ. ButterKnife 8.8.1 form, written by hand (this build runs
// no ButterKnife processor).
package com.obdedex.tsportapp.mvp.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

/**
 * 修改手机号或邮箱
 */
public class UserInfoModifyActivity_ViewBinding implements Unbinder {
  /**
   * Binds only mToolBar. tv_right is assigned in initView, not here.
   */
  private UserInfoModifyActivity target;

  @UiThread
  public UserInfoModifyActivity_ViewBinding(UserInfoModifyActivity target) {
    // Uses the decor view as the root, which holds the layout only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The root may be any view that contains the toolbar id.
   */
  @UiThread
  public UserInfoModifyActivity_ViewBinding(UserInfoModifyActivity target, View source) {
    this.target = target;

    // This is the only view bound here. A missing toolbar id, or a view that is not a Toolbar,
    // throws IllegalStateException naming 'mToolBar'.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity can still be reached after this.target is nulled below.
    UserInfoModifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so a repeat unbind throws.
    this.target = null;

    target.mToolBar = null;
  }
}
