/*
 * Injects a CommonTaskMainPresenter into TkListFragment_primary. create wraps the provider. Each
 * injectMembers call fetches a presenter from that provider and passes it to the base fragment's
 * injector, which sets mPresenter. Whether that presenter is fresh or shared depends entirely on
 * the provider.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import com.obdedex.tsportapp.mvp.presenter.CommonTaskMainPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TkListFragment_primary_MembersInjector implements MembersInjector<TkListFragment_primary> {
  private final Provider<CommonTaskMainPresenter> mPresenterProvider;

  public TkListFragment_primary_MembersInjector(Provider<CommonTaskMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TkListFragment_primary> create(
      Provider<CommonTaskMainPresenter> mPresenterProvider) {
    return new TkListFragment_primary_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TkListFragment_primary instance) {
    // The provider is queried once per injection, when this method runs.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
