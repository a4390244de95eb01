/*
 * Dagger members injector for MessageListFragment. It pulls a MessageListPresenter from its
 * provider and stores it through the base fragment's injector when injectMembers runs.
 */
package com.obdedex.tsportapp.mvp.ui.account.message.fragment;

import com.obdedex.tsportapp.mvp.presenter.MessageListPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageListFragment_MembersInjector
    implements MembersInjector<MessageListFragment> {
  private final Provider<MessageListPresenter> mPresenterProvider;

  public MessageListFragment_MembersInjector(
      Provider<MessageListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageListFragment> create(
      Provider<MessageListPresenter> mPresenterProvider) {
    return new MessageListFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * A fresh get() runs on every injection; the provider's scope decides whether presenters are
   * shared.
   */
  @Override
  public void injectMembers(MessageListFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
