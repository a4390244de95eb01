/*
 * Dagger members injector for DispatchTaskFragment. It holds a provider of DispatchTaskPresenter,
 * and on each injectMembers call it fetches a presenter and passes it to
 * HBaseFragment_MembersInjector.injectMPresenter.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import com.obdedex.tsportapp.mvp.presenter.DispatchTaskPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DispatchTaskFragment_MembersInjector
    implements MembersInjector<DispatchTaskFragment> {
  private final Provider<DispatchTaskPresenter> mPresenterProvider;

  public DispatchTaskFragment_MembersInjector(Provider<DispatchTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DispatchTaskFragment> create(
      Provider<DispatchTaskPresenter> mPresenterProvider) {
    return new DispatchTaskFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DispatchTaskFragment instance) {
    // get() is called on every injection, so whether fragments share one presenter depends on the
    // provider's scope.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
