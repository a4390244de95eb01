/*
 * Builds CaptureScanModel instances for the dependency graph by passing the current value of each
 * of three providers to the model's constructor.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptureScanModel_Factory implements Factory<CaptureScanModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CaptureScanModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Nothing is cached. Each call reads the repository manager, Gson and Application providers in
   * that order and constructs a new CaptureScanModel from them.
   */
  @Override
  public CaptureScanModel get() {
    return new CaptureScanModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut for the constructor. If CaptureScanModel's constructor parameters change, this
   * signature and get() must change with them.
   */
  public static CaptureScanModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CaptureScanModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
