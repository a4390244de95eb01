/*
 * Supplies a LoginFragment with its LoginPresenter. create wraps a Provider, and each
 * injectMembers call takes a presenter from it and hands it to
 * HBaseFragment_MembersInjector.injectMPresenter.
 */
package com.obdedex.tsportapp.mvp.ui.login.fragment;

import com.obdedex.tsportapp.mvp.presenter.LoginPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger member injector for LoginFragment. It fills only the presenter field declared in the
 * HBaseFragment base.
 */
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginFragment_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // get is called on every injection, so whether fragments share one presenter depends on how
    // the provider is scoped.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
