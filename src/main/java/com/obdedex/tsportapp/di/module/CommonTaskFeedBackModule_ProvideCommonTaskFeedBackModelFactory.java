/*
 * Dagger factory for CommonTaskFeedBackContract.Model. get() takes a CommonTaskFeedBackModel from
 * modelProvider and passes it through CommonTaskFeedBackModule.provideCommonTaskFeedBackModel,
 * which returns it unchanged, then checks that the result is non-null. create() pairs a module
 * with a model provider.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.CommonTaskFeedBackContract;
import com.obdedex.tsportapp.mvp.model.data.CommonTaskFeedBackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonTaskFeedBackModule_ProvideCommonTaskFeedBackModelFactory implements Factory<CommonTaskFeedBackContract.Model> {
  private final CommonTaskFeedBackModule module;

  private final Provider<CommonTaskFeedBackModel> modelProvider;

  public CommonTaskFeedBackModule_ProvideCommonTaskFeedBackModelFactory(
      CommonTaskFeedBackModule module, Provider<CommonTaskFeedBackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommonTaskFeedBackContract.Model get() {
    // Each call asks modelProvider again, because nothing is cached in this class. A null model
    // shows up as a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideCommonTaskFeedBackModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonTaskFeedBackModule_ProvideCommonTaskFeedBackModelFactory create(
      CommonTaskFeedBackModule module, Provider<CommonTaskFeedBackModel> modelProvider) {
    return new CommonTaskFeedBackModule_ProvideCommonTaskFeedBackModelFactory(module, modelProvider);
  }

  /**
   * Static path for callers that already hold the model. It makes the same module call and null
   * check, with no Provider involved.
   */
  public static CommonTaskFeedBackContract.Model proxyProvideCommonTaskFeedBackModel(
      CommonTaskFeedBackModule instance, CommonTaskFeedBackModel model) {
    return Preconditions.checkNotNull(
        instance.provideCommonTaskFeedBackModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
