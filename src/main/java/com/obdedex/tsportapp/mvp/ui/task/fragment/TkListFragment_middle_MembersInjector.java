/*
 * Injects a CountyTaskMainPresenter into TkListFragment_middle. create wraps the given provider.
 * Each injectMembers call takes one presenter from that provider and hands it to the base
 * fragment's injector, which sets mPresenter. Whether that presenter is new or shared is up to the
 * provider.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import com.obdedex.tsportapp.mvp.presenter.CountyTaskMainPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TkListFragment_middle_MembersInjector implements MembersInjector<TkListFragment_middle> {
  private final Provider<CountyTaskMainPresenter> mPresenterProvider;

  public TkListFragment_middle_MembersInjector(Provider<CountyTaskMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TkListFragment_middle> create(
      Provider<CountyTaskMainPresenter> mPresenterProvider) {
    return new TkListFragment_middle_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TkListFragment_middle instance) {
    // The provider is asked only at injection time, once per call.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
