/*
 * Supplies CountyTaskMainPresenter instances to the injection framework. Five providers are kept
 * in the presenter constructor's order (model, view, error handler, application, app manager).
 * get() resolves each once per call and invokes that constructor, and create is a static
 * equivalent of new.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.CountyTaskMainContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CountyTaskMainPresenter_Factory implements Factory<CountyTaskMainPresenter> {
  /**
   * Held unresolved; dependencies are fetched only inside get().
   */
  private final Provider<CountyTaskMainContract.Model> modelProvider;

  private final Provider<CountyTaskMainContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public CountyTaskMainPresenter_Factory(
      Provider<CountyTaskMainContract.Model> modelProvider,
      Provider<CountyTaskMainContract.View> rootViewProvider,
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
  public CountyTaskMainPresenter get() {
    // Every call yields a separate presenter and re-queries all five providers; no instance is
    // kept by this factory.
    return new CountyTaskMainPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static CountyTaskMainPresenter_Factory create(
      Provider<CountyTaskMainContract.Model> modelProvider,
      Provider<CountyTaskMainContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new CountyTaskMainPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
