/*
 * Hands a CreateNewTaskPresenter to a CreatePublishNewTaskFragment through Dagger's
 * MembersInjector. Apart from the target type it matches the follow-task injector, because both
 * fragments share the parent's presenter type.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment.create;

import com.obdedex.tsportapp.mvp.presenter.CreateNewTaskPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePublishNewTaskFragment_MembersInjector implements MembersInjector<CreatePublishNewTaskFragment> {
  private final Provider<CreateNewTaskPresenter> mPresenterProvider;

  public CreatePublishNewTaskFragment_MembersInjector(
      Provider<CreateNewTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreatePublishNewTaskFragment> create(
      Provider<CreateNewTaskPresenter> mPresenterProvider) {
    return new CreatePublishNewTaskFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreatePublishNewTaskFragment instance) {
    // Makes one provider get per call and passes the presenter through the base-fragment helper.
    // The fragment receives no presenter from this class until this method runs.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
