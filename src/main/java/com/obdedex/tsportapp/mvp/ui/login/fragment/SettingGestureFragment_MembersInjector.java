/*
 * Supplies a SettingGestureFragment with a SettingPresenter from the setting package. create wraps
 * a Provider, and injectMembers gets a presenter from it and passes it to
 * HBaseFragment_MembersInjector.injectMPresenter.
 */
package com.obdedex.tsportapp.mvp.ui.login.fragment;

import com.obdedex.tsportapp.mvp.presenter.setting.SettingPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger member injector for SettingGestureFragment. It fills only the presenter field declared in the
 * HBaseFragment base.
 */
public final class SettingGestureFragment_MembersInjector implements MembersInjector<SettingGestureFragment> {
  private final Provider<SettingPresenter> mPresenterProvider;

  public SettingGestureFragment_MembersInjector(Provider<SettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingGestureFragment> create(
      Provider<SettingPresenter> mPresenterProvider) {
    return new SettingGestureFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingGestureFragment instance) {
    // The presenter type is SettingPresenter, not one named after this fragment, so whatever
    // provider is bound for that type is used here.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
