/*
 * Wires the views of AppendTaskFragment's layout into the fragment's fields and sends taps on
 * three of them to its onViewClicked; unbind undoes all of it. The constructor looks up each id
 * under source with ButterKnife's Utils helpers, which throw when a required view is missing or
 * has the wrong type. The clickable views are also kept in this object's own fields, so unbind can
 * still reach them after it has nulled the fragment's references. Build with the constructor, then
 * call unbind exactly once when the fragment's view is torn down.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.xinhuamm.feigeyuxin.R;

public class AppendTaskFragment_ViewBinding implements Unbinder {
  private AppendTaskFragment target;

  /**
   * Each clickable view is held here only so unbind can detach its listener, because that listener
   * captures target.
   */
  private View taskObjLayoutView;
  private View endTimeLayoutView;
  private View sendTaskView;

  @UiThread
  public AppendTaskFragment_ViewBinding(final AppendTaskFragment target, View source) {
    this.target = target;

    // Reused for each of the three clickable views: a plain lookup first, then a cast into the
    // typed fragment field.
    View view;
    target.etTaskInfo = Utils.findRequiredViewAsType(source, R.id.etTaskInfo, "field 'etTaskInfo'", EditText.class);
    target.ivTaskObjRight = Utils.findRequiredViewAsType(source, R.id.ivTaskObjRight, "field 'ivTaskObjRight'", ImageView.class);
    target.tvTaskObj = Utils.findRequiredViewAsType(source, R.id.tvTaskObj, "field 'tvTaskObj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlTaskObjLayout, "field 'rlTaskObjLayout' and method 'onViewClicked'");
    target.rlTaskObjLayout = Utils.castView(view, R.id.rlTaskObjLayout, "field 'rlTaskObjLayout'", RelativeLayout.class);
    taskObjLayoutView = view;
    // The debouncing listener merges taps that come in quick succession, so a double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onViewClicked, so the fragment must tell the views
        // apart by the passed view's id.
        target.onViewClicked(p0);
      }
    });
    target.ivEndTimeRight = Utils.findRequiredViewAsType(source, R.id.ivEndTimeRight, "field 'ivEndTimeRight'", ImageView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlEndTimeLayout, "field 'rlEndTimeLayout' and method 'onViewClicked'");
    target.rlEndTimeLayout = Utils.castView(view, R.id.rlEndTimeLayout, "field 'rlEndTimeLayout'", RelativeLayout.class);
    endTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTaskTotalTip = Utils.findRequiredViewAsType(source, R.id.tvTaskTotalTip, "field 'tvTaskTotalTip'", TextView.class);
    target.etTaskTotal = Utils.findRequiredViewAsType(source, R.id.etTaskTotal, "field 'etTaskTotal'", EditText.class);
    target.rlTaskTotalLayout = Utils.findRequiredViewAsType(source, R.id.rlTaskTotalLayout, "field 'rlTaskTotalLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlImgs = Utils.findRequiredViewAsType(source, R.id.rlImgs, "field 'rlImgs'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tvSendTask, "field 'tvSendTask' and method 'onViewClicked'");
    target.tvSendTask = Utils.castView(view, R.id.tvSendTask, "field 'tvSendTask'", TextView.class);
    sendTaskView = view;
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
    AppendTaskFragment target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind fails instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTaskInfo = null;
    target.ivTaskObjRight = null;
    target.tvTaskObj = null;
    target.rlTaskObjLayout = null;
    target.ivEndTimeRight = null;
    target.tvEndTime = null;
    target.rlEndTimeLayout = null;
    target.tvTaskTotalTip = null;
    target.etTaskTotal = null;
    target.rlTaskTotalLayout = null;
    target.recyclerView = null;
    target.rlImgs = null;
    target.scrollView = null;
    target.tvSendTask = null;

    // Removing the listeners drops their captured target, so a view that outlives this binding no
    // longer keeps the fragment reachable.
    taskObjLayoutView.setOnClickListener(null);
    taskObjLayoutView = null;
    endTimeLayoutView.setOnClickListener(null);
    endTimeLayoutView = null;
    sendTaskView.setOnClickListener(null);
    sendTaskView = null;
  }
}
