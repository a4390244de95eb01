/*
 * Supplies MessageListModel objects for dependency injection. Three providers are held, for a
 * repository manager, a Gson and an Application. Each get() reads one value from every provider
 * and passes them in that order to the MessageListModel constructor, returning a new instance each
 * time. create() is a static shortcut that builds the factory from the same providers.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageListModel_Factory implements Factory<MessageListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MessageListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each provider's get() is called once per invocation, left to right.
   */
  @Override
  public MessageListModel get() {
    return new MessageListModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static MessageListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MessageListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
