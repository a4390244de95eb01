/*
 * Builds ImageGalleryModel objects for dependency injection from three stored providers: a
 * repository manager, a Gson and an Application. get() reads one value from each provider and
 * hands them to the constructor in that fixed order, creating a new model on every call. create()
 * offers a static way to build the factory with the same three providers.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageGalleryModel_Factory implements Factory<ImageGalleryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ImageGalleryModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried as repository
   * manager, Gson, then Application.
   */
  @Override
  public ImageGalleryModel get() {
    return new ImageGalleryModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static ImageGalleryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ImageGalleryModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
