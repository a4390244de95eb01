/*
 * Supplies BindListModel to Dagger using providers for the repository manager, Gson and
 * Application. Construction of the model is deferred to get. The static create method and the
 * public constructor produce equivalent factories.
 */
package com.obdedex.tsportapp.mvp.model.data.setting;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindListModel_Factory implements Factory<BindListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BindListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BindListModel get() {
    // The three providers are consulted in argument order and a new BindListModel is returned each
    // time. There is no memoisation here.
    return new BindListModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static BindListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BindListModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

}
