/*
 * Provides ScoreRecordListModel instances to the injector from three stored providers, one for
 * each constructor argument.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScoreRecordListModel_Factory implements Factory<ScoreRecordListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Keeps the providers; none is called until get.
   */
  public ScoreRecordListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Builds a new model on every call, asking each provider again and passing repository manager,
   * Gson and Application in constructor order.
   */
  @Override
  public ScoreRecordListModel get() {
    return new ScoreRecordListModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static wrapper around the constructor.
   */
  public static ScoreRecordListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ScoreRecordListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
