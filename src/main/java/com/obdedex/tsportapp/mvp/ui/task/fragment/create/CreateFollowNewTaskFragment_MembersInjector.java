/*
 * Injects a CreateNewTaskPresenter into a CreateFollowNewTaskFragment through Dagger's
 * MembersInjector. The presenter provider is fixed at construction, and this is the same presenter
 * type that the parent create-task fragment's injector uses.
 */
package com.obdedex.tsportapp.mvp.ui.task.fragment.create;

import com.obdedex.tsportapp.mvp.presenter.CreateNewTaskPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateFollowNewTaskFragment_MembersInjector implements MembersInjector<CreateFollowNewTaskFragment> {
  private final Provider<CreateNewTaskPresenter> mPresenterProvider;

  public CreateFollowNewTaskFragment_MembersInjector(
      Provider<CreateNewTaskPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateFollowNewTaskFragment> create(
      Provider<CreateNewTaskPresenter> mPresenterProvider) {
    return new CreateFollowNewTaskFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateFollowNewTaskFragment instance) {
    // Each call asks the provider again. Whether that yields a new presenter depends on how the
    // provider is bound, not on this class.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
