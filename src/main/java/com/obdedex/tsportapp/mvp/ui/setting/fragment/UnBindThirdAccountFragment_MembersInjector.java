/*
 * Injects an UnBindThirdAccountPresenter into an UnBindThirdAccountFragment: the constructor keeps
 * the provider, create wraps it, and each injectMembers call fetches one presenter and stores it
 * through the base fragment's presenter injector.
 */
package com.obdedex.tsportapp.mvp.ui.setting.fragment;

import com.obdedex.tsportapp.mvp.presenter.UnBindThirdAccountPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnBindThirdAccountFragment_MembersInjector implements MembersInjector<UnBindThirdAccountFragment> {
  private final Provider<UnBindThirdAccountPresenter> mPresenterProvider;

  public UnBindThirdAccountFragment_MembersInjector(
      Provider<UnBindThirdAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnBindThirdAccountFragment> create(
      Provider<UnBindThirdAccountPresenter> mPresenterProvider) {
    return new UnBindThirdAccountFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UnBindThirdAccountFragment instance) {
    // One get() per injection, so the fragment receives whatever the provider yields at that
    // moment.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
