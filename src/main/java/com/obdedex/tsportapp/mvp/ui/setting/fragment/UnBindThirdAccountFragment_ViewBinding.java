/*
 * Binds an UnBindThirdAccountFragment's views to a given root view and later releases them. The
 * constructor looks up the three required views by id, failing if one is missing or of the wrong
 * type, and routes clicks on the unbind view to onViewClicked through a debouncing listener.
 * unbind clears those fields and the click listener and may be called only once.
 */
package com.obdedex.tsportapp.mvp.ui.setting.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

public class UnBindThirdAccountFragment_ViewBinding implements Unbinder {
  private UnBindThirdAccountFragment target;

  private View tvUnBindThirdAccountView;

  @UiThread
  public UnBindThirdAccountFragment_ViewBinding(final UnBindThirdAccountFragment target,
      View source) {
    this.target = target;

    View view;
    target.ivThirdAccountIcon = Utils.findRequiredViewAsType(source, R.id.ivThirdAccountIcon, "field 'ivThirdAccountIcon'", ImageView.class);
    target.ivThirdAccountTip = Utils.findRequiredViewAsType(source, R.id.ivThirdAccountTip, "field 'ivThirdAccountTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvUnBindThirdAccount, "field 'tvUnBindThirdAccount' and method 'onViewClicked'");
    target.tvUnBindThirdAccount = Utils.castView(view, R.id.tvUnBindThirdAccount, "field 'tvUnBindThirdAccount'", TextView.class);
    tvUnBindThirdAccountView = view;
    // Debounced, so taps in quick succession reach onViewClicked only once.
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
    UnBindThirdAccountFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThirdAccountIcon = null;
    target.ivThirdAccountTip = null;
    target.tvUnBindThirdAccount = null;

    // Removing the listener drops its reference to the fragment along with the stored view.
    tvUnBindThirdAccountView.setOnClickListener(null);
    tvUnBindThirdAccountView = null;
  }
}
