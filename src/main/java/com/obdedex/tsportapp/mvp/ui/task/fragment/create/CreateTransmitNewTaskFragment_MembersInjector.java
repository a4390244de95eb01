/*
 * Injects the presenter for CreateTransmitNewTaskFragment, the parent of the follow and publish
 * task pages. Each of the three injectors takes a Provider of CreateNewTaskPresenter and passes
 * one presenter per call to the shared base-fragment helper.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment.create;

import com.obdedex.tsportapp.mvp.presenter.CreateNewTaskPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateTransmitNewTaskFragment_MembersInjector implements MembersInjector<CreateTransmitNewTaskFragment> {
  private final Provider<CreateNewTaskPresenter> mPresenterProvider;

  public CreateTransmitNewTaskFragment_MembersInjector(
      Provider<CreateNewTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateTransmitNewTaskFragment> create(
      Provider<CreateNewTaskPresenter> mPresenterProvider) {
    return new CreateTransmitNewTaskFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateTransmitNewTaskFragment instance) {
    // The target here is typed as the parent class, while the subclasses use their own injectors
    // that make the same call.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
