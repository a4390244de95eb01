/*
 * Dagger factory for SelectGroupsPresenter. It stores a provider for the model, view, error
 * handler, application and app manager. Each get() asks all five providers for values and passes
 * them to a new presenter in that order. create is the static path to the same factory.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.SelectGroupsContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectGroupsPresenter_Factory implements Factory<SelectGroupsPresenter> {
  /**
   * Supplies the model each time get() runs.
   */
  private final Provider<SelectGroupsContract.Model> modelProvider;

  private final Provider<SelectGroupsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public SelectGroupsPresenter_Factory(
      Provider<SelectGroupsContract.Model> modelProvider,
      Provider<SelectGroupsContract.View> rootViewProvider,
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
   * Builds a new presenter on every call; this factory does not keep the result.
   */
  @Override
  public SelectGroupsPresenter get() {
    return new SelectGroupsPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, keeping the given providers as they are.
   */
  public static SelectGroupsPresenter_Factory create(
      Provider<SelectGroupsContract.Model> modelProvider,
      Provider<SelectGroupsContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new SelectGroupsPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
