/*
 * Supplies NotificationAddPresenter instances to Dagger. The five providers are stored as given
 * and each is resolved once per get call. Their values are handed to the presenter constructor in
 * the order model, view, error handler, application, app manager. Since nothing is kept between
 * calls, each get produces a separate presenter.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.NotificationAddContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NotificationAddPresenter_Factory implements Factory<NotificationAddPresenter> {
  /**
   * Providers are only stored here; a provider that cannot yet supply its value causes no trouble
   * until get runs.
   */
  private final Provider<NotificationAddContract.Model> modelProvider;

  private final Provider<NotificationAddContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public NotificationAddPresenter_Factory(
      Provider<NotificationAddContract.Model> modelProvider,
      Provider<NotificationAddContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public NotificationAddPresenter get() {
    // All five providers are asked for a value on every call, in constructor-argument order, and
    // the results go straight into a new presenter.
    return new NotificationAddPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Does the same as the constructor with no validation, so a null provider surfaces only as a
   * NullPointerException inside get.
   */
  public static NotificationAddPresenter_Factory create(
      Provider<NotificationAddContract.Model> modelProvider,
      Provider<NotificationAddContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new NotificationAddPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
