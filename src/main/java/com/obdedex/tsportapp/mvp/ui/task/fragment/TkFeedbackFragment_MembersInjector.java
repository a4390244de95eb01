/*
 * Gives a TkFeedbackFragment its presenter. Each injectMembers call takes one
 * TaskFeedBackPresenter from the provider and passes it to the base fragment's presenter injector,
 * which sets the mPresenter field that the fragment's methods call.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment;

import com.obdedex.tsportapp.mvp.presenter.TaskFeedBackPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TkFeedbackFragment_MembersInjector implements MembersInjector<TkFeedbackFragment> {
  private final Provider<TaskFeedBackPresenter> mPresenterProvider;

  public TkFeedbackFragment_MembersInjector(
      Provider<TaskFeedBackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the given provider in a new injector.
   */
  public static MembersInjector<TkFeedbackFragment> create(
      Provider<TaskFeedBackPresenter> mPresenterProvider) {
    return new TkFeedbackFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TkFeedbackFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
