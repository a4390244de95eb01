// Written by hand in the form ButterKnife 8.8.1 generates (this build runs no ButterKnife processor):
// binds the @BindView fields and @OnClick methods of HomeFragment.
package com.obdedex.tsportapp.mvp.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

/**
 * Binds HomeFragment's toolbar and its ivRight image from the given root view. No listeners are
 * set, so unbind just nulls both fields.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * There is no decor-view constructor for this fragment, so source must already contain toolbar
   * and ivRight.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    // Throws naming 'ivRight' if that id is missing or its view is not an ImageView.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.ivRight = null;
  }
}
