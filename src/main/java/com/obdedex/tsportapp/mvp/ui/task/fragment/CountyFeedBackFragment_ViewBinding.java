// Written by hand in the form ButterKnife 8.8.1 generates (this build runs no ButterKnife processor):
// binds the @BindView fields and @OnClick methods of CountyFeedBackFragment.
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

public class CountyFeedBackFragment_ViewBinding implements Unbinder {
  private CountyFeedBackFragment target;

  /**
   * These three views are bound for clicks only and have no field on target, so they are held here
   * to remove their listeners in unbind.
   */
  private View llFinishLayoutView;

  private View llNotFinishLayoutView;

  private View llTaskNotifyLayoutView;

  @UiThread
  public CountyFeedBackFragment_ViewBinding(final CountyFeedBackFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView alone is used because nothing is cast: the view only needs a listener.
    view = Utils.findRequiredView(source, R.id.llFinishLayout, "method 'onViewClicked'");
    llFinishLayoutView = view;
    // All three layouts route to the same onViewClicked, which receives the tapped view and so can
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reusing the view local is safe because each view is saved to its own field first.
    view = Utils.findRequiredView(source, R.id.llNotFinishLayout, "method 'onViewClicked'");
    llNotFinishLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Debouncing is shared, so of two quick taps on different layouts, made before the main thread
    // runs again, only the first is delivered.
    view = Utils.findRequiredView(source, R.id.llTaskNotifyLayout, "method 'onViewClicked'");
    llTaskNotifyLayoutView = view;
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
    CountyFeedBackFragment target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No target fields were set, so unbind clears none; removing the listeners drops their
    // references to target.
    llFinishLayoutView.setOnClickListener(null);
    llFinishLayoutView = null;
    llNotFinishLayoutView.setOnClickListener(null);
    llNotFinishLayoutView = null;
    llTaskNotifyLayoutView.setOnClickListener(null);
    llTaskNotifyLayoutView = null;
  }
}
