// Copied from the old-package binding mvp/ui/account/fragment/message/MessageScoreChangeFragment_ViewBinding.java:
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
 * Binds the score-change views and routes both detail buttons to onViewClicked, which tells them
 * apart by view id.
 */
public class MessageScoreChangeFragment_ViewBinding implements Unbinder {
  private MessageScoreChangeFragment target;

  /**
   * Raw references to the two clickable views, held only so unbind can remove their listeners.
   */
  private View viewLookTaskDetail;

  private View viewLookScoreDetail;

  /**
   * No decor-view constructor: source must be the fragment's inflated root, and every id below
   * must be inside it or the constructor throws.
   */
  @UiThread
  public MessageScoreChangeFragment_ViewBinding(final MessageScoreChangeFragment target, View source) {
    this.target = target;

    View view;
    // The three text fields are plain required lookups; a missing id or a view that is not a
    // TextView throws, naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // The raw view is kept so unbind can detach its listener. The error text names both the field
    // and the click method that need this id.
    view = Utils.findRequiredView(source, R.id.tvLookTaskDetail, "field 'tvLookTaskDetail' and method 'onViewClicked'");
    target.tvLookTaskDetail = Utils.castView(view, R.id.tvLookTaskDetail, "field 'tvLookTaskDetail'", TextView.class);
    viewLookTaskDetail = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread.
    // Rapid taps therefore trigger one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The tapped view is handed on: onViewClicked sees tvLookTaskDetail from this listener and
        // tvLookScoreDetail from the second one.
        target.onViewClicked(clickedView);
      }
    });
    // Same steps for the second button: find, cast into the field, keep the raw view, attach a
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.tvLookScoreDetail, "field 'tvLookScoreDetail' and method 'onViewClicked'");
    target.tvLookScoreDetail = Utils.castView(view, R.id.tvLookScoreDetail, "field 'tvLookScoreDetail'", TextView.class);
    viewLookScoreDetail = view;
    // ButterKnife's debounce flag is static and shared by all its listeners, so a tap on one
    // button also blocks an immediate tap on the other.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageScoreChangeFragment target = this.target;
    // A second unbind throws. Nulling target first makes this check hold.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the fragment keeps no references to these views after unbind.
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvLookTaskDetail = null;
    target.tvLookScoreDetail = null;

    // Removing the listeners breaks the view-to-fragment reference held by the anonymous classes.
    viewLookTaskDetail.setOnClickListener(null);
    viewLookTaskDetail = null;
    viewLookScoreDetail.setOnClickListener(null);
    viewLookScoreDetail = null;
  }
}
