/*
 * Builds KnowledgeDetailPresenter instances for Dagger from five Providers, one per constructor
 * argument. The Providers are stored unchanged and read only in get, which resolves each one and
 * calls the presenter constructor with the values in its parameter order.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.KnowledgeDetailContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds one Provider for each presenter dependency; all fields are final and set once in the
 * constructor.
 */
public final class KnowledgeDetailPresenter_Factory implements Factory<KnowledgeDetailPresenter> {
  private final Provider<KnowledgeDetailContract.Model> modelProvider;

  private final Provider<KnowledgeDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the Providers without calling them, so no dependency is resolved until get runs.
   */
  public KnowledgeDetailPresenter_Factory(Provider<KnowledgeDetailContract.Model> modelProvider,
      Provider<KnowledgeDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Returns a new presenter on every call, pulling a value from each Provider; the order must
   * match the presenter constructor: model, view, handler, application, app manager.
   */
  @Override
  public KnowledgeDetailPresenter get() {
    return new KnowledgeDetailPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point with the same effect as calling the constructor with these Providers.
   */
  public static KnowledgeDetailPresenter_Factory create(
      Provider<KnowledgeDetailContract.Model> modelProvider,
      Provider<KnowledgeDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new KnowledgeDetailPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
