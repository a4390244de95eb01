/*
 * Supplies the fragment's presenter: it holds a provider and, on each injectMembers call, asks it
 * for a UserInfoPresenter and hands that to the base fragment's presenter injection.
 */
package com.obdedex.tsportapp.mvp.ui.login.fragment;

import com.obdedex.tsportapp.mvp.presenter.UserInfoPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoModifyFragment_MembersInjector implements MembersInjector<UserInfoModifyFragment> {
  /**
   * Read once per injection, so whether each fragment gets a shared or a new presenter depends on
   * the provider.
   */
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public UserInfoModifyFragment_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserInfoModifyFragment> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new UserInfoModifyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserInfoModifyFragment instance) {
    // Stores the presenter in the field declared by HBaseFragment, which the fragment reaches as
    // mPresenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
