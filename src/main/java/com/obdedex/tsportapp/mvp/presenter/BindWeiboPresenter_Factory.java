/*
 * Builds BindWeiboPresenter instances for Dagger from five stored providers matching the
 * presenter's constructor arguments. No provider is touched when the factory is created; every get
 * call resolves all five again and returns a new presenter, so sharing one presenter depends on
 * scoping applied outside this class.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.BindWeiboContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BindWeiboPresenter_Factory implements Factory<BindWeiboPresenter> {
  private final Provider<BindWeiboContract.Model> modelProvider;

  private final Provider<BindWeiboContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public BindWeiboPresenter_Factory(
      Provider<BindWeiboContract.Model> modelProvider,
      Provider<BindWeiboContract.View> rootViewProvider,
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
   * Argument order follows the constructor: model, view, error handler, application, app manager.
   */
  @Override
  public BindWeiboPresenter get() {
    return new BindWeiboPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static shortcut for the constructor; it only wraps the providers without resolving them.
   */
  public static BindWeiboPresenter_Factory create(
      Provider<BindWeiboContract.Model> modelProvider,
      Provider<BindWeiboContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new BindWeiboPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
