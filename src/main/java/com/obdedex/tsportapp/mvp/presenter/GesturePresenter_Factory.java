/*
 * Builds GesturePresenter for Dagger from five providers, one for each constructor argument. The
 * factory only stores them, and resolves them when get() runs.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.GestureContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GesturePresenter_Factory implements Factory<GesturePresenter> {
  private final Provider<GestureContract.Model> modelProvider;

  private final Provider<GestureContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public GesturePresenter_Factory(Provider<GestureContract.Model> modelProvider,
      Provider<GestureContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call asks every provider for a value, in constructor order, and returns a new
   * GesturePresenter. No instance is kept, so repeated calls never share a presenter.
   */
  @Override
  public GesturePresenter get() {
    return new GesturePresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Static shortcut equal to the constructor. The providers are stored as given and none is
   * called.
   */
  public static GesturePresenter_Factory create(Provider<GestureContract.Model> modelProvider,
      Provider<GestureContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new GesturePresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
