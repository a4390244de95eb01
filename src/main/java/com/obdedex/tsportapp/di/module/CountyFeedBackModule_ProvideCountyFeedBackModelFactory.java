/*
 * Dagger factory for CountyFeedBackContract.Model. get() pulls a CountyFeedBackModel from
 * modelProvider and routes it through CountyFeedBackModule.provideCountyFeedBackModel, which
 * returns the same object, then rejects null. create() binds a module and a provider into a new
 * factory.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.CountyFeedBackContract;
import com.obdedex.tsportapp.mvp.model.data.CountyFeedBackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountyFeedBackModule_ProvideCountyFeedBackModelFactory implements Factory<CountyFeedBackContract.Model> {
  private final CountyFeedBackModule module;

  private final Provider<CountyFeedBackModel> modelProvider;

  public CountyFeedBackModule_ProvideCountyFeedBackModelFactory(CountyFeedBackModule module,
      Provider<CountyFeedBackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CountyFeedBackContract.Model get() {
    // This class stores no instance, so each get() calls modelProvider again. A null result throws
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideCountyFeedBackModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CountyFeedBackModule_ProvideCountyFeedBackModelFactory create(
      CountyFeedBackModule module, Provider<CountyFeedBackModel> modelProvider) {
    return new CountyFeedBackModule_ProvideCountyFeedBackModelFactory(module, modelProvider);
  }

  /**
   * Static variant for a caller that already has the model. It makes the same module call and null
   * check, without a Provider.
   */
  public static CountyFeedBackContract.Model proxyProvideCountyFeedBackModel(
      CountyFeedBackModule instance, CountyFeedBackModel model) {
    return Preconditions.checkNotNull(
        instance.provideCountyFeedBackModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
