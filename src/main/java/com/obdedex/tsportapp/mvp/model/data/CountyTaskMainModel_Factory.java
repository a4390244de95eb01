/*
 * Constructs CountyTaskMainModel objects from stored providers for the repository manager, Gson
 * and Application. Each get() reads one value from every provider and builds a new model.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountyTaskMainModel_Factory implements Factory<CountyTaskMainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CountyTaskMainModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Providers are read in the constructor's parameter order, and a separate instance is returned
   * on every call.
   */
  @Override
  public CountyTaskMainModel get() {
    return new CountyTaskMainModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static creation method that has the same effect as calling the constructor with the same
   * providers.
   */
  public static CountyTaskMainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CountyTaskMainModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
