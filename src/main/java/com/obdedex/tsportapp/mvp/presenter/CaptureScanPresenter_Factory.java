/*
 * Builds CaptureScanPresenter instances for Dagger from five providers, one for each constructor
 * argument. Creating the factory stores the providers without resolving them; every get call
 * resolves all five again and constructs a fresh presenter, so keeping a single presenter per
 * fragment depends on scoping applied outside this class.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.CaptureScanContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CaptureScanPresenter_Factory implements Factory<CaptureScanPresenter> {
  private final Provider<CaptureScanContract.Model> modelProvider;

  private final Provider<CaptureScanContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public CaptureScanPresenter_Factory(
      Provider<CaptureScanContract.Model> modelProvider,
      Provider<CaptureScanContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Provider order must match the constructor: model, view, error handler, application, app
   * manager.
   */
  @Override
  public CaptureScanPresenter get() {
    return new CaptureScanPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static factory method equal to the constructor; no provider is resolved here.
   */
  public static CaptureScanPresenter_Factory create(
      Provider<CaptureScanContract.Model> modelProvider,
      Provider<CaptureScanContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new CaptureScanPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
