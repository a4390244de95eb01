/*
 * Dagger members injector for SettingFragment. It keeps a SettingPresenter provider, and on each
 * injectMembers call it takes one presenter from that provider and stores it in the base
 * fragment's mPresenter field via HBaseFragment_MembersInjector.
 */
package com.obdedex.tsportapp.mvp.ui.setting.fragment;

import com.obdedex.tsportapp.mvp.presenter.setting.SettingPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<SettingPresenter> mPresenterProvider;

  public SettingFragment_MembersInjector(Provider<SettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingFragment> create(Provider<SettingPresenter> mPresenterProvider) {
      return new SettingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
