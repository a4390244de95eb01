/*
 * Dagger members injector that fills the presenter field of VersionRecordRecyclerFragment. It
 * keeps the provider given to it and, on each injectMembers call, takes a presenter from it and
 * stores that presenter through the base fragment's injector.
 */
package com.obdedex.tsportapp.mvp.ui.setting.fragment;

import com.obdedex.tsportapp.mvp.presenter.setting.VersionRecordPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VersionRecordRecyclerFragment_MembersInjector implements MembersInjector<VersionRecordRecyclerFragment> {
  private final Provider<VersionRecordPresenter> mPresenterProvider;

  public VersionRecordRecyclerFragment_MembersInjector(
      Provider<VersionRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VersionRecordRecyclerFragment> create(
      Provider<VersionRecordPresenter> mPresenterProvider) {
    return new VersionRecordRecyclerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VersionRecordRecyclerFragment instance) {
    // Asks the provider on every call; whether this yields a new presenter depends on how the
    // provider is scoped.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
