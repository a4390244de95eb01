/*
 * Builds UserAddModel instances from three providers: a repository manager, a Gson and the
 * Application. The constructor and create only store the providers. Each get call asks every
 * provider again and passes the values to a new UserAddModel, so the factory keeps no model
 * between calls.
 */
package com.obdedex.tsportapp.mvp.model.data.team;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAddModel_Factory implements Factory<UserAddModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UserAddModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserAddModel get() {
    // The arguments are passed by position, so this order must match the UserAddModel constructor.
    return new UserAddModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * This static counterpart of the constructor adds no checks.
   */
  public static UserAddModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UserAddModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
