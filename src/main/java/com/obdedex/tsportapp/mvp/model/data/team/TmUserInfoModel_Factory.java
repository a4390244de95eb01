/*
 * Builds TmUserInfoModel instances from three providers: a repository manager, a Gson and the
 * Application. The constructor and create only store the providers. Each get call reads all three
 * again and constructs a new model, so no model instance is cached here.
 */
package com.obdedex.tsportapp.mvp.model.data.team;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TmUserInfoModel_Factory implements Factory<TmUserInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TmUserInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TmUserInfoModel get() {
    // The arguments are passed by position, so this order must match the TmUserInfoModel
    // constructor.
    return new TmUserInfoModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * This static counterpart of the constructor stores the providers as given.
   */
  public static TmUserInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TmUserInfoModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
