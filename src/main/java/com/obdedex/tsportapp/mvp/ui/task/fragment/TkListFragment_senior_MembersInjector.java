/*
 * Injects a TaskMainPresenter into TkListFragment_senior. create only wraps the provider. Each
 * injectMembers call takes one presenter from it and hands it to the base fragment's injector to
 * set mPresenter. Whether that presenter is new or shared depends on the provider.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import com.obdedex.tsportapp.mvp.presenter.TaskMainPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TkListFragment_senior_MembersInjector implements MembersInjector<TkListFragment_senior> {
  private final Provider<TaskMainPresenter> mPresenterProvider;

  public TkListFragment_senior_MembersInjector(Provider<TaskMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TkListFragment_senior> create(
      Provider<TaskMainPresenter> mPresenterProvider) {
    return new TkListFragment_senior_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TkListFragment_senior instance) {
    // The provider is asked for a presenter each time this runs.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
