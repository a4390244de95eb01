/*
 * Builds CountyOtherTaskPresenter instances for the injection framework from five providers, kept
 * in constructor order: model, view, error handler, application and app manager. get() draws one
 * value from each provider and passes them straight to the presenter's @Inject constructor, and
 * create is a static shortcut for the constructor.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.CountyOtherTaskContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CountyOtherTaskPresenter_Factory implements Factory<CountyOtherTaskPresenter> {
  /**
   * Providers are stored rather than resolved, so no dependency is fetched until get() runs.
   */
  private final Provider<CountyOtherTaskContract.Model> modelProvider;

  private final Provider<CountyOtherTaskContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public CountyOtherTaskPresenter_Factory(
      Provider<CountyOtherTaskContract.Model> modelProvider,
      Provider<CountyOtherTaskContract.View> rootViewProvider,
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
  public CountyOtherTaskPresenter get() {
    // Nothing is cached here. Every get() asks each provider again and returns a new presenter, so
    // any single-instance behaviour for the fragment scope lies outside this class.
    return new CountyOtherTaskPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static CountyOtherTaskPresenter_Factory create(
      Provider<CountyOtherTaskContract.Model> modelProvider,
      Provider<CountyOtherTaskContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new CountyOtherTaskPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
