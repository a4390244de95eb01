/*
 * Binds CommonTaskDetailFragment's process button and refresh layout from the fragment's layout,
 * and routes the button's clicks to onViewclicked. Lookups throw when a required view is missing
 * or has the wrong type. unbind clears both fields and detaches the listener; a second call
 * throws.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.xinhuamm.feigeyuxin.R;

public class CommonTaskDetailFragment_ViewBinding implements Unbinder {
  private CommonTaskDetailFragment target;

  private View tvProcessTaskView;

  @UiThread
  public CommonTaskDetailFragment_ViewBinding(final CommonTaskDetailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvProcessTask, "field 'tvProcessTask' and method 'onViewclicked'");
    target.tvProcessTask = Utils.castView(view, R.id.tvProcessTask, "field 'tvProcessTask'", TextView.class);
    tvProcessTaskView = view;
    // A debounced listener, so quick repeated taps on the process button open the feedback screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonTaskDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProcessTask = null;
    target.refreshLayout = null;

    // Removing the listener drops the captured fragment, so the view no longer keeps the fragment
    // reachable after unbind.
    tvProcessTaskView.setOnClickListener(null);
    tvProcessTaskView = null;
  }
}
