// Copied from the old-package binding mvp/ui/account/activity/OpinionSendActivity_ViewBinding.java:
// its target is an older copy of this class with the same ids, fields, view types and click methods.
// Only the package and the R import differ. ButterKnife 8.8.1 form, written by hand (this build runs
// no ButterKnife processor).
package com.obdedex.tsportapp.mvp.ui.account.opinion.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

/**
 * 舆情上报
 */
public class OpinionSendActivity_ViewBinding implements Unbinder {
  /**
   * Binds mToolBar and tvRight from the decor view. findRequiredViewAsType throws if the layout
   * lacks either id.
   */
  private OpinionSendActivity target;

  @UiThread
  public OpinionSendActivity_ViewBinding(OpinionSendActivity target) {
    // Uses the window's decor view as the search root, so the content view holding toolbar and
    // tv_right must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionSendActivity_ViewBinding(OpinionSendActivity target, View source) {
    // target is stored first so that unbind can later reach the fields assigned below.
    this.target = target;

    // R here is the picture library's R class, while tv_right comes from the app's own R.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    // Both ids come from the app's R imported above. A missing id, or a view that is not a
    // TextView, throws IllegalStateException naming 'tvRight'.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionSendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat unbind throws.
    this.target = null;

    // After these two lines the activity holds no reference to either view, and the views keep no
    // listener from this binding.
    target.mToolBar = null;
    target.tvRight = null;
  }
}
