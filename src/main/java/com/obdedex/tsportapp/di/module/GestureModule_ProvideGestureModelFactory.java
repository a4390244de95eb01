/*
 * Supplies the GestureContract.Model binding by taking a GestureModel from the provider and
 * passing it through GestureModule.provideGestureModel, which returns it unchanged.
 * Preconditions.checkNotNull throws a NullPointerException with the given message if the result is
 * null. create wraps the constructor, and proxyProvideGestureModel applies the same call and check
 * to a model given directly.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.GestureContract;
import com.obdedex.tsportapp.mvp.model.data.GestureModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GestureModule_ProvideGestureModelFactory implements Factory<GestureContract.Model> {
  private final GestureModule module;

  private final Provider<GestureModel> modelProvider;

  public GestureModule_ProvideGestureModelFactory(GestureModule module,
      Provider<GestureModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GestureContract.Model get() {
    return Preconditions.checkNotNull(module.provideGestureModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GestureModule_ProvideGestureModelFactory create(GestureModule module,
      Provider<GestureModel> modelProvider) {
    return new GestureModule_ProvideGestureModelFactory(module, modelProvider);
  }

  public static GestureContract.Model proxyProvideGestureModel(GestureModule instance,
      GestureModel model) {
    return Preconditions.checkNotNull(instance.provideGestureModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
