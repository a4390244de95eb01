/*
 * Binds the create-task toolbar into CreateNewTaskActivity's mToolBar and clears it again on
 * unbind. The lookup uses the library's toolbar id, and a missing view throws at bind time.
 */
package com.obdedex.tsportapp.mvp.ui.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class CreateNewTaskActivity_ViewBinding implements Unbinder {
  private CreateNewTaskActivity target;

  @UiThread
  public CreateNewTaskActivity_ViewBinding(CreateNewTaskActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateNewTaskActivity_ViewBinding(CreateNewTaskActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateNewTaskActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
  }
}
