// Written by hand in the form ButterKnife 8.8.1 generates (this build runs no ButterKnife processor):
// binds the @BindView fields and @OnClick methods of UserAndDepartTreeFragment.
package com.obdedex.tsportapp.mvp.ui.team.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

/**
 * Extends the base team binding. The superclass first binds the shared fields and listeners, then
 * this class finds iv_add_user and rl_search_et again and gives them listeners that call
 * UserAndDepartTreeFragment's onClick.
 */
public class UserAndDepartTreeFragment_ViewBinding extends TeamCommBaseRecyclerFragment_ViewBinding {
  /**
   * Separate from the superclass's private target, so each level tracks its own unbound state.
   */
  private UserAndDepartTreeFragment target;

  private View ivAddUserView;

  private View rlSearchEtView;

  @UiThread
  public UserAndDepartTreeFragment_ViewBinding(final UserAndDepartTreeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_add_user, "method 'onClick'");
    ivAddUserView = view;
    // A View holds a single click listener, so this one replaces the listener the superclass just
    // set on the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search_et, "method 'onClick'");
    rlSearchEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserAndDepartTreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivAddUserView.setOnClickListener(null);
    ivAddUserView = null;
    rlSearchEtView.setOnClickListener(null);
    rlSearchEtView = null;

    // Called last so that the base fields and listeners are cleared too. The base unbind throws if
    // its own target is already null.
    super.unbind();
  }
}
