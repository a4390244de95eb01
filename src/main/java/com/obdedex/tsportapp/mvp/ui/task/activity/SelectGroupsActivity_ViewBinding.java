// Written by hand in the form ButterKnife 8.8.1 generates (this build runs no ButterKnife processor):
// binds the @BindView fields and @OnClick methods of SelectGroupsActivity.
package com.obdedex.tsportapp.mvp.ui.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

public class SelectGroupsActivity_ViewBinding implements Unbinder {
  private SelectGroupsActivity target;

  @UiThread
  public SelectGroupsActivity_ViewBinding(SelectGroupsActivity target) {
    // Searches the decor view, so the activity must set its layout before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGroupsActivity_ViewBinding(SelectGroupsActivity target, View source) {
    this.target = target;

    // Both lookups throw IllegalStateException naming the field if the id is missing or the view's
    // type does not match.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    // tv_right is bound only as a field; no click handler is attached here.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGroupsActivity target = this.target;
    // Throws on a repeat call, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    // No listeners were set, so clearing the two fields is all the cleanup needed.
    target.tvRight = null;
  }
}
