/*
 * Gives a TkDetailCommerFragment its presenter. The constructor and the static create factory both
 * only store a CommonTaskDetailPresenter provider. The provider is not asked for a value until
 * injectMembers runs.
 */
package com.obdedex.tsportapp.mvp.ui.taskdetail.fragment;

import com.obdedex.tsportapp.mvp.presenter.CommonTaskDetailPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TkDetailCommerFragment_MembersInjector implements MembersInjector<TkDetailCommerFragment> {
  private final Provider<CommonTaskDetailPresenter> mPresenterProvider;

  public TkDetailCommerFragment_MembersInjector(
      Provider<CommonTaskDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TkDetailCommerFragment> create(
      Provider<CommonTaskDetailPresenter> mPresenterProvider) {
    return new TkDetailCommerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TkDetailCommerFragment instance) {
    // Takes a presenter from the provider at injection time and sets it on the fragment through
    // the base fragment's injector.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
