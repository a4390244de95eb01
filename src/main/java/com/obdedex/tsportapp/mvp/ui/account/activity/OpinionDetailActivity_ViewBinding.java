/*
 * Binds OpinionDetailActivity's toolbar field from its decor view and clears it on unbind. The
 * required lookup throws if the toolbar view is missing or not a Toolbar. Unbind nulls its own
 * target first, so a second call throws instead of touching the activity.
 */
package com.obdedex.tsportapp.mvp.ui.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class OpinionDetailActivity_ViewBinding implements Unbinder {
  private OpinionDetailActivity target;

  @UiThread
  public OpinionDetailActivity_ViewBinding(OpinionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionDetailActivity_ViewBinding(OpinionDetailActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
  }
}
