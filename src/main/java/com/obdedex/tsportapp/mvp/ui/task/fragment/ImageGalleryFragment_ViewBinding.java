// Written by hand in the form ButterKnife 8.8.1 generates (this build runs no ButterKnife processor):
// binds the @BindView fields and @OnClick methods of ImageGalleryFragment.
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.mvp.ui.widget.PhotoViewPager;
import xiao.free.horizontalrefreshlayout.HorizontalRefreshLayout;

import com.obdedex.tsportapp.R;

public class ImageGalleryFragment_ViewBinding implements Unbinder {
  private ImageGalleryFragment target;

  /**
   * Binds five views from the fragment's root and sets no listeners, so unbind only has to null
   * fields.
   */
  @UiThread
  public ImageGalleryFragment_ViewBinding(ImageGalleryFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // refreshLayout and viwwPageRefreshLayout share the HorizontalRefreshLayout type but come from
    // different ids.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", HorizontalRefreshLayout.class);
    // The field viewPager is bound to id viewPage; the error message names the field, not the id.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPager'", PhotoViewPager.class);
    target.viwwPageRefreshLayout = Utils.findRequiredViewAsType(source, R.id.viwwPageRefreshLayout, "field 'viwwPageRefreshLayout'", HorizontalRefreshLayout.class);
    // tv_indicator must be a TextView in the layout, or the cast fails.
    target.tv_indicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tv_indicator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageGalleryFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the references to the views, so they can be freed after the
    // fragment's view is destroyed.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.viewPager = null;
    target.viwwPageRefreshLayout = null;
    target.tv_indicator = null;
  }
}
