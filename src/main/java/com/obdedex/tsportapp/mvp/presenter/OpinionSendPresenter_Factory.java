/*
 * Dagger Factory for OpinionSendPresenter that holds one Provider per constructor argument. get()
 * queries all of them and returns a new presenter each time. create is a static form of the
 * constructor.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.OpinionSendContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OpinionSendPresenter_Factory implements Factory<OpinionSendPresenter> {
  private final Provider<OpinionSendContract.Model> modelProvider;

  private final Provider<OpinionSendContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers as given. None is called until get().
   */
  public OpinionSendPresenter_Factory(Provider<OpinionSendContract.Model> modelProvider,
      Provider<OpinionSendContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public OpinionSendPresenter get() {
    // The order of provider calls follows the constructor: model, view, handler, application, app
    // manager.
    return new OpinionSendPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor. It returns a new factory wrapping the same providers.
   */
  public static OpinionSendPresenter_Factory create(
      Provider<OpinionSendContract.Model> modelProvider,
      Provider<OpinionSendContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new OpinionSendPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
