/*
 * Dagger members injector for WebFragment. It stores the WebPresenter provider given to it and, on
 * each injectMembers call, takes a presenter from that provider and sets it on the fragment
 * through the base fragment's injector.
 */
package com.obdedex.tsportapp.mvp.ui.setting.fragment;

import com.obdedex.tsportapp.mvp.presenter.WebPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebFragment_MembersInjector implements MembersInjector<WebFragment> {
  private final Provider<WebPresenter> mPresenterProvider;

  public WebFragment_MembersInjector(Provider<WebPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebFragment> create(Provider<WebPresenter> mPresenterProvider) {
    return new WebFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
