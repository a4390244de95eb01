/*
 * Supplies the presenter to a CreateZanNewTaskFragment. It stores a presenter provider and, on
 * each injectMembers call, hands the provider's value to the base fragment's injector, which
 * assigns mPresenter.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment.create;

import com.obdedex.tsportapp.mvp.presenter.CreateNewTaskPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateZanNewTaskFragment_MembersInjector
    implements MembersInjector<CreateZanNewTaskFragment> {
  private final Provider<CreateNewTaskPresenter> mPresenterProvider;

  public CreateZanNewTaskFragment_MembersInjector(
      Provider<CreateNewTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateZanNewTaskFragment> create(
      Provider<CreateNewTaskPresenter> mPresenterProvider) {
    return new CreateZanNewTaskFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateZanNewTaskFragment instance) {
    // The provider is asked for a value on every injection, so whether two fragments share one
    // presenter depends on the provider's scope.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
