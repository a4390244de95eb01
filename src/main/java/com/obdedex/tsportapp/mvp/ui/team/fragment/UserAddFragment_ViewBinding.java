/*
 * Binds UserAddFragment's views and click handlers to a root view and releases them again. The
 * constructor looks up each annotated field by id and routes clicks on the sex row and the add
 * button to target.onClick. unbind clears the fields, detaches those listeners and drops the
 * target, so it can succeed only once per binding.
 */
package com.obdedex.tsportapp.mvp.ui.team.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

public class UserAddFragment_ViewBinding implements Unbinder {
  private UserAddFragment target;

  /**
   * Kept so that unbind can remove the sex row's listener.
   */
  private View view2131755687;

  /**
   * Kept so that unbind can remove the add button's listener.
   */
  private View view2131755702;

  @UiThread
  public UserAddFragment_ViewBinding(final UserAddFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.tvDpValue = Utils.findRequiredViewAsType(source, R.id.tvDpValue, "field 'tvDpValue'", TextView.class);
    target.tvNameValue = Utils.findRequiredViewAsType(source, R.id.tvNameValue, "field 'tvNameValue'", EditText.class);
    target.tvSexValue = Utils.findRequiredViewAsType(source, R.id.tvSexValue, "field 'tvSexValue'", TextView.class);
    target.tvAccountValue = Utils.findRequiredViewAsType(source, R.id.tvAccountValue, "field 'tvAccountValue'", EditText.class);
    target.tvPhoneValue = Utils.findRequiredViewAsType(source, R.id.tvPhoneValue, "field 'tvPhoneValue'", EditText.class);
    target.tvEmailValue = Utils.findRequiredViewAsType(source, R.id.tvEmailValue, "field 'tvEmailValue'", EditText.class);
    target.ll_account_tips = Utils.findRequiredViewAsType(source, R.id.ll_account_tips, "field 'll_account_tips'", LinearLayout.class);
    target.tvAccountTips = Utils.findRequiredViewAsType(source, R.id.tvAccountTips, "field 'tvAccountTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex_info, "method 'onClick'");
    view2131755687 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after the
    // current one, which keeps a double tap from opening the popup or dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'onClick'");
    view2131755702 = view;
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
    UserAddFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDpValue = null;
    target.tvNameValue = null;
    target.tvSexValue = null;
    target.tvAccountValue = null;
    target.tvPhoneValue = null;
    target.tvEmailValue = null;
    target.ll_account_tips = null;
    target.tvAccountTips = null;

    // Detaching the listeners stops the anonymous classes, which hold the fragment, from keeping
    // it reachable through the views.
    view2131755687.setOnClickListener(null);
    view2131755687 = null;
    view2131755702.setOnClickListener(null);
    view2131755702 = null;
  }
}
