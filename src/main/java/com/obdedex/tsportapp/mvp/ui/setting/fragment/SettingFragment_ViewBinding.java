// Written by hand in the form ButterKnife 8.8.1 generates (this build runs no ButterKnife processor):
// binds the @BindView fields and @OnClick methods of SettingFragment.
package com.obdedex.tsportapp.mvp.ui.setting.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdedex.tsportapp.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View tvLogoutAppView;

  private View rlModPwdView;

  private View rlGestureView;

  private View rlAboutAppView;

  private View rlVersionUpdateView;

  private View rlWeiboView;

  private View rlAcountMgrView;

  private View rlVersionRecordsView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvLogoutApp, "field 'btn_login_out' and method 'onClick'");
    target.btn_login_out = Utils.castView(view, R.id.tvLogoutApp, "field 'btn_login_out'", TextView.class);
    tvLogoutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_current_version = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tv_current_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlModPwd, "method 'onClick'");
    rlModPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlGesture, "method 'onClick'");
    rlGestureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAboutApp, "method 'onClick'");
    rlAboutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlVersionUpdate, "method 'onClick'");
    rlVersionUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlWeibo, "method 'onClick'");
    rlWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAcountMgr, "method 'onClick'");
    rlAcountMgrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlVersionRecords, "method 'onClick'");
    rlVersionRecordsView = view;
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
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_login_out = null;
    target.tv_current_version = null;

    tvLogoutAppView.setOnClickListener(null);
    tvLogoutAppView = null;
    rlModPwdView.setOnClickListener(null);
    rlModPwdView = null;
    rlGestureView.setOnClickListener(null);
    rlGestureView = null;
    rlAboutAppView.setOnClickListener(null);
    rlAboutAppView = null;
    rlVersionUpdateView.setOnClickListener(null);
    rlVersionUpdateView = null;
    rlWeiboView.setOnClickListener(null);
    rlWeiboView = null;
    rlAcountMgrView.setOnClickListener(null);
    rlAcountMgrView = null;
    rlVersionRecordsView.setOnClickListener(null);
    rlVersionRecordsView = null;
  }
}
