/*
 * Builds TmUserInfoPresenter instances for dependency injection. It keeps one Provider per
 * constructor argument, and get() pulls a value from each and passes them in the constructor's
 * parameter order. Nothing is cached here, so each get() call returns a new presenter.
 */
package com.obdedex.tsportapp.mvp.presenter.team;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.team.TmUserInfoContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TmUserInfoPresenter_Factory implements Factory<TmUserInfoPresenter> {
  private final Provider<TmUserInfoContract.Model> modelProvider;

  private final Provider<TmUserInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Providers are only stored here; no dependency is resolved until get() runs.
   */
  public TmUserInfoPresenter_Factory(
      Provider<TmUserInfoContract.Model> modelProvider,
      Provider<TmUserInfoContract.View> rootViewProvider,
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
  public TmUserInfoPresenter get() {
    // Each provider is invoked once per call, in the same order as the TmUserInfoPresenter
    // constructor parameters.
    return new TmUserInfoPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the providers in the same order.
   */
  public static TmUserInfoPresenter_Factory create(
      Provider<TmUserInfoContract.Model> modelProvider,
      Provider<TmUserInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new TmUserInfoPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
