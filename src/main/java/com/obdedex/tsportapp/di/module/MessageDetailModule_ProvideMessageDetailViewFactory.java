/*
 * Serves the MessageDetailContract.View held by MessageDetailModule. get() routes through the
 * static proxy, which calls provideMessageDetailView() each time and refuses null.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.MessageDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} of {@link MessageDetailContract.View} which returns the non-null result of
 * {@code MessageDetailModule.provideMessageDetailView()}.
 */
@SuppressWarnings({"unchecked", "NullableProblems"})
public final class MessageDetailModule_ProvideMessageDetailViewFactory implements Factory<MessageDetailContract.View> {
  private final MessageDetailModule module;

  public MessageDetailModule_ProvideMessageDetailViewFactory(MessageDetailModule module) {
    this.module = module;
  }

  @Override
  public MessageDetailContract.View get() {
    return proxyProvideMessageDetailView(module);
  }

  public static MessageDetailModule_ProvideMessageDetailViewFactory create(MessageDetailModule module) {
    return new MessageDetailModule_ProvideMessageDetailViewFactory(module);
  }

  public static MessageDetailContract.View proxyProvideMessageDetailView(MessageDetailModule instance) {
    // The module returns the view passed to its constructor, so a module built with null fails
    // here with a NullPointerException on the first get().
    return Preconditions.checkNotNull(instance.provideMessageDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
