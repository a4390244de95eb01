/*
 * Supplies CountyFeedBackPresenter objects to Dagger. The five providers given at construction or
 * through create are stored untouched. Each get() reads every provider once and builds a new
 * presenter, so this class keeps no presenter of its own and any reuse depends on the providers.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.CountyFeedBackContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CountyFeedBackPresenter_Factory implements Factory<CountyFeedBackPresenter> {
  private final Provider<CountyFeedBackContract.Model> modelProvider;

  private final Provider<CountyFeedBackContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public CountyFeedBackPresenter_Factory(Provider<CountyFeedBackContract.Model> modelProvider,
      Provider<CountyFeedBackContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public CountyFeedBackPresenter get() {
    // Values are pulled fresh from the providers on each call and passed as model, view, error
    // handler, application, app manager, matching the presenter's constructor.
    return new CountyFeedBackPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static CountyFeedBackPresenter_Factory create(
      Provider<CountyFeedBackContract.Model> modelProvider,
      Provider<CountyFeedBackContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Only wraps the constructor; no provider is resolved until get().
    return new CountyFeedBackPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
