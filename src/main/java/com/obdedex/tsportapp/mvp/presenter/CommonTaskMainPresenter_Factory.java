/*
 * Builds CommonTaskMainPresenter objects for Dagger. The constructor and create only keep the five
 * providers. get() then takes one value from each provider and returns a new presenter, so no
 * instance is held in this class.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.CommonTaskMainContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommonTaskMainPresenter_Factory implements Factory<CommonTaskMainPresenter> {
  private final Provider<CommonTaskMainContract.Model> modelProvider;

  private final Provider<CommonTaskMainContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public CommonTaskMainPresenter_Factory(Provider<CommonTaskMainContract.Model> modelProvider,
      Provider<CommonTaskMainContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public CommonTaskMainPresenter get() {
    // Provider values are fetched on every call and passed in the constructor's order: model,
    // view, error handler, application, app manager.
    return new CommonTaskMainPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static CommonTaskMainPresenter_Factory create(
      Provider<CommonTaskMainContract.Model> modelProvider,
      Provider<CommonTaskMainContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Does the same as the constructor; it calls no provider.
    return new CommonTaskMainPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
