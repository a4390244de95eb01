/*
 * Binds the fragment's three dispatch-area views from the inflated layout and routes clicks on the
 * dispatch button to the fragment's onClick through a debouncing listener. unbind reverses this by
 * nulling the fields and removing the listener, and a second unbind throws because target is
 * already null.
 */
package com.obdedex.tsportapp.mvp.ui.account.opinion.fragment;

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

public class OpinionDetailFragment_ViewBinding implements Unbinder {
  private OpinionDetailFragment target;

  private View btnDispatchView;

  @UiThread
  public OpinionDetailFragment_ViewBinding(final OpinionDetailFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, so a layout without these
    // views fails at bind time.
    target.rl_dispatch_status = Utils.findRequiredViewAsType(source, R.id.rl_dispatch_status, "field 'rl_dispatch_status'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnDispatch, "field 'btnDispatch' and method 'onClick'");
    target.btnDispatch = Utils.castView(view, R.id.btnDispatch, "field 'btnDispatch'", Button.class);
    // The button is kept so that unbind can detach its listener after the fragment's fields are
    // cleared.
    btnDispatchView = view;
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
    OpinionDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.rl_dispatch_status = null;
    target.btnDispatch = null;
    target.tvDispatchDone = null;

    btnDispatchView.setOnClickListener(null);
    btnDispatchView = null;
  }
}
