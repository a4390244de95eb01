/*
 * Dagger factory for CountyReceiveTaskContract.Model. get() takes a CountyReceiveTaskModel from
 * modelProvider and passes it through CountyReceiveTaskModule.provideCountyReceiveTaskModel, which
 * returns the same object, then checks it is non-null. create() pairs a module with a model
 * provider into a new factory.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.CountyReceiveTaskContract;
import com.obdedex.tsportapp.mvp.model.data.CountyReceiveTaskModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountyReceiveTaskModule_ProvideCountyReceiveTaskModelFactory implements Factory<CountyReceiveTaskContract.Model> {
  private final CountyReceiveTaskModule module;

  private final Provider<CountyReceiveTaskModel> modelProvider;

  public CountyReceiveTaskModule_ProvideCountyReceiveTaskModelFactory(
      CountyReceiveTaskModule module, Provider<CountyReceiveTaskModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CountyReceiveTaskContract.Model get() {
    // Nothing is cached here, so every get() calls modelProvider once more. A null result throws
    // NullPointerException with the message below rather than being returned.
    return Preconditions.checkNotNull(
        module.provideCountyReceiveTaskModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CountyReceiveTaskModule_ProvideCountyReceiveTaskModelFactory create(
      CountyReceiveTaskModule module, Provider<CountyReceiveTaskModel> modelProvider) {
    return new CountyReceiveTaskModule_ProvideCountyReceiveTaskModelFactory(module, modelProvider);
  }

  /**
   * Static path for a caller that already holds the model. It makes the same module call and null
   * check, with no Provider.
   */
  public static CountyReceiveTaskContract.Model proxyProvideCountyReceiveTaskModel(
      CountyReceiveTaskModule instance, CountyReceiveTaskModel model) {
    return Preconditions.checkNotNull(
        instance.provideCountyReceiveTaskModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
