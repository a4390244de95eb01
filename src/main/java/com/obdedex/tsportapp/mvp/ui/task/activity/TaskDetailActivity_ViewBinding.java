/*
 * Binds TaskDetailActivity's toolbar and right icon and forwards icon clicks to its onViewClicked
 * through a debouncing listener. The toolbar id comes from the library's resources and the icon id
 * from the app's, and either missing view throws while binding. unbind reverses this once, nulling
 * the fields and removing the listener.
 */
package com.obdedex.tsportapp.mvp.ui.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  private TaskDetailActivity target;

  /**
   * Held so unbind can detach the listener it attached.
   */
  private View viewIvRight;

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    // A single lookup serves both the field and the click handler; the description string names
    // both, for the error raised if the view is absent.
    view = Utils.findRequiredView(source, net.xinhuamm.feigeyuxin.R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, net.xinhuamm.feigeyuxin.R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    // Rapid repeat taps are collapsed, so the popup is not requested several times at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.ivRight = null;

    // Detaching the listener releases the anonymous listener's hold on the activity.
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
  }
}
