// Copied from the old-package binding mvp/ui/account/activity/OpinionReportActivity_ViewBinding.java:
// its target is an older copy of this class with the same ids, fields, view types and click methods.
// Only the package and the R import differ. ButterKnife 8.8.1 form, written by hand (this build runs
// no ButterKnife processor).
package com.obdedex.tsportapp.mvp.ui.account.opinion.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

/**
 * Binds OpinionReportActivity's toolbar and right text view. findRequiredViewAsType throws if
 * either id is missing from the layout.
 */
public class OpinionReportActivity_ViewBinding implements Unbinder {
  /**
   * Held between construction and unbind. Unbind reads it to reach the activity's fields and
   * leaves it null.
   */
  private OpinionReportActivity target;

  @UiThread
  public OpinionReportActivity_ViewBinding(OpinionReportActivity target) {
    // Searches the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view, not only the decor view, but both ids must sit under source. The toolbar
   * is looked up before tv_right, so a missing toolbar id is the failure reported first.
   */
  @UiThread
  public OpinionReportActivity_ViewBinding(OpinionReportActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    // Fails with a message naming field 'tvRight' if the view with id tv_right is missing or is
    // not a TextView.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind throw.
    this.target = null;

    // Only the activity's fields are cleared. The views themselves are left as they are, and there
    // are no listeners to remove.
    target.mToolBar = null;
    target.tvRight = null;
  }
}
