/*
 * Binds CommonTaskDetailActivity's mToolBar to the toolbar view; the one-argument constructor
 * searches the window's decor view. unbind clears the field and nulls target, so a second unbind
 * throws IllegalStateException.
 */
package com.obdedex.tsportapp.mvp.ui.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class CommonTaskDetailActivity_ViewBinding implements Unbinder {
  private CommonTaskDetailActivity target;

  @UiThread
  public CommonTaskDetailActivity_ViewBinding(CommonTaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonTaskDetailActivity_ViewBinding(CommonTaskDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or is not a Toolbar, and the quoted
    // field name appears in that error.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonTaskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
  }
}
