/*
 * Supplies an AppendTaskFragment with its AppendTaskPresenter through Dagger's MembersInjector
 * interface. The create method or the constructor stores the provider, and injectMembers later
 * draws a presenter from it.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment.create;

import com.obdedex.tsportapp.mvp.presenter.AppendTaskPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppendTaskFragment_MembersInjector implements MembersInjector<AppendTaskFragment> {
  private final Provider<AppendTaskPresenter> mPresenterProvider;

  public AppendTaskFragment_MembersInjector(Provider<AppendTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppendTaskFragment> create(
      Provider<AppendTaskPresenter> mPresenterProvider) {
    return new AppendTaskFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AppendTaskFragment instance) {
    // Calls get once per injection and passes the result to the base-fragment helper, which
    // receives the presenter on the fragment's behalf.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
