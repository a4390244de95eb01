// Copied from the old-package binding mvp/ui/account/activity/ScoreRecordListActivity_ViewBinding.java:
// its target is an older copy of this class with the same ids, fields, view types and click methods.
// Only the package and the R import differ. ButterKnife 8.8.1 form, written by hand (this build runs
// no ButterKnife processor).
package com.obdedex.tsportapp.mvp.ui.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

/**
 * Binds only mToolBar. Construction throws if the layout has no toolbar id.
 */
public class ScoreRecordListActivity_ViewBinding implements Unbinder {
  private ScoreRecordListActivity target;

  @UiThread
  public ScoreRecordListActivity_ViewBinding(ScoreRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreRecordListActivity_ViewBinding(ScoreRecordListActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field makes a second unbind throw instead of repeating.
    this.target = null;

    target.mToolBar = null;
  }
}
