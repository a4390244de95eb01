/*
 * Connects the fragment's view fields and click handling to a layout. The constructor looks up
 * each id in the source view, requiring it to exist and have the expected type, and wires the eye
 * icon and the bind button to onViewClicked. unbind reverses this and can be called only once.
 */
package com.obdedex.tsportapp.mvp.ui.setting.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

public class BindWeiboFragment_ViewBinding implements Unbinder {
  private BindWeiboFragment target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * fragment's own fields are cleared.
   */
  private View ivPwdSeeView;

  private View tvBindView;

  @UiThread
  public BindWeiboFragment_ViewBinding(final BindWeiboFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field in that error.
    target.tvWeiboDes = Utils.findRequiredViewAsType(source, R.id.tvWeiboDes, "field 'tvWeiboDes'", TextView.class);
    target.tvWeiboAccountTip = Utils.findRequiredViewAsType(source, R.id.tvWeiboAccountTip, "field 'tvWeiboAccountTip'", TextView.class);
    target.etWeiboAccount = Utils.findRequiredViewAsType(source, R.id.etWeiboAccount, "field 'etWeiboAccount'", EditText.class);
    target.rlWeiboAccountLayout = Utils.findRequiredViewAsType(source, R.id.rlWeiboAccountLayout, "field 'rlWeiboAccountLayout'", RelativeLayout.class);
    target.tvWeiboPwdTip = Utils.findRequiredViewAsType(source, R.id.tvWeiboPwdTip, "field 'tvWeiboPwdTip'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.iv_pwd_see, "field 'ivPwdSee' and method 'onViewClicked'");
    target.ivPwdSee = Utils.castView(view, R.id.iv_pwd_see, "field 'ivPwdSee'", ImageView.class);
    ivPwdSeeView = view;
    // Debouncing listeners drop a click that follows another too closely, so a double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlWeiboPwdLayout = Utils.findRequiredViewAsType(source, R.id.rlWeiboPwdLayout, "field 'rlWeiboPwdLayout'", RelativeLayout.class);
    target.tvBindErrorInfo = Utils.findRequiredViewAsType(source, R.id.tvBindErrorInfo, "field 'tvBindErrorInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tvBind, "field 'tvBind'", TextView.class);
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindWeiboFragment target = this.target;
    // A second unbind finds target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeiboDes = null;
    target.tvWeiboAccountTip = null;
    target.etWeiboAccount = null;
    target.rlWeiboAccountLayout = null;
    target.tvWeiboPwdTip = null;
    target.etPwd = null;
    target.ivPwdSee = null;
    target.rlWeiboPwdLayout = null;
    target.tvBindErrorInfo = null;
    target.tvBind = null;

    // Detaching the listeners drops their reference to the fragment through the captured target.
    ivPwdSeeView.setOnClickListener(null);
    ivPwdSeeView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
  }
}
