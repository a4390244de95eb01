/*
 * Dagger members injector for NotificationAddFragment. It keeps a provider of
 * NotificationAddPresenter and, on injection, stores one presenter from it into the fragment's
 * mPresenter through the base HBaseFragment injector.
 */
package com.obdedex.tsportapp.mvp.ui.account.notice.fragment;

import com.obdedex.tsportapp.mvp.presenter.NotificationAddPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationAddFragment_MembersInjector implements MembersInjector<NotificationAddFragment> {
  private final Provider<NotificationAddPresenter> mPresenterProvider;

  public NotificationAddFragment_MembersInjector(
      Provider<NotificationAddPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NotificationAddFragment> create(
      Provider<NotificationAddPresenter> mPresenterProvider) {
    return new NotificationAddFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NotificationAddFragment instance) {
    // get() runs on each injection; whether that yields a fresh presenter depends on how the
    // binding is scoped.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
