/*
 * Fills the presenter field of a MiddleCloseTaskListFragment with a CountyOtherTaskPresenter taken
 * from the Provider that was given to the constructor or to create.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import com.obdedex.tsportapp.mvp.presenter.CountyOtherTaskPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiddleCloseTaskListFragment_MembersInjector
    implements MembersInjector<MiddleCloseTaskListFragment> {
  private final Provider<CountyOtherTaskPresenter> mPresenterProvider;

  public MiddleCloseTaskListFragment_MembersInjector(
      Provider<CountyOtherTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MiddleCloseTaskListFragment> create(
      Provider<CountyOtherTaskPresenter> mPresenterProvider) {
    return new MiddleCloseTaskListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MiddleCloseTaskListFragment instance) {
    // Calls get() once for each injected fragment and hands the result to
    // HBaseFragment_MembersInjector, which sets the presenter field that all these fragments
    // share.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
