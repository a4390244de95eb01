/*
 * Injects a TaskStaticsPresenter into TkStaticsFragment. create wraps the provider. Each
 * injectMembers call takes a presenter from that provider and hands it to the base fragment's
 * injector, which sets mPresenter. Whether the presenter is shared between calls depends on the
 * provider.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import com.obdedex.tsportapp.mvp.presenter.TaskStaticsPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TkStaticsFragment_MembersInjector implements MembersInjector<TkStaticsFragment> {
  private final Provider<TaskStaticsPresenter> mPresenterProvider;

  public TkStaticsFragment_MembersInjector(Provider<TaskStaticsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TkStaticsFragment> create(
      Provider<TaskStaticsPresenter> mPresenterProvider) {
    return new TkStaticsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TkStaticsFragment instance) {
    // The provider is asked once per injection.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
