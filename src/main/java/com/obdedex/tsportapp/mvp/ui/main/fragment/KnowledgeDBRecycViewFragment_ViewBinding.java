// Written by hand in the form ButterKnife 8.8.1 generates (this build runs no ButterKnife processor):
// binds the @BindView fields and @OnClick methods of KnowledgeDBRecycViewFragment.
package com.obdedex.tsportapp.mvp.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

/**
 * Binds the toolbar title text and the left back image of KnowledgeDBRecycViewFragment from a
 * given root view. Nothing here attaches a click handler to the back image.
 */
public class KnowledgeDBRecycViewFragment_ViewBinding implements Unbinder {
  private KnowledgeDBRecycViewFragment target;

  /**
   * source must contain both tv_toolbar_title and iv_left_back, or construction throws
   * IllegalStateException naming the missing field.
   */
  @UiThread
  public KnowledgeDBRecycViewFragment_ViewBinding(KnowledgeDBRecycViewFragment target, View source) {
    this.target = target;

    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.iv_left_back = Utils.findRequiredViewAsType(source, R.id.iv_left_back, "field 'iv_left_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeDBRecycViewFragment target = this.target;
    // Cleared right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.iv_left_back = null;
  }
}
