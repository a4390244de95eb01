/*
 * Binds SearchTaskActivity's cancel text view and keyword field from its window, forwards cancel
 * clicks through a debouncing listener to onViewClicked, and releases both in unbind.
 */
package com.obdedex.tsportapp.mvp.ui.search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

public class SearchTaskActivity_ViewBinding implements Unbinder {
  private SearchTaskActivity target;

  private View tvCancelSearchView;

  /**
   * Uses the window's decor view as root, so ids are searched across the whole activity layout;
   * the content view must be set before this runs.
   */
  @UiThread
  public SearchTaskActivity_ViewBinding(SearchTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTaskActivity_ViewBinding(final SearchTaskActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCancelSearch, "field 'tvCancelSearch' and method 'onViewClicked'");
    target.tvCancelSearch = Utils.castView(view, R.id.tvCancelSearch, "field 'tvCancelSearch'", TextView.class);
    tvCancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearchKeyWord = Utils.findRequiredViewAsType(source, R.id.etSearchKeyWord, "field 'etSearchKeyWord'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTaskActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancelSearch = null;
    target.etSearchKeyWord = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    tvCancelSearchView.setOnClickListener(null);
    tvCancelSearchView = null;
  }
}
