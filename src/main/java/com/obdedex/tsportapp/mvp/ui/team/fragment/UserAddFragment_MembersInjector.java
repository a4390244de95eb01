/*
 * Sets the presenter on a UserAddFragment by asking the stored provider for an instance and
 * passing it to the base fragment's injector, which assigns mPresenter. The provider is called
 * again on every injectMembers call, so whether instances are shared depends on the provider.
 */
package com.obdedex.tsportapp.mvp.ui.team.fragment;

import com.obdedex.tsportapp.mvp.presenter.team.UserAddPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAddFragment_MembersInjector implements MembersInjector<UserAddFragment> {
  private final Provider<UserAddPresenter> mPresenterProvider;

  public UserAddFragment_MembersInjector(Provider<UserAddPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserAddFragment> create(
      Provider<UserAddPresenter> mPresenterProvider) {
    return new UserAddFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserAddFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
