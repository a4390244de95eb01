/*
 * Provides MessageDetailModel instances to the injector through three stored providers: a
 * repository manager, a Gson and an Application. On each get() it reads all three and constructs a
 * MessageDetailModel with them in that positional order. No instance is retained, so repeated
 * get() calls give distinct objects. create() is a static route to the same constructor.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageDetailModel_Factory implements Factory<MessageDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MessageDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A provider failure surfaces here unchanged, since get() neither catches nor checks anything.
   */
  @Override
  public MessageDetailModel get() {
    return new MessageDetailModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static MessageDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MessageDetailModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
