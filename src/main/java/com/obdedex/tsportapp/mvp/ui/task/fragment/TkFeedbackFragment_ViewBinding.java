/*
 * Links TkFeedbackFragment's layout views to its @BindView fields and sends clicks on the finished
 * tab, the unfinished tab and the notify button to onViewClicked. The constructor looks up each
 * view by id in the source view. It stores the three clickable views so that unbind can later
 * detach their listeners. unbind nulls every field it set and clears those listeners, and a second
 * call fails because target has already been cleared.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdedex.tsportapp.R;

public class TkFeedbackFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private TkFeedbackFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View llFinishLayoutView;

  private View llNotFinishLayoutView;

  private View tvTaskNotifyView;

  @UiThread
  public TkFeedbackFragment_ViewBinding(final TkFeedbackFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup fails with an exception naming the field and method when the
    // layout lacks this id. The view is then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.llFinishLayout, "field 'llFinishLayout' and method 'onViewClicked'");
    target.llFinishLayout = Utils.castView(view, R.id.llFinishLayout, "field 'llFinishLayout'", LinearLayout.class);
    llFinishLayoutView = view;
    // The debouncing listener drops rapid repeat clicks before passing the view to onViewClicked,
    // which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are plain required lookups with casting, for views that have no click handler.
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    target.tvTaskCount = Utils.findRequiredViewAsType(source, R.id.tvTaskCount, "field 'tvTaskCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llNotFinishLayout, "field 'llNotFinishLayout' and method 'onViewClicked'");
    target.llNotFinishLayout = Utils.castView(view, R.id.llNotFinishLayout, "field 'llNotFinishLayout'", LinearLayout.class);
    llNotFinishLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNotFinish = Utils.findRequiredViewAsType(source, R.id.tvNotFinish, "field 'tvNotFinish'", TextView.class);
    target.tvNotTaskCount = Utils.findRequiredViewAsType(source, R.id.tvNotTaskCount, "field 'tvNotTaskCount'", TextView.class);
    target.llTipLayout = Utils.findRequiredViewAsType(source, R.id.llTipLayout, "field 'llTipLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvTaskNotify, "field 'tvTaskNotify' and method 'onViewClicked'");
    target.tvTaskNotify = Utils.castView(view, R.id.tvTaskNotify, "field 'tvTaskNotify'", TextView.class);
    tvTaskNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTaskNotifyLayout = Utils.findRequiredViewAsType(source, R.id.llTaskNotifyLayout, "field 'llTaskNotifyLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TkFeedbackFragment target = this.target;
    // Fails if the bindings were already cleared, so unbinding twice is reported instead of
    // silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the fragment no longer holds on to views from a
    // destroyed layout.
    target.llFinishLayout = null;
    target.tvFinish = null;
    target.tvTaskCount = null;
    target.llNotFinishLayout = null;
    target.tvNotFinish = null;
    target.tvNotTaskCount = null;
    target.llTipLayout = null;
    target.tvTaskNotify = null;
    target.llTaskNotifyLayout = null;
    target.refreshLayout = null;

    // Removes the click listeners, which hold the fragment, then drops the stored views.
    llFinishLayoutView.setOnClickListener(null);
    llFinishLayoutView = null;
    llNotFinishLayoutView.setOnClickListener(null);
    llNotFinishLayoutView = null;
    tvTaskNotifyView.setOnClickListener(null);
    tvTaskNotifyView = null;
  }
}
