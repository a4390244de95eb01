// Written by hand in the form ButterKnife 8.8.1 generates (this build runs no ButterKnife processor):
// binds the @BindView fields and @OnClick methods of TkListFragment_primary.
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

/**
 * Routes clicks from the three filter layouts and the back icon to the fragment's single
 * onViewClicked, which receives the clicked view and must branch on it. No fragment field is
 * assigned, so each view is kept here only to be detached later.
 */
public class TkListFragment_primary_ViewBinding implements Unbinder {
  private TkListFragment_primary target;

  private View llTaskStateFliterLayoutView;

  private View llTaskTypeFliterLayoutView;

  private View llTaskProgressFliterLayoutView;

  private View ivLeftBackView;

  /**
   * Must run on the main thread with the fragment's inflated root. Binding stops at the first
   * missing id with an IllegalStateException, and the views bound before it keep their listeners.
   */
  @UiThread
  public TkListFragment_primary_ViewBinding(final TkListFragment_primary target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llTaskStateFliterLayout, "method 'onViewClicked'");
    llTaskStateFliterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTaskTypeFliterLayout, "method 'onViewClicked'");
    llTaskTypeFliterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTaskProgressFliterLayout, "method 'onViewClicked'");
    llTaskProgressFliterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon shares onViewClicked with the filters. The debouncing flag is shared by all
    // such listeners, so a tap here right after a filter tap can be dropped.
    view = Utils.findRequiredView(source, R.id.iv_left_back, "method 'onViewClicked'");
    ivLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind fail fast with IllegalStateException instead
    // of touching the views twice.
    TkListFragment_primary target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llTaskStateFliterLayoutView.setOnClickListener(null);
    llTaskStateFliterLayoutView = null;
    llTaskTypeFliterLayoutView.setOnClickListener(null);
    llTaskTypeFliterLayoutView = null;
    llTaskProgressFliterLayoutView.setOnClickListener(null);
    llTaskProgressFliterLayoutView = null;
    ivLeftBackView.setOnClickListener(null);
    ivLeftBackView = null;
  }
}
