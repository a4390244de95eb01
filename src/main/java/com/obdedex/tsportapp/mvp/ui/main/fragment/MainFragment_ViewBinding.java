// Written by hand in the form ButterKnife 8.8.1 generates (this build runs no ButterKnife processor):
// binds the @BindView fields and @OnClick methods of MainFragment.
package com.obdedex.tsportapp.mvp.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.obdedex.tsportapp.mvp.ui.widget.NoScrollViewPager;

import com.obdedex.tsportapp.R;

/**
 * Binds MainFragment's NoScrollViewPager and CommonTabLayout from a given root view and nulls both
 * on unbind. No listeners are set, and this binding does not link the tabs to the pager.
 */
public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // The view with id viewpager_content_view must be a NoScrollViewPager, not just any ViewPager,
    // or the type check throws naming 'mViewPager'.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_content_view, "field 'mViewPager'", NoScrollViewPager.class);
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // Throws on a second call, because target is nulled just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.commonTabLayout = null;
  }
}
