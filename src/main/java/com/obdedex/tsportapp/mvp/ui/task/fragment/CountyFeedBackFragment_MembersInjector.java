/*
 * Injects CountyFeedBackFragment. It keeps a presenter provider and, in injectMembers, takes one
 * value from it and passes it to the base fragment's injectMPresenter helper, which sets the
 * presenter the fragment's requests go through.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import com.obdedex.tsportapp.mvp.presenter.CountyFeedBackPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountyFeedBackFragment_MembersInjector implements MembersInjector<CountyFeedBackFragment> {
  private final Provider<CountyFeedBackPresenter> mPresenterProvider;

  public CountyFeedBackFragment_MembersInjector(Provider<CountyFeedBackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CountyFeedBackFragment> create(
      Provider<CountyFeedBackPresenter> mPresenterProvider) {
    return new CountyFeedBackFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CountyFeedBackFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
