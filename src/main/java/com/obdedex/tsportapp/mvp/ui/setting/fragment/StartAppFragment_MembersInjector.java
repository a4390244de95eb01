/*
 * Supplies the LoginPresenter to a StartAppFragment: each injectMembers call takes one instance
 * from the provider and stores it as the fragment's presenter through the base fragment's
 * injector.
 */
package com.obdedex.tsportapp.mvp.ui.setting.fragment;

import com.obdedex.tsportapp.mvp.presenter.LoginPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartAppFragment_MembersInjector implements MembersInjector<StartAppFragment> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public StartAppFragment_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StartAppFragment> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new StartAppFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StartAppFragment instance) {
    // Calls get() once per injection; whether the same presenter comes back each time depends on
    // the provider's scope.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
