// Written by hand in the form ButterKnife 8.8.1 generates (this build runs no ButterKnife processor):
// binds the @BindView fields and @OnClick methods of TkListFragment_middle.
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.obdedex.tsportapp.R;

/**
 * Fills five view fields of the fragment and routes clicks on ivAddTask and iv_left_back to
 * onViewClicked. ivRight, tvToolbarTitle and refreshLayout are bound as fields only, with no click
 * handling here.
 */
public class TkListFragment_middle_ViewBinding implements Unbinder {
  private TkListFragment_middle target;

  /**
   * Click views are kept apart from the target's fields so that unbind can still detach the
   * listeners after it has nulled those fields.
   */
  private View ivAddTaskView;

  private View ivLeftBackView;

  @UiThread
  public TkListFragment_middle_ViewBinding(final TkListFragment_middle target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivAddTask, "field 'ivAddTask' and method 'onViewClicked'");
    // castView reuses the view already found and throws IllegalStateException if it is not an
    // ImageView, so one lookup serves both the field and the click binding.
    target.ivAddTask = Utils.castView(view, R.id.ivAddTask, "field 'ivAddTask'", ImageView.class);
    ivAddTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_back, "field 'ivLeftBack' and method 'onViewClicked'");
    target.ivLeftBack = Utils.castView(view, R.id.iv_left_back, "field 'ivLeftBack'", ImageView.class);
    ivLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast together. It throws if the id is missing
    // or the view has another type.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TkListFragment_middle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment holds no views after its view hierarchy goes away. Any
    // use of them after unbind sees null.
    target.ivAddTask = null;
    target.ivLeftBack = null;
    target.ivRight = null;
    target.tvToolbarTitle = null;
    target.refreshLayout = null;

    ivAddTaskView.setOnClickListener(null);
    ivAddTaskView = null;
    ivLeftBackView.setOnClickListener(null);
    ivLeftBackView = null;
  }
}
