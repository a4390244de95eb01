/*
 * Builds CommonTaskMainModel instances for the dependency graph by passing three providers'
 * current values to the model's constructor.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonTaskMainModel_Factory implements Factory<CommonTaskMainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CommonTaskMainModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The providers are read on every call rather than once. Each get() builds a new
   * CommonTaskMainModel, and the factory keeps no instance.
   */
  @Override
  public CommonTaskMainModel get() {
    return new CommonTaskMainModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static equivalent of the constructor. The argument order, repository manager then Gson then
   * Application, mirrors CommonTaskMainModel's constructor and must change with it.
   */
  public static CommonTaskMainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CommonTaskMainModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
