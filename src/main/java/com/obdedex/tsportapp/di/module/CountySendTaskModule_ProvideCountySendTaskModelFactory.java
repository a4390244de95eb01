/*
 * Supplies the CountySendTaskContract.Model binding: get() takes a CountySendTaskModel from the
 * injected provider and passes it to the module's provideCountySendTaskModel.
 * Preconditions.checkNotNull then rejects a null result by throwing a NullPointerException with
 * the given message. create only wraps the constructor, and proxyProvideCountySendTaskModel runs
 * the same module call and null check on a model the caller already holds, without any provider.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.CountySendTaskContract;
import com.obdedex.tsportapp.mvp.model.data.CountySendTaskModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountySendTaskModule_ProvideCountySendTaskModelFactory
    implements Factory<CountySendTaskContract.Model> {
  private final CountySendTaskModule module;

  private final Provider<CountySendTaskModel> modelProvider;

  public CountySendTaskModule_ProvideCountySendTaskModelFactory(
      CountySendTaskModule module, Provider<CountySendTaskModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CountySendTaskContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideCountySendTaskModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CountySendTaskModule_ProvideCountySendTaskModelFactory create(
      CountySendTaskModule module, Provider<CountySendTaskModel> modelProvider) {
    return new CountySendTaskModule_ProvideCountySendTaskModelFactory(module, modelProvider);
  }

  public static CountySendTaskContract.Model proxyProvideCountySendTaskModel(
      CountySendTaskModule instance, CountySendTaskModel model) {
    return Preconditions.checkNotNull(
        instance.provideCountySendTaskModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
