/*
 * Dagger members injector for UserModFragment: injectMembers asks the provider for a
 * UserModPresenter and hands it to the base fragment's injector, which sets the presenter field.
 * create is the factory the component uses.
 */
package com.obdedex.tsportapp.mvp.ui.team.fragment;

import com.obdedex.tsportapp.mvp.presenter.team.UserModPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserModFragment_MembersInjector implements MembersInjector<UserModFragment> {
  private final Provider<UserModPresenter> mPresenterProvider;

  public UserModFragment_MembersInjector(Provider<UserModPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserModFragment> create(
      Provider<UserModPresenter> mPresenterProvider) {
    return new UserModFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserModFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
