/*
 * Supplies CommonTaskDetailContract.Model to Dagger. Each get() asks modelProvider for a
 * CommonTaskDetailModel, passes it to the module's provideCommonTaskDetailModel, and returns the
 * result after a null check. create() builds the factory from a module and a model provider. The
 * static proxy makes the same call with a model passed in directly.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.CommonTaskDetailContract;
import com.obdedex.tsportapp.mvp.model.data.CommonTaskDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonTaskDetailModule_ProvideCommonTaskDetailModelFactory implements Factory<CommonTaskDetailContract.Model> {
  private final CommonTaskDetailModule module;

  private final Provider<CommonTaskDetailModel> modelProvider;

  public CommonTaskDetailModule_ProvideCommonTaskDetailModelFactory(CommonTaskDetailModule module,
      Provider<CommonTaskDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommonTaskDetailContract.Model get() {
    // A null result from the module throws NullPointerException with the message below, so it
    // never reaches the caller. This class caches nothing, so every get() calls modelProvider
    // again.
    return Preconditions.checkNotNull(
        module.provideCommonTaskDetailModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonTaskDetailModule_ProvideCommonTaskDetailModelFactory create(
      CommonTaskDetailModule module, Provider<CommonTaskDetailModel> modelProvider) {
    return new CommonTaskDetailModule_ProvideCommonTaskDetailModelFactory(module, modelProvider);
  }

  public static CommonTaskDetailContract.Model proxyProvideCommonTaskDetailModel(
      CommonTaskDetailModule instance, CommonTaskDetailModel model) {
    return Preconditions.checkNotNull(
        instance.provideCommonTaskDetailModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
