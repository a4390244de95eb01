/*
 * Dagger factory that builds ScoreRecordListPresenter from five providers. The constructor or the
 * static create method stores the providers. Each get() call asks every provider for a value and
 * passes the values to the presenter constructor in the order model, view, error handler,
 * application, app manager. The factory caches no instance, so every get() builds a new presenter.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.ScoreRecordListContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ScoreRecordListPresenter_Factory implements Factory<ScoreRecordListPresenter> {
  /**
   * Queried once on every get(), so the model the presenter receives depends on this provider's
   * own scoping.
   */
  private final Provider<ScoreRecordListContract.Model> modelProvider;

  private final Provider<ScoreRecordListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ScoreRecordListPresenter_Factory(
      Provider<ScoreRecordListContract.Model> modelProvider,
      Provider<ScoreRecordListContract.View> rootViewProvider,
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
  public ScoreRecordListPresenter get() {
    return new ScoreRecordListPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor that wraps the same five providers in a new factory.
   */
  public static ScoreRecordListPresenter_Factory create(
      Provider<ScoreRecordListContract.Model> modelProvider,
      Provider<ScoreRecordListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ScoreRecordListPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
