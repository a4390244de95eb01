/*
 * Supplies CommonTaskDetailPresenter objects to Dagger. The constructor and create both just store
 * the five providers, and nothing is resolved until get() is called. Each get() then pulls one
 * value from every provider and builds a new presenter, so this class keeps no instance between
 * calls.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.CommonTaskDetailContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommonTaskDetailPresenter_Factory implements Factory<CommonTaskDetailPresenter> {
  private final Provider<CommonTaskDetailContract.Model> modelProvider;

  private final Provider<CommonTaskDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public CommonTaskDetailPresenter_Factory(Provider<CommonTaskDetailContract.Model> modelProvider,
      Provider<CommonTaskDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public CommonTaskDetailPresenter get() {
    // Every call asks all five providers again, in the order the presenter's constructor expects:
    // model, view, error handler, application, app manager.
    return new CommonTaskDetailPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static CommonTaskDetailPresenter_Factory create(
      Provider<CommonTaskDetailContract.Model> modelProvider,
      Provider<CommonTaskDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Same as calling the constructor; none of the providers is called here.
    return new CommonTaskDetailPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
