/*
 * Injects AddTaskActivity's presenter. create wraps a presenter provider, and each injectMembers
 * call takes one presenter from it and sets it through the base activity's injector.
 */
package com.obdedex.tsportapp.mvp.ui.task.activity;

import com.obdedex.tsportapp.mvp.presenter.task.CreateFeigeTaskPresenter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTaskActivity_MembersInjector implements MembersInjector<AddTaskActivity> {
  private final Provider<CreateFeigeTaskPresenter> mPresenterProvider;

  public AddTaskActivity_MembersInjector(Provider<CreateFeigeTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddTaskActivity> create(
      Provider<CreateFeigeTaskPresenter> mPresenterProvider) {
    return new AddTaskActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddTaskActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
