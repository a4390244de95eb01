// Written by hand in the form ButterKnife 8.8.1 generates (this build runs no ButterKnife processor):
// binds the @BindView fields and @OnClick methods of UserSearchFragment.
package com.obdedex.tsportapp.mvp.ui.team.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Extends the base team binding and adds two click listeners that call UserSearchFragment's
 * onClick. It looks the views up by literal ids rather than R.id constants.
 */
public class UserSearchFragment_ViewBinding extends TeamCommBaseRecyclerFragment_ViewBinding {
  private UserSearchFragment target;

  /**
   * Named after the literal id it was found under, and held only so unbind can remove its
   * listener.
   */
  private View view2131755675;

  private View view2131755676;

  @UiThread
  public UserSearchFragment_ViewBinding(final UserSearchFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // If either literal id is absent from the source view, findRequiredView throws
    // IllegalStateException, after the base constructor has already run.
    view = Utils.findRequiredView(source, 2131755675, "method 'onClick'");
    view2131755675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755676, "method 'onClick'");
    view2131755676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131755675.setOnClickListener(null);
    view2131755675 = null;
    view2131755676.setOnClickListener(null);
    view2131755676 = null;

    // Called after this level's cleanup so that the base fields and listeners are released as
    // well.
    super.unbind();
  }
}
