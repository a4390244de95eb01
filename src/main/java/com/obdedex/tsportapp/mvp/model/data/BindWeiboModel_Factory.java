/*
 * Builds BindWeiboModel instances for the dependency graph from three providers whose current
 * values are passed to the model's constructor.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindWeiboModel_Factory implements Factory<BindWeiboModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BindWeiboModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call reads all three providers and constructs a new model. This factory keeps no
   * instance, so any reuse across calls has to come from elsewhere.
   */
  @Override
  public BindWeiboModel get() {
    return new BindWeiboModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut for the constructor. The argument order, repository manager then Gson then
   * Application, must stay in line with BindWeiboModel's constructor.
   */
  public static BindWeiboModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BindWeiboModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
