/*
 * Builds CreateFeigeTaskModel instances from three providers: a repository manager, a Gson and the
 * Application. The constructor and the static create method only store the providers. Each call to
 * get then asks every provider for a value and passes them, in that order, to a new model, so the
 * factory itself keeps no model instance between calls.
 */
package com.obdedex.tsportapp.mvp.model.data.task;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateFeigeTaskModel_Factory implements Factory<CreateFeigeTaskModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CreateFeigeTaskModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CreateFeigeTaskModel get() {
    // The arguments must stay in the same order as the model constructor's parameters, because all
    // three are passed by position.
    return new CreateFeigeTaskModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * This is a static shortcut for the constructor that adds no checks, so the providers are stored
   * exactly as they are given.
   */
  public static CreateFeigeTaskModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CreateFeigeTaskModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
