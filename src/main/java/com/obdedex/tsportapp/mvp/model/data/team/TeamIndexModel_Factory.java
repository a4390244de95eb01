/*
 * Builds TeamIndexModel instances from three providers: a repository manager, a Gson and the
 * Application. The constructor and create only store the providers. Every get call asks each
 * provider again and builds a new model, so the factory holds no model of its own.
 */
package com.obdedex.tsportapp.mvp.model.data.team;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamIndexModel_Factory implements Factory<TeamIndexModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TeamIndexModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TeamIndexModel get() {
    // The provider values are passed by position, so this order must match the TeamIndexModel
    // constructor.
    return new TeamIndexModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * This static counterpart of the constructor adds no validation.
   */
  public static TeamIndexModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TeamIndexModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
