/*
 * Produces KnowledgeDBModel instances for the injector. Three providers are stored: a repository
 * manager, a Gson and an Application. Each get() draws one value from each and calls the
 * KnowledgeDBModel constructor with them in that order. The factory keeps no instance between
 * calls, so each get() yields a new object; create() wraps the constructor.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeDBModel_Factory implements Factory<KnowledgeDBModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public KnowledgeDBModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A provider that throws or returns null passes that straight through; no check happens here.
   */
  @Override
  public KnowledgeDBModel get() {
    return new KnowledgeDBModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static KnowledgeDBModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new KnowledgeDBModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
