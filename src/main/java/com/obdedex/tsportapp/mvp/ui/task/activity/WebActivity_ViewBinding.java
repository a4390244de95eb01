/*
 * Binds WebActivity's toolbar, share icon and title text view, and forwards taps on the icon to
 * its onViewClicked. Every view is required, so a layout lacking any of these ids fails at bind
 * time. unbind clears the three fields and the icon's listener, and may run once only.
 */
package com.obdedex.tsportapp.mvp.ui.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * Retained only so unbind can remove the click listener.
   */
  private View viewIvRight;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // The decor view makes the whole window the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    // The view is fetched once and used for both the ivRight field and the click listener.
    view = Utils.findRequiredView(source, net.xinhuamm.feigeyuxin.R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, net.xinhuamm.feigeyuxin.R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    // The debouncing listener stops a burst of taps from opening several share dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fills tv_toolbar_title from the app's resources, while the toolbar itself uses the library's
    // id.
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, net.xinhuamm.feigeyuxin.R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // Throws on a repeated unbind, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.ivRight = null;
    target.tv_toolbar_title = null;

    // Without this the icon's listener would keep a reference to the activity after unbinding.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
