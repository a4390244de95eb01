// Copied from the old-package binding mvp/ui/account/activity/NotificationAddActivity_ViewBinding.java:
// its target is an older copy of this class with the same ids, fields, view types and click methods.
// Only the package and the R import differ. ButterKnife 8.8.1 form, written by hand (this build runs
// no ButterKnife processor).
package com.obdedex.tsportapp.mvp.ui.account.notice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

/**
 * Fills and clears the activity's toolbar field: construction binds it, unbind undoes that.
 */
public class NotificationAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private NotificationAddActivity target;

  /**
   * Binds against the decor view, so the activity's content view must be set before this runs.
   */
  @UiThread
  public NotificationAddActivity_ViewBinding(NotificationAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The toolbar is required, so a missing view or a non-Toolbar type fails here rather than later.
   */
  @UiThread
  public NotificationAddActivity_ViewBinding(NotificationAddActivity target, View source) {
    this.target = target;

    // The description 'mToolBar' appears in the exception message if the lookup fails.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is cleared before the field, so a repeated unbind throws at once.
    NotificationAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's reference to the toolbar; the view itself is not changed.
    target.mToolBar = null;
  }
}
