/*
 * Returns the MessageListContract.View held by MessageListModule. get() delegates to the static
 * proxy, which calls the module each time and throws on null.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.MessageListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} of {@link MessageListContract.View} which returns the non-null result of
 * {@code MessageListModule.provideMessageListView()}.
 */
@SuppressWarnings({"unchecked", "NullableProblems"})
public final class MessageListModule_ProvideMessageListViewFactory implements Factory<MessageListContract.View> {
  private final MessageListModule module;

  public MessageListModule_ProvideMessageListViewFactory(MessageListModule module) {
    this.module = module;
  }

  @Override
  public MessageListContract.View get() {
    return proxyProvideMessageListView(module);
  }

  public static MessageListModule_ProvideMessageListViewFactory create(MessageListModule module) {
    return new MessageListModule_ProvideMessageListViewFactory(module);
  }

  public static MessageListContract.View proxyProvideMessageListView(MessageListModule instance) {
    // The module hands back its constructor argument, so building MessageListModule with null
    // makes this throw a NullPointerException.
    return Preconditions.checkNotNull(instance.provideMessageListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
