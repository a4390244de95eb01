// Written by hand in the form ButterKnife 8.8.1 generates (this build runs no ButterKnife processor):
// binds the @BindView fields and @OnClick methods of CommonTaskFeedBackFragment.
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

public class CommonTaskFeedBackFragment_ViewBinding implements Unbinder {
  private CommonTaskFeedBackFragment target;

  @UiThread
  public CommonTaskFeedBackFragment_ViewBinding(CommonTaskFeedBackFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the id is missing from source or the view
    // is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlImgs = Utils.findRequiredViewAsType(source, R.id.rl_imgs, "field 'rlImgs'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonTaskFeedBackFragment target = this.target;
    // A repeat unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be freed when the fragment's view is destroyed while the
    // fragment object lives on.
    target.recyclerView = null;
    target.rlImgs = null;
  }
}
