/*
 * Produces the unbind-account Model binding. get() fetches an UnBindThirdAccountModel from
 * modelProvider, hands it to the module's provide method and throws a NullPointerException if that
 * returns null. create() builds the factory from a module and a provider, and
 * proxyProvideUnBindThirdAccountModel applies the same null check to a model already in hand,
 * skipping the provider.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.UnBindThirdAccountContract;
import com.obdedex.tsportapp.mvp.model.data.UnBindThirdAccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnBindThirdAccountModule_ProvideUnBindThirdAccountModelFactory
    implements Factory<UnBindThirdAccountContract.Model> {
  private final UnBindThirdAccountModule module;

  /**
   * Called on every get(), so this provider, not the factory, decides whether each call gets a
   * fresh or a shared model.
   */
  private final Provider<UnBindThirdAccountModel> modelProvider;

  public UnBindThirdAccountModule_ProvideUnBindThirdAccountModelFactory(
      UnBindThirdAccountModule module, Provider<UnBindThirdAccountModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UnBindThirdAccountContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideUnBindThirdAccountModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UnBindThirdAccountModule_ProvideUnBindThirdAccountModelFactory create(
      UnBindThirdAccountModule module, Provider<UnBindThirdAccountModel> modelProvider) {
    return new UnBindThirdAccountModule_ProvideUnBindThirdAccountModelFactory(module, modelProvider);
  }

  public static UnBindThirdAccountContract.Model proxyProvideUnBindThirdAccountModel(
      UnBindThirdAccountModule instance, UnBindThirdAccountModel model) {
    return Preconditions.checkNotNull(
        instance.provideUnBindThirdAccountModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
