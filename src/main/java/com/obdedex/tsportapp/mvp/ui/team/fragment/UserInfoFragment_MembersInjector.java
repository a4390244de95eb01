/*
 * Injects the fragment's presenter through Dagger. The Provider is stored by the constructor or by
 * create, and each injectMembers call takes one presenter from it and hands it to the base
 * fragment's injector, which sets mPresenter.
 */
package com.obdedex.tsportapp.mvp.ui.team.fragment;

import com.obdedex.tsportapp.mvp.presenter.team.TmUserInfoPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoFragment_MembersInjector implements MembersInjector<UserInfoFragment> {
  private final Provider<TmUserInfoPresenter> mPresenterProvider;

  public UserInfoFragment_MembersInjector(
      Provider<TmUserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserInfoFragment> create(
      Provider<TmUserInfoPresenter> mPresenterProvider) {
    return new UserInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserInfoFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
