// Written by hand in the form ButterKnife 8.8.1 generates (this build runs no ButterKnife processor):
// binds the @BindView fields and @OnClick methods of UserSearchActivity.
package com.obdedex.tsportapp.mvp.ui.team.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

/**
 * Binds the activity's etSearchKeyWord field and routes taps on tvCancelSearch and iv_clear to
 * onViewClicked. Only the EditText becomes a field.
 */
public class UserSearchActivity_ViewBinding implements Unbinder {
  private UserSearchActivity target;

  private View tvCancelSearchView;

  private View ivClearView;

  /**
   * For an activity the root is the window's decor view. This must run after setContentView has
   * inflated the layout, or the lookups below throw.
   */
  @UiThread
  public UserSearchActivity_ViewBinding(UserSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSearchActivity_ViewBinding(final UserSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearchKeyWord = Utils.findRequiredViewAsType(source, R.id.etSearchKeyWord, "field 'etSearchKeyWord'", EditText.class);
    // tvCancelSearch and iv_clear are click-only, so their views live only in the fields of this
    // binding.
    view = Utils.findRequiredView(source, R.id.tvCancelSearch, "method 'onViewClicked'");
    tvCancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws because target is already null.
    UserSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity must not read etSearchKeyWord.
    target.etSearchKeyWord = null;

    tvCancelSearchView.setOnClickListener(null);
    tvCancelSearchView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
