// Copied from the old-package binding mvp/ui/account/activity/NotificationListActivity_ViewBinding.java:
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
 * Connects the activity's toolbar field to the layout and disconnects it in unbind.
 */
public class NotificationListActivity_ViewBinding implements Unbinder {
  /**
   * Set once here and nulled by the first unbind.
   */
  private NotificationListActivity target;

  /**
   * Uses the decor view as root, which works only after the activity has set its content view.
   */
  @UiThread
  public NotificationListActivity_ViewBinding(NotificationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fails right here if the layout lacks the toolbar id or the view is not a Toolbar.
   */
  @UiThread
  public NotificationListActivity_ViewBinding(NotificationListActivity target, View source) {
    this.target = target;

    // The exception message names 'mToolBar', so a failed lookup points at the field.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind throw instead of silently doing nothing.
    NotificationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds the toolbar, and the binding holds neither.
    target.mToolBar = null;
  }
}
