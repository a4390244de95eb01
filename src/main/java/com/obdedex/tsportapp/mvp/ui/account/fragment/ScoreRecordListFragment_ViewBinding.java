/*
 * Connects ScoreRecordListFragment's two bound fields to views in the inflated layout and clears
 * them again. The constructor looks up each id in source and casts it, and it fails if a view is
 * missing or of the wrong type. unbind may run only once: it nulls target and throws on a second
 * call.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.xinhuamm.feigeyuxin.R;

public class ScoreRecordListFragment_ViewBinding implements Unbinder {
  private ScoreRecordListFragment target;

  @UiThread
  public ScoreRecordListFragment_ViewBinding(ScoreRecordListFragment target, View source) {
    this.target = target;

    target.tv_total_score = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tv_total_score'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreRecordListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.tv_total_score = null;
    target.refreshLayout = null;
  }
}
