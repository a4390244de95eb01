/*
 * Dagger members injector for the fragment: injectMembers takes a value from the presenter
 * provider and hands it to the base fragment's injector, which stores it as the presenter.
 */
package com.obdedex.tsportapp.mvp.ui.login.fragment;

import com.obdedex.tsportapp.mvp.presenter.SwitchAccountPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwitchAccountFragment_MembersInjector implements MembersInjector<SwitchAccountFragment> {
  private final Provider<SwitchAccountPresenter> mPresenterProvider;

  public SwitchAccountFragment_MembersInjector(Provider<SwitchAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SwitchAccountFragment> create(
      Provider<SwitchAccountPresenter> mPresenterProvider) {
    return new SwitchAccountFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SwitchAccountFragment instance) {
    // The provider is asked again on each call, so its scope decides whether fragments share a
    // presenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
