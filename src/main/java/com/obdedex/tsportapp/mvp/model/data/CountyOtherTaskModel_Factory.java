/*
 * Builds CountyOtherTaskModel instances from three providers: one for the repository manager, one
 * for Gson and one for Application. The providers are stored once, and every get() call reads all
 * three and constructs a fresh model.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountyOtherTaskModel_Factory implements Factory<CountyOtherTaskModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CountyOtherTaskModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Reads the providers in constructor-parameter order (repository manager, Gson, Application),
   * and creates a new model on each call.
   */
  @Override
  public CountyOtherTaskModel get() {
    return new CountyOtherTaskModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut that has the same effect as calling the constructor with the same three
   * providers.
   */
  public static CountyOtherTaskModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CountyOtherTaskModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
