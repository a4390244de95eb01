/*
 * Builds DispatchTaskPresenter for Dagger from five providers matching its constructor. The
 * providers are stored when the factory is built and only queried when get() runs, in the
 * constructor's argument order.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.DispatchTaskContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DispatchTaskPresenter_Factory implements Factory<DispatchTaskPresenter> {
  private final Provider<DispatchTaskContract.Model> modelProvider;

  private final Provider<DispatchTaskContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public DispatchTaskPresenter_Factory(Provider<DispatchTaskContract.Model> modelProvider,
      Provider<DispatchTaskContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call resolves all five providers and returns a new presenter. Nothing is cached, so two
   * calls give two distinct instances.
   */
  @Override
  public DispatchTaskPresenter get() {
    return new DispatchTaskPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Static shortcut equal to the constructor. It keeps the providers as given without calling
   * them.
   */
  public static DispatchTaskPresenter_Factory create(
      Provider<DispatchTaskContract.Model> modelProvider,
      Provider<DispatchTaskContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new DispatchTaskPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
