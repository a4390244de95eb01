/*
 * Dagger factory for CommonTaskMainContract.Model. get() fetches a CommonTaskMainModel from
 * modelProvider and passes it to CommonTaskMainModule.provideCommonTaskMainModel, which hands it
 * straight back, then null-checks the result. create() builds the factory from a module and a
 * provider.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.CommonTaskMainContract;
import com.obdedex.tsportapp.mvp.model.data.CommonTaskMainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonTaskMainModule_ProvideCommonTaskMainModelFactory implements Factory<CommonTaskMainContract.Model> {
  private final CommonTaskMainModule module;

  private final Provider<CommonTaskMainModel> modelProvider;

  public CommonTaskMainModule_ProvideCommonTaskMainModelFactory(CommonTaskMainModule module,
      Provider<CommonTaskMainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommonTaskMainContract.Model get() {
    // Nothing is cached in this class, so each get() calls modelProvider again. A null that
    // reaches this point throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCommonTaskMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonTaskMainModule_ProvideCommonTaskMainModelFactory create(
      CommonTaskMainModule module, Provider<CommonTaskMainModel> modelProvider) {
    return new CommonTaskMainModule_ProvideCommonTaskMainModelFactory(module, modelProvider);
  }

  /**
   * Makes the same checked module call for a caller that supplies the model itself instead of a
   * Provider.
   */
  public static CommonTaskMainContract.Model proxyProvideCommonTaskMainModel(
      CommonTaskMainModule instance, CommonTaskMainModel model) {
    return Preconditions.checkNotNull(
        instance.provideCommonTaskMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
