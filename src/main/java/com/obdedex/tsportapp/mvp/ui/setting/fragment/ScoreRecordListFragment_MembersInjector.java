/*
 * Dagger members injector for ScoreRecordListFragment. It keeps a presenter provider and, on
 * injectMembers, hands one presenter to the base fragment's mPresenter field through
 * HBaseFragment_MembersInjector.
 */
package com.obdedex.tsportapp.mvp.ui.setting.fragment;

import com.obdedex.tsportapp.mvp.presenter.ScoreRecordListPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScoreRecordListFragment_MembersInjector implements MembersInjector<ScoreRecordListFragment> {
  private final Provider<ScoreRecordListPresenter> mPresenterProvider;

  public ScoreRecordListFragment_MembersInjector(Provider<ScoreRecordListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScoreRecordListFragment> create(Provider<ScoreRecordListPresenter> mPresenterProvider) {
      return new ScoreRecordListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScoreRecordListFragment instance) {
    // The presenter is fetched from the provider at injection time, not when this injector is
    // built.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
