/*
 * Dagger factory for CountyOtherTaskContract.Model. get() fetches a CountyOtherTaskModel from
 * modelProvider and passes it to CountyOtherTaskModule.provideCountyOtherTaskModel, which returns
 * it as it is, then null-checks the result. create() builds a factory from a module and a
 * provider.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.CountyOtherTaskContract;
import com.obdedex.tsportapp.mvp.model.data.CountyOtherTaskModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountyOtherTaskModule_ProvideCountyOtherTaskModelFactory implements Factory<CountyOtherTaskContract.Model> {
  private final CountyOtherTaskModule module;

  private final Provider<CountyOtherTaskModel> modelProvider;

  public CountyOtherTaskModule_ProvideCountyOtherTaskModelFactory(CountyOtherTaskModule module,
      Provider<CountyOtherTaskModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CountyOtherTaskContract.Model get() {
    // No instance is kept in this class, so each get() asks modelProvider again. A null model
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCountyOtherTaskModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CountyOtherTaskModule_ProvideCountyOtherTaskModelFactory create(
      CountyOtherTaskModule module, Provider<CountyOtherTaskModel> modelProvider) {
    return new CountyOtherTaskModule_ProvideCountyOtherTaskModelFactory(module, modelProvider);
  }

  /**
   * Makes the same checked module call for a caller holding the model directly instead of through
   * a Provider.
   */
  public static CountyOtherTaskContract.Model proxyProvideCountyOtherTaskModel(
      CountyOtherTaskModule instance, CountyOtherTaskModel model) {
    return Preconditions.checkNotNull(
        instance.provideCountyOtherTaskModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
