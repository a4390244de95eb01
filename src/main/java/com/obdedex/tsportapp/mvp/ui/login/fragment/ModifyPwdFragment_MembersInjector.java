/*
 * Supplies a ModifyPwdFragment with its ModifyPwdPresenter. create wraps a Provider, and each
 * injectMembers call pulls a presenter from it and passes it to
 * HBaseFragment_MembersInjector.injectMPresenter.
 */
package com.obdedex.tsportapp.mvp.ui.login.fragment;

import com.obdedex.tsportapp.mvp.presenter.ModifyPwdPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger member injector for ModifyPwdFragment. It fills only the presenter field declared in the
 * HBaseFragment base.
 */
public final class ModifyPwdFragment_MembersInjector implements MembersInjector<ModifyPwdFragment> {
  /**
   * Final and read only in injectMembers. The provider is asked anew for each fragment instance
   * injected.
   */
  private final Provider<ModifyPwdPresenter> mPresenterProvider;

  public ModifyPwdFragment_MembersInjector(Provider<ModifyPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyPwdFragment> create(
      Provider<ModifyPwdPresenter> mPresenterProvider) {
    return new ModifyPwdFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyPwdFragment instance) {
    // The presenter is fetched before the base injector runs, so if the provider throws, the
    // fragment's field is left unset.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
