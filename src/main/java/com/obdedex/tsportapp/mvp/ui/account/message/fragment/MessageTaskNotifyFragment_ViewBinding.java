// Copied from the old-package binding mvp/ui/account/fragment/message/MessageTaskNotifyFragment_ViewBinding.java:
// its target is an older copy of this class with the same ids, fields, view types and click methods.
// Only the package and the R import differ. ButterKnife 8.8.1 form, written by hand (this build runs
// no ButterKnife processor).
package com.obdedex.tsportapp.mvp.ui.account.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

/**
 * Only tvLookTaskDetail gets a click listener. tvOpenTaskLink is bound as a field only, so unbind
 * has a single listener to detach.
 */
public class MessageTaskNotifyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind.
   */
  private MessageTaskNotifyFragment target;

  /**
   * Raw view of tvLookTaskDetail, needed by unbind.
   */
  private View viewLookTaskDetail;

  /**
   * source must be the fragment's inflated root; all six ids are looked up under it, and any
   * missing one throws in this constructor.
   */
  @UiThread
  public MessageTaskNotifyFragment_ViewBinding(final MessageTaskNotifyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field's name in its message when the id is absent or the view is
    // not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tvTaskTitle, "field 'tvTaskTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // One findRequiredView serves both the field cast below and the listener, so both use the same
    // view.
    view = Utils.findRequiredView(source, R.id.tvLookTaskDetail, "field 'tvLookTaskDetail' and method 'onViewClicked'");
    target.tvLookTaskDetail = Utils.castView(view, R.id.tvLookTaskDetail, "field 'tvLookTaskDetail'", TextView.class);
    viewLookTaskDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Debounced through ButterKnife's shared static flag: a second tap on this or any other
        // debounced view is dropped until the reset posted to the main thread runs.
        target.onViewClicked(clickedView);
      }
    });
    // A plain required lookup with no listener attached.
    target.tvOpenTaskLink = Utils.findRequiredViewAsType(source, R.id.tvOpenTaskLink, "field 'tvOpenTaskLink'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageTaskNotifyFragment target = this.target;
    // A repeated unbind throws rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field, tvOpenTaskLink included, is nulled, even the ones without listeners.
    target.tvTitle = null;
    target.tvTime = null;
    target.tvTaskTitle = null;
    target.tvContent = null;
    target.tvLookTaskDetail = null;
    target.tvOpenTaskLink = null;

    // Detaching the listener drops the anonymous class's reference to the fragment.
    viewLookTaskDetail.setOnClickListener(null);
    viewLookTaskDetail = null;
  }
}
