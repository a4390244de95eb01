/*
 * Builds UserModModel instances from three providers: a repository manager, a Gson and the
 * Application. The constructor and create only store the providers. Every get call reads each
 * provider again and passes the values to a new UserModModel, so the factory holds no model
 * instance.
 */
package com.obdedex.tsportapp.mvp.model.data.team;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModModel_Factory implements Factory<UserModModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public UserModModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserModModel get() {
    // The arguments are passed by position, so this order must match the UserModModel
    // constructor's parameter order.
    return new UserModModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * This static counterpart of the constructor stores the providers unchanged.
   */
  public static UserModModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UserModModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
