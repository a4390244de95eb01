/*
 * Builds GestureModel instances from stored providers for the repository manager, Gson and
 * Application. Each get() reads one value from every provider and passes the three values to
 * GestureModel's three-argument constructor.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GestureModel_Factory implements Factory<GestureModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GestureModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call reads each provider again, in constructor order, and returns a new GestureModel.
   */
  @Override
  public GestureModel get() {
    return new GestureModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static creation method that has the same effect as the public constructor.
   */
  public static GestureModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new GestureModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
