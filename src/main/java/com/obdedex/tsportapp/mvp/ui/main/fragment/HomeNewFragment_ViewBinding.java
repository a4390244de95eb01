// Written by hand in the form ButterKnife 8.8.1 generates (this build runs no ButterKnife processor):
// binds the @BindView fields and @OnClick methods of HomeNewFragment.
package com.obdedex.tsportapp.mvp.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

/**
 * Binds HomeNewFragment's title, background container, scan button and bg view, and sends
 * debounced scan clicks to onViewClick. Unbind clears the fields and the scan listener.
 */
public class HomeNewFragment_ViewBinding implements Unbinder {
  private HomeNewFragment target;

  /**
   * Held separately so unbind can remove the listener after target.ivScan is nulled.
   */
  private View ivScanView;

  @UiThread
  public HomeNewFragment_ViewBinding(final HomeNewFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.fl_bgContain = Utils.findRequiredViewAsType(source, R.id.fl_bgContain, "field 'fl_bgContain'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ivScan, "field 'ivScan' and method 'onViewClick'");
    target.ivScan = Utils.castView(view, R.id.ivScan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    // The debounce flag is shared by every DebouncingOnClickListener, so repeated taps within one
    // frame call onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Kept as a plain View with no type check, so any view type under id bg is accepted.
    target.viewBg = Utils.findRequiredView(source, R.id.bg, "field 'viewBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.fl_bgContain = null;
    target.ivScan = null;
    target.viewBg = null;

    // Removing the listener keeps a late click from calling onViewClick after the fragment's
    // fields are null.
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
