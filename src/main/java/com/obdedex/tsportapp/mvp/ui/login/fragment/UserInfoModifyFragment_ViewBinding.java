// Copied from the old-package binding mvp/ui/account/fragment/UserInfoModifyFragment_ViewBinding.java:
// its target is an older copy of this class with the same ids, fields, view types and click methods.
// Only the package and the R import differ. ButterKnife 8.8.1 form, written by hand (this build runs
// no ButterKnife processor).
package com.obdedex.tsportapp.mvp.ui.login.fragment;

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
 * Binds the input and the clear button; clear clicks reach UserInfoModifyFragment.onClick through
 * a debounced listener.
 */
public class UserInfoModifyFragment_ViewBinding implements Unbinder {
  private UserInfoModifyFragment target;

  /**
   * The raw clear-button view, kept so unbind can drop its listener after the fragment's iv_clear
   * field is nulled.
   */
  private View ivClearView;

  /**
   * source must contain both iv_clear and editText. iv_clear is looked up first, so its error is
   * the one reported if both are missing.
   */
  @UiThread
  public UserInfoModifyFragment_ViewBinding(final UserInfoModifyFragment target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View before the cast so the same object can carry the listener. The
    // message names both the field and onClick.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // editText gets no listener, so unbind only nulls its field.
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoModifyFragment target = this.target;
    // Unbinding twice throws. The listener is then removed, so the clear button no longer reaches
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_clear = null;
    target.editText = null;

    // Uses ivClearView rather than target.iv_clear, because that field was already nulled just
    // above.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
  }
}
