/*
 * Connects UnBindThirdAccountFragment to its layout. The constructor fills the fragment's three
 * view fields and sends taps on the unbind text to onViewClicked through a debounced listener.
 * unbind undoes both.
 */
package com.obdedex.tsportapp.mvp.ui.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.xinhuamm.feigeyuxin.R;

public class UnBindThirdAccountFragment_ViewBinding implements Unbinder {
  private UnBindThirdAccountFragment target;

  private View viewTvUnBindThirdAccount;

  @UiThread
  public UnBindThirdAccountFragment_ViewBinding(final UnBindThirdAccountFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the requested class,
    // so no field is left null.
    target.ivThirdAccountIcon = Utils.findRequiredViewAsType(source, R.id.ivThirdAccountIcon, "field 'ivThirdAccountIcon'", ImageView.class);
    target.ivThirdAccountTip = Utils.findRequiredViewAsType(source, R.id.ivThirdAccountTip, "field 'ivThirdAccountTip'", TextView.class);
    // The view is fetched once as a plain View so the same instance can be cast for the field and
    // kept for removing the listener later.
    view = Utils.findRequiredView(source, R.id.tvUnBindThirdAccount, "field 'tvUnBindThirdAccount' and method 'onViewClicked'");
    target.tvUnBindThirdAccount = Utils.castView(view, R.id.tvUnBindThirdAccount, "field 'tvUnBindThirdAccount'", TextView.class);
    viewTvUnBindThirdAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local lets the field be cleared first while the fragment's fields are
    // still nulled through the local.
    UnBindThirdAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThirdAccountIcon = null;
    target.ivThirdAccountTip = null;
    target.tvUnBindThirdAccount = null;

    viewTvUnBindThirdAccount.setOnClickListener(null);
    viewTvUnBindThirdAccount = null;
  }
}
