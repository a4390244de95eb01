/*
 * Builds UserAddPresenter instances for dependency injection. It stores one Provider per
 * constructor argument, and get() resolves each and calls the constructor in the same argument
 * order. Nothing is cached, so every get() returns a fresh presenter.
 */
package com.obdedex.tsportapp.mvp.presenter.team;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.team.UserAddContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserAddPresenter_Factory implements Factory<UserAddPresenter> {
  private final Provider<UserAddContract.Model> modelProvider;

  private final Provider<UserAddContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Providers are kept unresolved until get() is called.
   */
  public UserAddPresenter_Factory(
      Provider<UserAddContract.Model> modelProvider,
      Provider<UserAddContract.View> rootViewProvider,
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
  public UserAddPresenter get() {
    // Each provider is queried once per call, matching the UserAddPresenter constructor's
    // parameter order.
    return new UserAddPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same provider order.
   */
  public static UserAddPresenter_Factory create(
      Provider<UserAddContract.Model> modelProvider,
      Provider<UserAddContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new UserAddPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
