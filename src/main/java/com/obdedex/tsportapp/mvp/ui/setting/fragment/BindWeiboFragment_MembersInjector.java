/*
 * Supplies the fragment's presenter. It holds a provider, and when injectMembers runs it takes one
 * presenter from that provider and passes it to the base fragment's injector, which sets
 * mPresenter; create is the static factory for it.
 */
package com.obdedex.tsportapp.mvp.ui.setting.fragment;

import com.obdedex.tsportapp.mvp.presenter.BindWeiboPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindWeiboFragment_MembersInjector implements MembersInjector<BindWeiboFragment> {
  private final Provider<BindWeiboPresenter> mPresenterProvider;

  public BindWeiboFragment_MembersInjector(Provider<BindWeiboPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindWeiboFragment> create(
      Provider<BindWeiboPresenter> mPresenterProvider) {
    return new BindWeiboFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindWeiboFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
