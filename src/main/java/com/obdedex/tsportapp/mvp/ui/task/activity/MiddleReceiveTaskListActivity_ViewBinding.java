// Written by hand in the form ButterKnife 8.8.1 generates (this build runs no ButterKnife processor):
// binds the @BindView fields and @OnClick methods of MiddleReceiveTaskListActivity.
package com.obdedex.tsportapp.mvp.ui.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

public class MiddleReceiveTaskListActivity_ViewBinding implements Unbinder {
  private MiddleReceiveTaskListActivity target;

  /**
   * Handle on the iv_right view, needed to detach its listener in unbind.
   */
  private View ivRightView;

  @UiThread
  public MiddleReceiveTaskListActivity_ViewBinding(MiddleReceiveTaskListActivity target) {
    // Must run after the content view is set; before that the decor view lacks these ids, and the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiddleReceiveTaskListActivity_ViewBinding(final MiddleReceiveTaskListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup searches the whole source tree and throws IllegalStateException naming the field
    // if the id is missing or the view is of another type.
    target.ivLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // Fetched untyped because this one view backs both the ivRight field and the onViewClicked
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // Debounced: once a click is delivered, further clicks on debounced views are ignored until
    // the main thread has run once more.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The container is typed as FrameLayout, so a layout that declares another view type for this
    // id fails the cast here.
    target.fragmentCountyReceiveTask = Utils.findRequiredViewAsType(source, R.id.fragment_county_receive_task, "field 'fragmentCountyReceiveTask'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiddleReceiveTaskListActivity target = this.target;
    // A repeat unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftBack = null;
    target.tvBack = null;
    target.tvRight = null;
    target.tvToolbarTitle = null;
    target.ivRight = null;
    target.toolbar = null;
    // Nulling every bound field lets the views be collected even while the activity object is
    // still referenced.
    target.fragmentCountyReceiveTask = null;

    // Removing the listener drops the anonymous class's hold on target.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
