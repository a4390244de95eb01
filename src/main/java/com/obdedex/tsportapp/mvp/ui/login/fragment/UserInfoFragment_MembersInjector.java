/*
 * Hands the fragment its presenter. Each injectMembers call takes a value from the provider and
 * stores it as mPresenter through the base fragment's injector. This must happen before initData
 * or any click handler uses mPresenter.
 */
package com.obdedex.tsportapp.mvp.ui.login.fragment;

import com.obdedex.tsportapp.mvp.presenter.UserInfoPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoFragment_MembersInjector implements MembersInjector<UserInfoFragment> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public UserInfoFragment_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserInfoFragment> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new UserInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserInfoFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
