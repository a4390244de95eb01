/*
 * Supplies GestureFragment with its presenter. It holds a GesturePresenter Provider, and create
 * wraps that provider. On each injectMembers call it asks the provider for a presenter and hands
 * it to HBaseFragment_MembersInjector.injectMPresenter.
 */
package com.obdedex.tsportapp.mvp.ui.login.fragment;

import com.obdedex.tsportapp.mvp.presenter.GesturePresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GestureFragment_MembersInjector
    implements MembersInjector<GestureFragment> {
  private final Provider<GesturePresenter> mPresenterProvider;

  public GestureFragment_MembersInjector(
      Provider<GesturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GestureFragment> create(
      Provider<GesturePresenter> mPresenterProvider) {
    return new GestureFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GestureFragment instance) {
    // A new get call is made for every injected instance, so whether instances share a presenter
    // depends on the provider.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
