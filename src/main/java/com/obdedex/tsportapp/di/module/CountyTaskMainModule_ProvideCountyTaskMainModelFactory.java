/*
 * Supplies the CountyTaskMainContract.Model binding by pulling a CountyTaskMainModel from the
 * provider and routing it through CountyTaskMainModule.provideCountyTaskMainModel, which returns
 * it unchanged. A null result makes Preconditions.checkNotNull throw a NullPointerException with
 * the given message. create only wraps the constructor, and proxyProvideCountyTaskMainModel
 * applies the same call and check to a model passed in directly.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.CountyTaskMainContract;
import com.obdedex.tsportapp.mvp.model.data.CountyTaskMainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountyTaskMainModule_ProvideCountyTaskMainModelFactory
    implements Factory<CountyTaskMainContract.Model> {
  private final CountyTaskMainModule module;

  private final Provider<CountyTaskMainModel> modelProvider;

  public CountyTaskMainModule_ProvideCountyTaskMainModelFactory(
      CountyTaskMainModule module, Provider<CountyTaskMainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CountyTaskMainContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideCountyTaskMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CountyTaskMainModule_ProvideCountyTaskMainModelFactory create(
      CountyTaskMainModule module, Provider<CountyTaskMainModel> modelProvider) {
    return new CountyTaskMainModule_ProvideCountyTaskMainModelFactory(module, modelProvider);
  }

  public static CountyTaskMainContract.Model proxyProvideCountyTaskMainModel(
      CountyTaskMainModule instance, CountyTaskMainModel model) {
    return Preconditions.checkNotNull(
        instance.provideCountyTaskMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
