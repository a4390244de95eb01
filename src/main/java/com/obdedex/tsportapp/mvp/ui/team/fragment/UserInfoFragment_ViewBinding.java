// Written by hand in the form ButterKnife 8.8.1 generates (this build runs no ButterKnife processor):
// binds the @BindView fields and @OnClick methods of UserInfoFragment.
package com.obdedex.tsportapp.mvp.ui.team.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

/**
 * Binds seven fields of the fragment. It sends taps on tvNameValue, tvEmailValue, tvPhoneValue,
 * switchToggle, llSex, btnResetPwd and btnDelete to one onClick, which must tell them apart by the
 * view it is given.
 */
public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  private View tvNameValueView;

  private View tvEmailValueView;

  private View tvPhoneValueView;

  private View switchToggleView;

  private View llSexView;

  private View btnResetPwdView;

  private View btnDeleteView;

  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    // The field is tvDepartmentValue but the layout id is tvDpValue. The field name appears only
    // in the error description, so renaming either one needs this line changed.
    target.tvDepartmentValue = Utils.findRequiredViewAsType(source, R.id.tvDpValue, "field 'tvDepartmentValue'", TextView.class);
    target.tvSexValue = Utils.findRequiredViewAsType(source, R.id.tvSexValue, "field 'tvSexValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNameValue, "field 'tvNameValue' and method 'onClick'");
    target.tvNameValue = Utils.castView(view, R.id.tvNameValue, "field 'tvNameValue'", TextView.class);
    tvNameValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEmailValue, "field 'tvEmailValue' and method 'onClick'");
    target.tvEmailValue = Utils.castView(view, R.id.tvEmailValue, "field 'tvEmailValue'", TextView.class);
    tvEmailValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPhoneValue, "field 'tvPhoneValue' and method 'onClick'");
    target.tvPhoneValue = Utils.castView(view, R.id.tvPhoneValue, "field 'tvPhoneValue'", TextView.class);
    tvPhoneValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvDepartmentValue, tvSexValue and tvAccountValue are display-only here. The fields that get
    // listeners are the ones bound through castView.
    target.tvAccountValue = Utils.findRequiredViewAsType(source, R.id.tvAccountValue, "field 'tvAccountValue'", TextView.class);
    // The Switch gets an OnClickListener, not a checked-change listener. onClick runs on taps that
    // toggle it, but changes made with setChecked in code do not reach onClick.
    view = Utils.findRequiredView(source, R.id.switchToggle, "field 'switchToggle' and method 'onClick'");
    target.switchToggle = Utils.castView(view, R.id.switchToggle, "field 'switchToggle'", Switch.class);
    switchToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llSex, btnResetPwd and btnDelete are click-only, so the only references to them are the
    // fields of this binding.
    view = Utils.findRequiredView(source, R.id.llSex, "method 'onClick'");
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResetPwd, "method 'onClick'");
    btnResetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'onClick'");
    btnDeleteView = view;
    // Debouncing applies across views, so a tap on btnDelete right after another tap here can be
    // dropped until the main thread re-enables clicks.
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
    // The field is copied first and then nulled, so a second call throws before touching any view.
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Seven fields are nulled, matching the seven assigned in the constructor. Adding a field
    // binding needs a line in both places.
    target.tvDepartmentValue = null;
    target.tvSexValue = null;
    target.tvNameValue = null;
    target.tvEmailValue = null;
    target.tvPhoneValue = null;
    target.tvAccountValue = null;
    target.switchToggle = null;

    // Seven listeners are detached, one for each saved click view, including the four views that
    // are also target fields.
    tvNameValueView.setOnClickListener(null);
    tvNameValueView = null;
    tvEmailValueView.setOnClickListener(null);
    tvEmailValueView = null;
    tvPhoneValueView.setOnClickListener(null);
    tvPhoneValueView = null;
    switchToggleView.setOnClickListener(null);
    switchToggleView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    btnResetPwdView.setOnClickListener(null);
    btnResetPwdView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
