/*
 * Dagger member injector for the fragment: create wraps a presenter provider, and injectMembers
 * fetches a presenter from it and stores it through the base fragment's injector.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import com.obdedex.tsportapp.mvp.presenter.CommonTaskFeedBackPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonTaskFeedBackFragment_MembersInjector implements MembersInjector<CommonTaskFeedBackFragment> {
  private final Provider<CommonTaskFeedBackPresenter> mPresenterProvider;

  public CommonTaskFeedBackFragment_MembersInjector(
      Provider<CommonTaskFeedBackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommonTaskFeedBackFragment> create(
      Provider<CommonTaskFeedBackPresenter> mPresenterProvider) {
    return new CommonTaskFeedBackFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommonTaskFeedBackFragment instance) {
    // A presenter is fetched on every call; whether it is a new instance depends on the provider's
    // scope.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
