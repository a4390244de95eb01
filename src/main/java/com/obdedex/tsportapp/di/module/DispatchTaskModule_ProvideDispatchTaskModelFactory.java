/*
 * Supplies the DispatchTaskContract.Model binding: get() fetches a DispatchTaskModel from the
 * provider and passes it through DispatchTaskModule.provideDispatchTaskModel, which returns it
 * unchanged. A null result makes Preconditions.checkNotNull throw a NullPointerException with the
 * given message. create only wraps the constructor, and proxyProvideDispatchTaskModel applies the
 * same call and check to a model given directly.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.DispatchTaskContract;
import com.obdedex.tsportapp.mvp.model.data.DispatchTaskModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DispatchTaskModule_ProvideDispatchTaskModelFactory
    implements Factory<DispatchTaskContract.Model> {
  private final DispatchTaskModule module;

  private final Provider<DispatchTaskModel> modelProvider;

  public DispatchTaskModule_ProvideDispatchTaskModelFactory(
      DispatchTaskModule module, Provider<DispatchTaskModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DispatchTaskContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideDispatchTaskModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DispatchTaskModule_ProvideDispatchTaskModelFactory create(
      DispatchTaskModule module, Provider<DispatchTaskModel> modelProvider) {
    return new DispatchTaskModule_ProvideDispatchTaskModelFactory(module, modelProvider);
  }

  public static DispatchTaskContract.Model proxyProvideDispatchTaskModel(
      DispatchTaskModule instance, DispatchTaskModel model) {
    return Preconditions.checkNotNull(
        instance.provideDispatchTaskModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
