/*
 * Resolves the web Model for injection. get() takes a WebModel from modelProvider, routes it
 * through provideWebModel and throws a NullPointerException if the result is null. create() builds
 * the factory, and proxyProvideWebModel makes the same checked call on a model the caller
 * supplies.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.WebContract;
import com.obdedex.tsportapp.mvp.model.data.WebModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebModule_ProvideWebModelFactory implements Factory<WebContract.Model> {
  private final WebModule module;

  /**
   * Consulted once per get() and never at construction.
   */
  private final Provider<WebModel> modelProvider;

  public WebModule_ProvideWebModelFactory(WebModule module, Provider<WebModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WebContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideWebModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WebModule_ProvideWebModelFactory create(
      WebModule module, Provider<WebModel> modelProvider) {
    return new WebModule_ProvideWebModelFactory(module, modelProvider);
  }

  public static WebContract.Model proxyProvideWebModel(WebModule instance, WebModel model) {
    // Uses the model passed in and skips the provider entirely, while keeping the same null check
    // as get().
    return Preconditions.checkNotNull(
        instance.provideWebModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
