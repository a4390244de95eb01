/*
 * Dagger member injector for the report fragment: it keeps the presenter provider and, when asked
 * to inject, takes one presenter from it and hands it to the base fragment injector, which sets
 * mPresenter.
 */
package com.obdedex.tsportapp.mvp.ui.account.opinion.fragment;

import com.obdedex.tsportapp.mvp.presenter.OpinionSendPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A class of injector to provide the dependencies for {@link OpinionSendFragment}.
 */
public final class OpinionSendFragment_MembersInjector implements MembersInjector<OpinionSendFragment> {
  /**
   * Source of the presenter; each injection calls get once.
   */
  private final Provider<OpinionSendPresenter> mPresenterProvider;

  public OpinionSendFragment_MembersInjector(Provider<OpinionSendPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OpinionSendFragment> create(Provider<OpinionSendPresenter> mPresenterProvider) {
    return new OpinionSendFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OpinionSendFragment instance) {
    // Field setting is delegated to the base fragment's injector, since mPresenter belongs to that
    // base class.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
