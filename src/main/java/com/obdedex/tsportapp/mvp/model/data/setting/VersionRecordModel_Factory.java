/*
 * Dagger factory for VersionRecordModel. It stores providers of the repository manager, Gson and
 * Application and defers creating the model until get. The static create method just forwards its
 * three providers to the constructor.
 */
package com.obdedex.tsportapp.mvp.model.data.setting;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionRecordModel_Factory implements Factory<VersionRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public VersionRecordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VersionRecordModel get() {
    // Each invocation reads all three providers and returns a newly constructed
    // VersionRecordModel. Earlier results are not kept.
    return new VersionRecordModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static VersionRecordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new VersionRecordModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

}
