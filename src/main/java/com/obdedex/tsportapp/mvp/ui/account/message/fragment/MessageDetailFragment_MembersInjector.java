/*
 * Dagger members injector for MessageDetailFragment. It holds a presenter provider and, on
 * injection, asks the provider for a presenter and stores it through the base fragment's injector.
 */
package com.obdedex.tsportapp.mvp.ui.account.message.fragment;

import com.obdedex.tsportapp.mvp.presenter.MessageDetailPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDetailFragment_MembersInjector
    implements MembersInjector<MessageDetailFragment> {
  private final Provider<MessageDetailPresenter> mPresenterProvider;

  public MessageDetailFragment_MembersInjector(
      Provider<MessageDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageDetailFragment> create(
      Provider<MessageDetailPresenter> mPresenterProvider) {
    return new MessageDetailFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Calls get() on each injection, so whether instances are shared depends on the provider's
   * scope.
   */
  @Override
  public void injectMembers(MessageDetailFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
