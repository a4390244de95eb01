// Copied from the old-package binding mvp/ui/account/activity/OpinionDetailActivity_ViewBinding.java:
// its target is an older copy of this class with the same ids, fields, view types and click methods.
// Only the package and the R import differ. ButterKnife 8.8.1 form, written by hand (this build runs
// no ButterKnife processor).
package com.obdedex.tsportapp.mvp.ui.account.opinion.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

/**
 * Binds OpinionDetailActivity's mToolBar to the view with id toolbar and clears it again on
 * unbind. The binding only writes fields on the activity and keeps no views of its own.
 */
public class OpinionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and its null state is what makes a second
   * unbind throw.
   */
  private OpinionDetailActivity target;

  @UiThread
  public OpinionDetailActivity_ViewBinding(OpinionDetailActivity target) {
    // Uses the decor view as the root, so it needs the content view in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionDetailActivity_ViewBinding(OpinionDetailActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming field 'mToolBar' if no view under source has id toolbar,
    // or if that view is not a Toolbar.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws. The field is nulled so the activity drops its toolbar reference.
    OpinionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
  }
}
