// Written by hand in the form ButterKnife 8.8.1 generates (this build runs no ButterKnife processor):
// binds the @BindView fields and @OnClick methods of MiddleSendTaskListActivity.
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

import com.obdedex.tsportapp.R;

public class MiddleSendTaskListActivity_ViewBinding implements Unbinder {
  private MiddleSendTaskListActivity target;

  /**
   * Separate handle on the iv_right view, needed to clear its listener after target.ivRight has
   * been nulled.
   */
  private View ivRightView;

  @UiThread
  public MiddleSendTaskListActivity_ViewBinding(MiddleSendTaskListActivity target) {
    // Uses the decor view as the root, so views anywhere in the window, toolbar included, are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiddleSendTaskListActivity_ViewBinding(final MiddleSendTaskListActivity target, View source) {
    this.target = target;

    View view;
    // Fails fast: a missing id or a wrong view type throws IllegalStateException with the field
    // named in the message.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.ivLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // One lookup serves both the ivRight field and the click handler, so the view is found once
    // and cast separately.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // onViewClicked receives the clicked view. Taps that land before the main thread runs again
    // after a delivered click are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvToolbarTitle and toolbar are plain field bindings with no click handler.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiddleSendTaskListActivity target = this.target;
    // unbind may run only once; the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.ivLeftBack = null;
    target.tvRight = null;
    target.ivRight = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;

    // Removes the listener so the view stops referencing the activity through it.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
