/*
 * Builds CommonTaskDetailModel instances for the dependency graph, passing the current values of
 * three providers to the model's constructor.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonTaskDetailModel_Factory implements Factory<CommonTaskDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CommonTaskDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * All three providers are read on each call, and a new CommonTaskDetailModel is built. The
   * factory holds no model between calls.
   */
  @Override
  public CommonTaskDetailModel get() {
    return new CommonTaskDetailModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static equivalent of the constructor. The repository manager, Gson, Application order must
   * match CommonTaskDetailModel's constructor, or the generated graph will not compile against it.
   */
  public static CommonTaskDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CommonTaskDetailModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
