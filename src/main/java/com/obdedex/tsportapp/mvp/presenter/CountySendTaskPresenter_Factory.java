/*
 * Constructs CountySendTaskPresenter instances for the injection framework from five providers,
 * stored in the same order as the presenter's constructor parameters. get() pulls one value from
 * each provider and passes them to that constructor, and create is a static wrapper around the
 * constructor.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.CountySendTaskContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CountySendTaskPresenter_Factory implements Factory<CountySendTaskPresenter> {
  /**
   * Kept as providers, so nothing is resolved until get() runs.
   */
  private final Provider<CountySendTaskContract.Model> modelProvider;

  private final Provider<CountySendTaskContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public CountySendTaskPresenter_Factory(
      Provider<CountySendTaskContract.Model> modelProvider,
      Provider<CountySendTaskContract.View> rootViewProvider,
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
  public CountySendTaskPresenter get() {
    // A fresh presenter comes back on every call, and every provider is asked again; keeping one
    // presenter per fragment scope is not done by this class.
    return new CountySendTaskPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static CountySendTaskPresenter_Factory create(
      Provider<CountySendTaskContract.Model> modelProvider,
      Provider<CountySendTaskContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new CountySendTaskPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
