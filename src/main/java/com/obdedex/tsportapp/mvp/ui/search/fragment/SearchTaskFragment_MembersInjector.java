/*
 * Dagger members injector for SearchTaskFragment: create wraps a presenter provider, and
 * injectMembers fills in the fragment's presenter.
 */
package com.obdedex.tsportapp.mvp.ui.search.fragment;

import com.obdedex.tsportapp.mvp.presenter.SearchTaskPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchTaskFragment_MembersInjector implements MembersInjector<SearchTaskFragment> {
  private final Provider<SearchTaskPresenter> mPresenterProvider;

  public SearchTaskFragment_MembersInjector(Provider<SearchTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchTaskFragment> create(
      Provider<SearchTaskPresenter> mPresenterProvider) {
    return new SearchTaskFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(SearchTaskFragment instance) {
    // A presenter is taken from the provider on each injection and stored through the base
    // fragment's injector, which is the only member set here.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());}

}
