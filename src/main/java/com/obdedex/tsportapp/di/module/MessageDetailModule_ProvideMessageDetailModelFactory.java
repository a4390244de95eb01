/*
 * Produces a MessageDetailContract.Model. Each get() pulls a MessageDetailModel from
 * modelProvider, hands it to MessageDetailModule.provideMessageDetailModel, and null-checks the
 * result. The module method returns its argument as is, so the caller receives the provider's own
 * instance seen through the contract type.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.MessageDetailContract;
import com.obdedex.tsportapp.mvp.model.data.MessageDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "NullableProblems"})
public final class MessageDetailModule_ProvideMessageDetailModelFactory implements Factory<MessageDetailContract.Model> {
  private final MessageDetailModule module;
  // This provider is consulted on every get(). Reuse of one model depends on it, not on this
  // factory.
  private final Provider<MessageDetailModel> modelProvider;

  public MessageDetailModule_ProvideMessageDetailModelFactory(MessageDetailModule module,
      Provider<MessageDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageDetailContract.Model get() {
    return proxyProvideMessageDetailModel(module, modelProvider.get());
  }

  public static MessageDetailModule_ProvideMessageDetailModelFactory create(MessageDetailModule module,
                                                                                      Provider<MessageDetailModel> modelProvider) {
    return new MessageDetailModule_ProvideMessageDetailModelFactory(module, modelProvider);
  }

  public static MessageDetailContract.Model proxyProvideMessageDetailModel(MessageDetailModule instance, MessageDetailModel model) {
    // A null from the module becomes a NullPointerException with this message. With the module
    // shown, that happens only if modelProvider returned null.
    return Preconditions.checkNotNull(instance.provideMessageDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
