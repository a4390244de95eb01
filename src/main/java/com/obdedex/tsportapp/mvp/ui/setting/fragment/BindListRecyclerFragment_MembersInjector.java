/*
 * Supplies BindListRecyclerFragment with its presenter. It keeps a provider, and each
 * injectMembers call takes one presenter from it and assigns it through
 * HBaseFragment_MembersInjector.injectMPresenter. create is a static factory that builds the same
 * injector.
 */
package com.obdedex.tsportapp.mvp.ui.setting.fragment;

import com.obdedex.tsportapp.mvp.presenter.setting.BindListPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindListRecyclerFragment_MembersInjector implements MembersInjector<BindListRecyclerFragment> {
  private final Provider<BindListPresenter> mPresenterProvider;

  public BindListRecyclerFragment_MembersInjector(
      Provider<BindListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindListRecyclerFragment> create(
      Provider<BindListPresenter> mPresenterProvider) {
    return new BindListRecyclerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindListRecyclerFragment instance) {
    // Calls get once per injection, so whether each fragment receives a fresh presenter depends on
    // the provider.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
