/*
 * Creates KnowledgeDetailModel objects on demand for dependency injection. The factory stores
 * three providers, for a repository manager, a Gson and an Application. Every get() pulls one of
 * each and passes them positionally to the KnowledgeDetailModel constructor, so the constructor
 * must keep that parameter order. Nothing is reused across calls. create() is a static equivalent
 * of the constructor.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeDetailModel_Factory implements Factory<KnowledgeDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public KnowledgeDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call returns a newly constructed model built from fresh provider reads.
   */
  @Override
  public KnowledgeDetailModel get() {
    return new KnowledgeDetailModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static KnowledgeDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new KnowledgeDetailModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
