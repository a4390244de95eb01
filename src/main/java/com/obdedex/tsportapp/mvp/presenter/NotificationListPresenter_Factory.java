/*
 * Builds NotificationListPresenter objects for Dagger from five Providers, one per constructor
 * argument. The providers are stored when the factory is made and are read only when get() runs.
 * Each dependency is therefore resolved at the moment a presenter is built, not when the factory
 * is created.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.NotificationListContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NotificationListPresenter_Factory implements Factory<NotificationListPresenter> {
  private final Provider<NotificationListContract.Model> modelProvider;

  private final Provider<NotificationListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory has no side effects
   * on the dependencies.
   */
  public NotificationListPresenter_Factory(Provider<NotificationListContract.Model> modelProvider,
      Provider<NotificationListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public NotificationListPresenter get() {
    return new NotificationListPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Static shortcut with the same effect as the constructor. It takes the five providers unchanged
   * and resolves none of them.
   */
  public static NotificationListPresenter_Factory create(Provider<NotificationListContract.Model> modelProvider,
      Provider<NotificationListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new NotificationListPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
