/*
 * Dagger Factory for OpinionDetailPresenter that holds one Provider per constructor argument.
 * Nothing is resolved until get() is called. Then all five providers are queried and a fresh
 * presenter is returned, so every call yields a separate instance.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.OpinionDetailContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OpinionDetailPresenter_Factory implements Factory<OpinionDetailPresenter> {
  private final Provider<OpinionDetailContract.Model> modelProvider;

  private final Provider<OpinionDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers as given, without calling any of them.
   */
  public OpinionDetailPresenter_Factory(Provider<OpinionDetailContract.Model> modelProvider,
      Provider<OpinionDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public OpinionDetailPresenter get() {
    // Arguments are fetched in constructor order (model, view, handler, application, app manager).
    // Each call builds a new presenter, because the factory holds no instance.
    return new OpinionDetailPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor. It wraps the providers and resolves nothing.
   */
  public static OpinionDetailPresenter_Factory create(
      Provider<OpinionDetailContract.Model> modelProvider,
      Provider<OpinionDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new OpinionDetailPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
