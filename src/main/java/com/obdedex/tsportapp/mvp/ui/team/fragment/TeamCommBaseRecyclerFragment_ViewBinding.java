// Written by hand in the form ButterKnife 8.8.1 generates (this build runs no ButterKnife processor):
// binds the @BindView fields and @OnClick methods of TeamCommBaseRecyclerFragment.
package com.obdedex.tsportapp.mvp.ui.team.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.mvp.ui.widget.seekbar.SideIndexBar;

import com.obdedex.tsportapp.R;

/**
 * Base binding for the team list fragments. It fills mSideIndexBar, iv_add_user and
 * fl_right_index, and routes taps on iv_add_user and rl_search_et to onClick. Subclass bindings
 * call this constructor first and may attach their own listeners to the same views.
 */
public class TeamCommBaseRecyclerFragment_ViewBinding implements Unbinder {
  private TeamCommBaseRecyclerFragment target;

  private View ivAddUserView;

  private View rlSearchEtView;

  @UiThread
  public TeamCommBaseRecyclerFragment_ViewBinding(final TeamCommBaseRecyclerFragment target, View source) {
    this.target = target;

    View view;
    target.mSideIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mSideIndexBar'", SideIndexBar.class);
    // One lookup serves as both the iv_add_user field and the click view. castView throws if that
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_add_user, "field 'iv_add_user' and method 'onClick'");
    target.iv_add_user = Utils.castView(view, R.id.iv_add_user, "field 'iv_add_user'", ImageView.class);
    ivAddUserView = view;
    // onClick is called on the fragment instance passed in, so a subclass that overrides onClick
    // receives these taps too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fl_right_index = Utils.findRequiredViewAsType(source, R.id.fl_right_index, "field 'fl_right_index'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_search_et, "method 'onClick'");
    rlSearchEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Marked CallSuper so subclass bindings must call it. It nulls the three fields, detaches both
   * listeners, and throws if it has already run.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeamCommBaseRecyclerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSideIndexBar = null;
    target.iv_add_user = null;
    target.fl_right_index = null;

    ivAddUserView.setOnClickListener(null);
    ivAddUserView = null;
    rlSearchEtView.setOnClickListener(null);
    rlSearchEtView = null;
  }
}
