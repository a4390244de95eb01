// Written by hand in the form ButterKnife 8.8.1 generates (this build runs no ButterKnife processor):
// binds the @BindView fields and @OnClick methods of UserModFragment.
package com.obdedex.tsportapp.mvp.ui.team.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

/**
 * Binds the fragment's editText and iv_clear fields and sends taps on iv_clear to onClick.
 */
public class UserModFragment_ViewBinding implements Unbinder {
  private UserModFragment target;

  private View ivClearView;

  @UiThread
  public UserModFragment_ViewBinding(final UserModFragment target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    // One lookup serves both the iv_clear field and its click listener. castView throws
    // IllegalStateException if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    ivClearView = view;
    // The listener drops a tap that arrives before the main thread re-enables clicks after the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserModFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, the fragment must not use editText or iv_clear. The listener
    // is removed so the view no longer calls back into the fragment.
    target.editText = null;
    target.iv_clear = null;

    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
