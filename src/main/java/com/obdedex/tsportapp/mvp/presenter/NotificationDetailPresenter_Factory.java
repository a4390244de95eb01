/*
 * Supplies NotificationDetailPresenter instances to Dagger from five providers. Construction only
 * records the providers. Each get call resolves them in the order model, view, error handler,
 * application, app manager and passes the values to the presenter's injected constructor. No
 * instance is remembered, so repeated get calls return different presenters.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.NotificationDetailContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NotificationDetailPresenter_Factory implements Factory<NotificationDetailPresenter> {
  /**
   * Set once in the constructor and read only inside get, so no dependency is resolved before a
   * presenter is requested.
   */
  private final Provider<NotificationDetailContract.Model> modelProvider;

  private final Provider<NotificationDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public NotificationDetailPresenter_Factory(
      Provider<NotificationDetailContract.Model> modelProvider,
      Provider<NotificationDetailContract.View> rootViewProvider,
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
  public NotificationDetailPresenter get() {
    // Each provider's get is called anew for every presenter. Whether those calls return shared
    // objects depends on the providers, not this factory.
    return new NotificationDetailPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Same result as the constructor. No argument is checked, so a null provider fails only when get
   * is later called.
   */
  public static NotificationDetailPresenter_Factory create(
      Provider<NotificationDetailContract.Model> modelProvider,
      Provider<NotificationDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new NotificationDetailPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
