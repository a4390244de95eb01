/*
 * Builds a MessageListContract.Model by asking modelProvider for a MessageListModel and passing it
 * through MessageListModule.provideMessageListModel, then null-checking the result. get() uses the
 * stored module and provider, while the static proxy accepts both as arguments.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.MessageListContract;
import com.obdedex.tsportapp.mvp.model.data.MessageListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "NullableProblems"})
public final class MessageListModule_ProvideMessageListModelFactory implements Factory<MessageListContract.Model> {
  private final MessageListModule module;
  // This provider is resolved on every get(), and the factory stores no result.
  private final Provider<MessageListModel> modelProvider;

  public MessageListModule_ProvideMessageListModelFactory(MessageListModule module,
      Provider<MessageListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageListContract.Model get() {
    return proxyProvideMessageListModel(module, modelProvider.get());
  }

  public static MessageListModule_ProvideMessageListModelFactory create(MessageListModule module,
                                                                                      Provider<MessageListModel> modelProvider) {
    return new MessageListModule_ProvideMessageListModelFactory(module, modelProvider);
  }

  public static MessageListContract.Model proxyProvideMessageListModel(MessageListModule instance, MessageListModel model) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.provideMessageListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
