/*
 * Dagger members injector for NotificationListFragment. It stores one NotificationAddPresenter
 * from its provider into the fragment's mPresenter, which the fragment's refresh and load-more
 * handlers depend on.
 */
package com.obdedex.tsportapp.mvp.ui.account.notice.fragment;

import com.obdedex.tsportapp.mvp.presenter.NotificationAddPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationListFragment_MembersInjector implements MembersInjector<NotificationListFragment> {
  private final Provider<NotificationAddPresenter> mPresenterProvider;

  public NotificationListFragment_MembersInjector(
      Provider<NotificationAddPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NotificationListFragment> create(
      Provider<NotificationAddPresenter> mPresenterProvider) {
    return new NotificationListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NotificationListFragment instance) {
    // One provider call per injection; the binding's scope decides whether presenter instances are
    // shared.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
