/*
 * Dagger Factory for OpinionReportPresenter. It keeps five Providers and resolves them only inside
 * get(), where each call builds and returns a new presenter. The static create method builds the
 * same factory as the constructor.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.OpinionReportContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OpinionReportPresenter_Factory implements Factory<OpinionReportPresenter> {
  private final Provider<OpinionReportContract.Model> modelProvider;

  private final Provider<OpinionReportContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers unchanged and resolves none of them.
   */
  public OpinionReportPresenter_Factory(Provider<OpinionReportContract.Model> modelProvider,
      Provider<OpinionReportContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public OpinionReportPresenter get() {
    // The providers are queried in constructor order on every call, so each presenter gets
    // whatever its providers hand out at that moment.
    return new OpinionReportPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same five providers.
   */
  public static OpinionReportPresenter_Factory create(
      Provider<OpinionReportContract.Model> modelProvider,
      Provider<OpinionReportContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new OpinionReportPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
