// Copied from the old-package binding mvp/ui/account/fragment/ScoreRecordListFragment_ViewBinding.java:
// its target is an older copy of this class with the same ids, fields, view types and click methods.
// Only the package and the R import differ. ButterKnife 8.8.1 form, written by hand (this build runs
// no ButterKnife processor).
package com.obdedex.tsportapp.mvp.ui.setting.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.obdedex.tsportapp.R;

/**
 * Binds the two fields of ScoreRecordListFragment and clears them on unbind.
 */
public class ScoreRecordListFragment_ViewBinding implements Unbinder {
  private ScoreRecordListFragment target;

  @UiThread
  public ScoreRecordListFragment_ViewBinding(ScoreRecordListFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw.
    target.tv_total_score = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tv_total_score'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreRecordListFragment target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_total_score = null;
    target.refreshLayout = null;
  }
}
