/*
 * Builds AppendTaskModel instances for the dependency graph by reading one value from each of
 * three providers and passing them to the model's constructor.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppendTaskModel_Factory implements Factory<AppendTaskModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AppendTaskModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The providers are read when get() is called, not when the factory is made. The factory stores
   * no model, so every call builds a new one.
   */
  @Override
  public AppendTaskModel get() {
    return new AppendTaskModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static equivalent of the constructor. The providers must be given in the order repository
   * manager, Gson, Application to match AppendTaskModel's constructor.
   */
  public static AppendTaskModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AppendTaskModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
