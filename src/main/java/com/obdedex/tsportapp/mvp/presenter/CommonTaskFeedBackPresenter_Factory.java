/*
 * Creates CommonTaskFeedBackPresenter objects for Dagger from five stored providers. The providers
 * are kept as given, and no provider is asked for a value until get() runs. Each get() call
 * produces a separate presenter from fresh provider values and holds nothing between calls, so any
 * sharing has to come from the providers.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.CommonTaskFeedBackContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommonTaskFeedBackPresenter_Factory implements Factory<CommonTaskFeedBackPresenter> {
  private final Provider<CommonTaskFeedBackContract.Model> modelProvider;

  private final Provider<CommonTaskFeedBackContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public CommonTaskFeedBackPresenter_Factory(
      Provider<CommonTaskFeedBackContract.Model> modelProvider,
      Provider<CommonTaskFeedBackContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public CommonTaskFeedBackPresenter get() {
    // The arguments are drawn from the providers on each call and passed in constructor order:
    // model, view, error handler, application, app manager.
    return new CommonTaskFeedBackPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static CommonTaskFeedBackPresenter_Factory create(
      Provider<CommonTaskFeedBackContract.Model> modelProvider,
      Provider<CommonTaskFeedBackContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Static form of the constructor; it only stores the providers and resolves none of them.
    return new CommonTaskFeedBackPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
