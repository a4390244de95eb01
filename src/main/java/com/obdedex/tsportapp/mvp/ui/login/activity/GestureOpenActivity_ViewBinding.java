// Copied from the old-package binding mvp/ui/account/activity/GestureOpenActivity_ViewBinding.java:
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
 * Binds mToolBar of GestureOpenActivity to the toolbar view; unbind may be called only once.
 */
public class GestureOpenActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by the first unbind. Unbind reads it through a local
   * copy, so the field can still be cleared after this reference is null.
   */
  private GestureOpenActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set or the
   * lookup fails.
   */
  @UiThread
  public GestureOpenActivity_ViewBinding(GestureOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The search root may be any view that contains the toolbar id; the one-argument form passes the
   * decor view.
   */
  @UiThread
  public GestureOpenActivity_ViewBinding(GestureOpenActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming 'mToolBar' if the id is absent or the view is not a
    // Toolbar, so the binding is never built.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  /**
   * A second call throws, because target is cleared before the field.
   */
  @Override
  @CallSuper
  public void unbind() {
    GestureOpenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
  }
}
