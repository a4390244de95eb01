/*
 * Connects ModifyPwdFragment to its layout, assigning three password fields, the submit button and
 * a row layout, and sends submit taps to the fragment's onClick through a debouncing listener.
 * unbind clears all of them and throws if called twice.
 */
package com.obdedex.tsportapp.mvp.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.xinhuamm.feigeyuxin.R;

public class ModifyPwdFragment_ViewBinding implements Unbinder {
  private ModifyPwdFragment target;

  /**
   * Only the submit button gets a listener, so it is the only view kept for unbind to detach.
   */
  private View viewBtnSubmit;

  @UiThread
  public ModifyPwdFragment_ViewBinding(final ModifyPwdFragment target, View source) {
    this.target = target;

    View view;
    target.et_pwd_1 = Utils.findRequiredViewAsType(source, R.id.et_pwd_1, "field 'et_pwd_1'", EditText.class);
    target.et_pwd_2 = Utils.findRequiredViewAsType(source, R.id.et_pwd_2, "field 'et_pwd_2'", EditText.class);
    target.et_pwd_3 = Utils.findRequiredViewAsType(source, R.id.et_pwd_3, "field 'et_pwd_3'", EditText.class);
    // The btn_submit field is filled from the view with id btn_login_submit, so the field name and
    // the id differ.
    view = Utils.findRequiredView(source, R.id.btn_login_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_login_submit, "field 'btn_submit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_pwd_1 = Utils.findRequiredViewAsType(source, R.id.rl_pwd_1, "field 'rl_pwd_1'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_pwd_1 = null;
    target.et_pwd_2 = null;
    target.et_pwd_3 = null;
    target.btn_submit = null;
    target.rl_pwd_1 = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
