/*
 * Wraps OpinionSendModule.provideOpinionSendModel as a Dagger Factory for
 * OpinionSendContract.Model. At each get() the model comes from modelProvider, passes unchanged
 * through the module and is null-checked before return. The static proxy applies the same module
 * call and check to a model given directly.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.OpinionSendContract;
import com.obdedex.tsportapp.mvp.model.data.OpinionSendModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OpinionSendModule_ProvideOpinionSendModelFactory
    implements Factory<OpinionSendContract.Model> {
  private final OpinionSendModule module;

  private final Provider<OpinionSendModel> modelProvider;

  public OpinionSendModule_ProvideOpinionSendModelFactory(
      OpinionSendModule module, Provider<OpinionSendModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OpinionSendContract.Model get() {
    // modelProvider.get() runs first, so any failure while building the model surfaces before the
    // module method or the null check.
    return Preconditions.checkNotNull(
        module.provideOpinionSendModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OpinionSendModule_ProvideOpinionSendModelFactory create(
      OpinionSendModule module, Provider<OpinionSendModel> modelProvider) {
    return new OpinionSendModule_ProvideOpinionSendModelFactory(module, modelProvider);
  }

  public static OpinionSendContract.Model proxyProvideOpinionSendModel(
      OpinionSendModule instance, OpinionSendModel model) {
    return Preconditions.checkNotNull(
        instance.provideOpinionSendModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
