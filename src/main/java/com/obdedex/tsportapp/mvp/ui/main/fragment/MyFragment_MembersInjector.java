/*
 * Dagger members injector for MyFragment: injectMembers takes a UserInfoPresenter from the
 * provider and passes it to HBaseFragment_MembersInjector.injectMPresenter, which sets the
 * inherited mPresenter field.
 */
package com.obdedex.tsportapp.mvp.ui.main.fragment;

import com.obdedex.tsportapp.mvp.presenter.UserInfoPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public MyFragment_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyFragment> create(Provider<UserInfoPresenter> mPresenterProvider) {
    return new MyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    // Runs when the component's inject(this) is called, before onResume uses mPresenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
