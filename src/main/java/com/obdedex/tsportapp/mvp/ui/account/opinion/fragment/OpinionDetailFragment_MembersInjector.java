/*
 * Supplies the fragment's presenter: injectMembers takes a value from the provider on each call
 * and stores it through the base fragment's injector, after which the fragment can use mPresenter.
 */
package com.obdedex.tsportapp.mvp.ui.account.opinion.fragment;

import com.obdedex.tsportapp.mvp.presenter.OpinionDetailPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpinionDetailFragment_MembersInjector implements MembersInjector<OpinionDetailFragment> {
  private final Provider<OpinionDetailPresenter> mPresenterProvider;

  public OpinionDetailFragment_MembersInjector(
      Provider<OpinionDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OpinionDetailFragment> create(
      Provider<OpinionDetailPresenter> mPresenterProvider) {
    return new OpinionDetailFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Each call pulls from the provider, so whether a fresh or a shared presenter arrives depends on
   * that provider.
   */
  @Override
  public void injectMembers(OpinionDetailFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
