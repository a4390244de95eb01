/*
 * Creates DispatchTaskModel objects from stored providers for the repository manager, Gson and
 * Application. Each get() reads one value from every provider and passes them to the model's
 * constructor.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DispatchTaskModel_Factory implements Factory<DispatchTaskModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DispatchTaskModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Reads the three providers in constructor order and returns a new model each time.
   */
  @Override
  public DispatchTaskModel get() {
    return new DispatchTaskModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static helper that has the same effect as calling the constructor.
   */
  public static DispatchTaskModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DispatchTaskModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
