/*
 * Builds AppendTaskPresenter instances for Dagger from five providers, one per constructor
 * argument. Construction and create only store the providers; nothing is resolved until get. Each
 * get call asks every provider again and constructs a new presenter, so any reuse of a single
 * presenter has to come from scoping applied outside this class.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.AppendTaskContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AppendTaskPresenter_Factory implements Factory<AppendTaskPresenter> {
  private final Provider<AppendTaskContract.Model> modelProvider;

  private final Provider<AppendTaskContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public AppendTaskPresenter_Factory(
      Provider<AppendTaskContract.Model> modelProvider,
      Provider<AppendTaskContract.View> rootViewProvider,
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
   * Provider order must match the presenter constructor's parameter order: model, view, error
   * handler, application, app manager.
   */
  @Override
  public AppendTaskPresenter get() {
    return new AppendTaskPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor; it resolves no provider.
   */
  public static AppendTaskPresenter_Factory create(
      Provider<AppendTaskContract.Model> modelProvider,
      Provider<AppendTaskContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new AppendTaskPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
