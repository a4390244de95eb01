/*
 * Binds the fragment's annotated views from the given layout root, routes dispatch button clicks
 * to the fragment's onClick, and undoes all of it in unbind. Each id is looked up as a required
 * view, so a layout that lacks one fails at bind time with a message naming the field. unbind may
 * run only once, because a second call throws IllegalStateException.
 */
package com.obdedex.tsportapp.mvp.ui.account.notice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

public class NotifyDetailFragment_ViewBinding implements Unbinder {
  private NotifyDetailFragment target;

  private View btnDispatchView;

  @UiThread
  public NotifyDetailFragment_ViewBinding(final NotifyDetailFragment target, View source) {
    this.target = target;

    View view;
    target.rl_dispatch_status = Utils.findRequiredViewAsType(source, R.id.rl_dispatch_status, "field 'rl_dispatch_status'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnDispatch, "field 'btnDispatch' and method 'onClick'");
    target.btnDispatch = Utils.castView(view, R.id.btnDispatch, "field 'btnDispatch'", Button.class);
    btnDispatchView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the pending one is handled,
    // then forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDispatchDone = Utils.findRequiredViewAsType(source, R.id.tvDispatchDone, "field 'tvDispatchDone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_dispatch_status = null;
    target.btnDispatch = null;
    target.tvDispatchDone = null;

    // The listener is cleared through the kept view reference, because the fragment's own field
    // has already been set to null.
    btnDispatchView.setOnClickListener(null);
    btnDispatchView = null;
  }
}
