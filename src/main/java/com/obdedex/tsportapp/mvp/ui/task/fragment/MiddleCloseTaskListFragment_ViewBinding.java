// Written by hand in the form ButterKnife 8.8.1 generates (this build runs no ButterKnife processor):
// binds the @BindView fields and @OnClick methods of MiddleCloseTaskListFragment.
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

public class MiddleCloseTaskListFragment_ViewBinding implements Unbinder {
  private MiddleCloseTaskListFragment target;

  /**
   * The three filter layouts take clicks only and have no target field, so these handles are the
   * only way unbind can reach them.
   */
  private View llTaskStateFliterLayoutView;

  private View llTaskTypeFliterLayoutView;

  private View llTaskProgressFliterLayoutView;

  @UiThread
  public MiddleCloseTaskListFragment_ViewBinding(final MiddleCloseTaskListFragment target, View source) {
    this.target = target;

    View view;
    // Found untyped because only setOnClickListener is needed.
    view = Utils.findRequiredView(source, R.id.llTaskStateFliterLayout, "method 'onViewClicked'");
    llTaskStateFliterLayoutView = view;
    // Every filter layout calls the same onViewClicked with the tapped view as its argument, so
    // the fragment tells the three apart from it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view local is overwritten safely, because the previous view is already kept in its
    // field.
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
    // Debouncing is shared by all debounced listeners, so of two quick taps on different filters,
    // made before the main thread runs again, only the first is delivered.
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
    MiddleCloseTaskListFragment target = this.target;
    // unbind can run only once; after it, target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching each listener releases its captured target. No fields were bound, so there is
    // nothing else to clear.
    llTaskStateFliterLayoutView.setOnClickListener(null);
    llTaskStateFliterLayoutView = null;
    llTaskTypeFliterLayoutView.setOnClickListener(null);
    llTaskTypeFliterLayoutView = null;
    llTaskProgressFliterLayoutView.setOnClickListener(null);
    llTaskProgressFliterLayoutView = null;
  }
}
