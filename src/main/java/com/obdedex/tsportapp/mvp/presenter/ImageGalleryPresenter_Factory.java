/*
 * Builds ImageGalleryPresenter instances for Dagger from five Providers, one per constructor
 * argument. The Providers are stored when the factory is built and read only in get, which asks
 * each for a value and calls the presenter constructor with them in its parameter order.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.ImageGalleryContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ImageGalleryPresenter_Factory implements Factory<ImageGalleryPresenter> {
  private final Provider<ImageGalleryContract.Model> modelProvider;

  private final Provider<ImageGalleryContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the Providers without calling them, so no dependency is resolved until get runs.
   */
  public ImageGalleryPresenter_Factory(Provider<ImageGalleryContract.Model> modelProvider,
      Provider<ImageGalleryContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Returns a new presenter on every call, pulling a value from each of the five Providers; the
   * argument order must match the presenter constructor: model, view, handler, application, app
   * manager.
   */
  @Override
  public ImageGalleryPresenter get() {
    return new ImageGalleryPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point with the same effect as calling the constructor with these Providers.
   */
  public static ImageGalleryPresenter_Factory create(
      Provider<ImageGalleryContract.Model> modelProvider,
      Provider<ImageGalleryContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ImageGalleryPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
