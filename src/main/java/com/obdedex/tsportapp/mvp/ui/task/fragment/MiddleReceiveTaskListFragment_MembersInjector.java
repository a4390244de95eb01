/*
 * Fills the presenter field of a MiddleReceiveTaskListFragment with a CountyReceiveTaskPresenter
 * taken from the Provider that was given to the constructor or to create.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import com.obdedex.tsportapp.mvp.presenter.CountyReceiveTaskPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MiddleReceiveTaskListFragment_MembersInjector
    implements MembersInjector<MiddleReceiveTaskListFragment> {
  private final Provider<CountyReceiveTaskPresenter> mPresenterProvider;

  public MiddleReceiveTaskListFragment_MembersInjector(
      Provider<CountyReceiveTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MiddleReceiveTaskListFragment> create(
      Provider<CountyReceiveTaskPresenter> mPresenterProvider) {
    return new MiddleReceiveTaskListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MiddleReceiveTaskListFragment instance) {
    // Calls get() once for each injected fragment and passes the presenter to
    // HBaseFragment_MembersInjector, which sets the field that the base fragment declares.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
