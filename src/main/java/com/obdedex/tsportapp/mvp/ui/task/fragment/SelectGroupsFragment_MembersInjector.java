/*
 * Fills the presenter field of a SelectGroupsFragment with a SelectGroupsPresenter from the stored
 * Provider. That presenter is later used by the fragment's initData to fetch the custom groups.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import com.obdedex.tsportapp.mvp.presenter.SelectGroupsPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectGroupsFragment_MembersInjector
    implements MembersInjector<SelectGroupsFragment> {
  private final Provider<SelectGroupsPresenter> mPresenterProvider;

  public SelectGroupsFragment_MembersInjector(Provider<SelectGroupsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectGroupsFragment> create(
      Provider<SelectGroupsPresenter> mPresenterProvider) {
    return new SelectGroupsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectGroupsFragment instance) {
    // Calls get() once for each injected fragment and passes the presenter to
    // HBaseFragment_MembersInjector, which sets the field that the base fragment declares.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
