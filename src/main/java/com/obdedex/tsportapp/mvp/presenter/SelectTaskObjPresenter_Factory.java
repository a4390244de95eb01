/*
 * Dagger factory that constructs SelectTaskObjPresenter instances. The five providers are kept in
 * fields set by the constructor or by the static create method. Each get() call reads every
 * provider once and passes the values to the presenter constructor in the order model, view, error
 * handler, application, app manager. No presenter is cached.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.SelectTaskObjContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectTaskObjPresenter_Factory implements Factory<SelectTaskObjPresenter> {
  /**
   * Source of the model for each new presenter.
   */
  private final Provider<SelectTaskObjContract.Model> modelProvider;

  private final Provider<SelectTaskObjContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public SelectTaskObjPresenter_Factory(
      Provider<SelectTaskObjContract.Model> modelProvider,
      Provider<SelectTaskObjContract.View> rootViewProvider,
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
  public SelectTaskObjPresenter get() {
    return new SelectTaskObjPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Wraps the given providers in a new factory without invoking them.
   */
  public static SelectTaskObjPresenter_Factory create(
      Provider<SelectTaskObjContract.Model> modelProvider,
      Provider<SelectTaskObjContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new SelectTaskObjPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
