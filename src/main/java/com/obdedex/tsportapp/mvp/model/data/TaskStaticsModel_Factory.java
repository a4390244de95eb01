/*
 * Supplies Dagger with TaskStaticsModel instances built from three providers: the repository
 * manager, the shared Gson and the Application. The constructor and the static create method only
 * store the providers. No model exists until get is called, so a factory can be set up before its
 * dependencies can be resolved.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskStaticsModel_Factory implements Factory<TaskStaticsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TaskStaticsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TaskStaticsModel get() {
    // Every call asks each provider for a value, in constructor-argument order, and returns a new
    // model. The factory caches nothing itself, so any reuse of one instance has to come from
    // whatever wraps this factory.
    return new TaskStaticsModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static TaskStaticsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TaskStaticsModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

}
