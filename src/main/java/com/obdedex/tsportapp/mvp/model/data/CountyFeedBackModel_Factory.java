/*
 * Builds CountyFeedBackModel instances for the dependency graph by passing the current value of
 * each of three providers to the model's constructor.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountyFeedBackModel_Factory implements Factory<CountyFeedBackModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CountyFeedBackModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call reads the three providers afresh and returns a new CountyFeedBackModel. This
   * factory stores no model between calls.
   */
  @Override
  public CountyFeedBackModel get() {
    return new CountyFeedBackModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut for the constructor. The repository manager, Gson, Application order has to
   * match CountyFeedBackModel's constructor for get() to build it.
   */
  public static CountyFeedBackModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CountyFeedBackModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
