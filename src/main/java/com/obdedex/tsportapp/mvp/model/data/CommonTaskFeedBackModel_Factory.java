/*
 * Builds CommonTaskFeedBackModel instances for the dependency graph from the current values of
 * three providers.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonTaskFeedBackModel_Factory implements Factory<CommonTaskFeedBackModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CommonTaskFeedBackModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Reads each provider at call time and constructs a new model. Nothing is cached, so two calls
   * give two separate CommonTaskFeedBackModel objects.
   */
  @Override
  public CommonTaskFeedBackModel get() {
    return new CommonTaskFeedBackModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut for the constructor. The providers must stay in the order repository manager,
   * Gson, Application so get() passes them to CommonTaskFeedBackModel's constructor correctly.
   */
  public static CommonTaskFeedBackModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CommonTaskFeedBackModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
