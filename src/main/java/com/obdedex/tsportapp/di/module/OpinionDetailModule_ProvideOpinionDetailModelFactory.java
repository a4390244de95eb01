/*
 * Adapts OpinionDetailModule.provideOpinionDetailModel to Dagger's Factory interface. Each get()
 * obtains an OpinionDetailModel from modelProvider and returns it as OpinionDetailContract.Model,
 * since the module method passes it through unchanged. proxyProvideOpinionDetailModel skips the
 * provider and takes the model directly.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.OpinionDetailContract;
import com.obdedex.tsportapp.mvp.model.data.OpinionDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OpinionDetailModule_ProvideOpinionDetailModelFactory
    implements Factory<OpinionDetailContract.Model> {
  private final OpinionDetailModule module;

  private final Provider<OpinionDetailModel> modelProvider;

  public OpinionDetailModule_ProvideOpinionDetailModelFactory(
      OpinionDetailModule module, Provider<OpinionDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OpinionDetailContract.Model get() {
    // No caching here: two get() calls make two modelProvider.get() calls, and whether they share
    // an instance depends only on that provider.
    return Preconditions.checkNotNull(
        module.provideOpinionDetailModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OpinionDetailModule_ProvideOpinionDetailModelFactory create(
      OpinionDetailModule module, Provider<OpinionDetailModel> modelProvider) {
    return new OpinionDetailModule_ProvideOpinionDetailModelFactory(module, modelProvider);
  }

  public static OpinionDetailContract.Model proxyProvideOpinionDetailModel(
      OpinionDetailModule instance, OpinionDetailModel model) {
    return Preconditions.checkNotNull(
        instance.provideOpinionDetailModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
