/*
 * Creates CountyReceiveTaskPresenter objects for the injection framework. It holds five providers
 * in the presenter constructor's parameter order, and get() draws one value from each and calls
 * that constructor. create is a static alternative to calling the constructor directly.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.CountyReceiveTaskContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CountyReceiveTaskPresenter_Factory implements Factory<CountyReceiveTaskPresenter> {
  /**
   * Stored unresolved; the model and the other dependencies are obtained only when get() is
   * called.
   */
  private final Provider<CountyReceiveTaskContract.Model> modelProvider;

  private final Provider<CountyReceiveTaskContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public CountyReceiveTaskPresenter_Factory(
      Provider<CountyReceiveTaskContract.Model> modelProvider,
      Provider<CountyReceiveTaskContract.View> rootViewProvider,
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
  public CountyReceiveTaskPresenter get() {
    // Each call builds a new presenter and queries every provider afresh; this class keeps no
    // instance, so reuse within the fragment scope is handled elsewhere.
    return new CountyReceiveTaskPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static CountyReceiveTaskPresenter_Factory create(
      Provider<CountyReceiveTaskContract.Model> modelProvider,
      Provider<CountyReceiveTaskContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new CountyReceiveTaskPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
