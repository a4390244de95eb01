/*
 * Gives a TkDetailFragment its presenter. The constructor and create only store a
 * TaskDetailPresenter provider. The provider is read only when injectMembers runs.
 */
package com.obdedex.tsportapp.mvp.ui.taskdetail.fragment;

import com.obdedex.tsportapp.mvp.presenter.TaskDetailPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TkDetailFragment_MembersInjector implements MembersInjector<TkDetailFragment> {
  private final Provider<TaskDetailPresenter> mPresenterProvider;

  public TkDetailFragment_MembersInjector(Provider<TaskDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TkDetailFragment> create(
      Provider<TaskDetailPresenter> mPresenterProvider) {
    return new TkDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TkDetailFragment instance) {
    // Takes a presenter from the provider and sets it on the fragment through the base fragment's
    // injector.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
