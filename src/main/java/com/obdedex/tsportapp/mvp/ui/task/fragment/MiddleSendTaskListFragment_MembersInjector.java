/*
 * Fills the presenter field of a MiddleSendTaskListFragment with a CountySendTaskPresenter taken
 * from the Provider that was given to the constructor or to create.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import com.obdedex.tsportapp.mvp.presenter.CountySendTaskPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiddleSendTaskListFragment_MembersInjector
    implements MembersInjector<MiddleSendTaskListFragment> {
  private final Provider<CountySendTaskPresenter> mPresenterProvider;

  public MiddleSendTaskListFragment_MembersInjector(
      Provider<CountySendTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MiddleSendTaskListFragment> create(
      Provider<CountySendTaskPresenter> mPresenterProvider) {
    return new MiddleSendTaskListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MiddleSendTaskListFragment instance) {
    // Calls get() once for each injected fragment and passes the presenter to
    // HBaseFragment_MembersInjector, which sets the field that the base fragment declares.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
