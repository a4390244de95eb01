/*
 * Builds KnowledgeDBPresenter instances for Dagger from five Providers, one per constructor
 * argument. The Providers are kept as given and read only in get, which resolves each one and
 * passes the values to the presenter constructor in its parameter order.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.KnowledgeDBContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds one Provider for each presenter dependency; the fields are final and set once.
 */
public final class KnowledgeDBPresenter_Factory implements Factory<KnowledgeDBPresenter> {
  private final Provider<KnowledgeDBContract.Model> modelProvider;

  private final Provider<KnowledgeDBContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the Providers without calling them, so nothing is resolved until get runs.
   */
  public KnowledgeDBPresenter_Factory(Provider<KnowledgeDBContract.Model> modelProvider,
      Provider<KnowledgeDBContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Returns a new presenter on every call, pulling a value from each Provider; the order here must
   * match the presenter constructor: model, view, handler, application, app manager.
   */
  @Override
  public KnowledgeDBPresenter get() {
    return new KnowledgeDBPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static KnowledgeDBPresenter_Factory create(
      Provider<KnowledgeDBContract.Model> modelProvider,
      Provider<KnowledgeDBContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new KnowledgeDBPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
