/*
 * Dagger factory that creates SearchTaskPresenter instances on demand. The five stored providers
 * match the presenter's constructor parameters one to one. Each get() call pulls from all of them
 * and builds a fresh presenter, and create is a static wrapper around the constructor that keeps
 * the same providers.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.SearchTaskContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchTaskPresenter_Factory implements Factory<SearchTaskPresenter> {
  /**
   * Model supplier; its get() runs on each presenter construction.
   */
  private final Provider<SearchTaskContract.Model> modelProvider;

  private final Provider<SearchTaskContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public SearchTaskPresenter_Factory(
      Provider<SearchTaskContract.Model> modelProvider,
      Provider<SearchTaskContract.View> rootViewProvider,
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
   * Each call builds a new presenter, so any sharing of instances has to come from the component
   * that uses this factory.
   */
  @Override
  public SearchTaskPresenter get() {
    return new SearchTaskPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Returns a new factory over the given providers without calling any of them.
   */
  public static SearchTaskPresenter_Factory create(
      Provider<SearchTaskContract.Model> modelProvider,
      Provider<SearchTaskContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new SearchTaskPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
