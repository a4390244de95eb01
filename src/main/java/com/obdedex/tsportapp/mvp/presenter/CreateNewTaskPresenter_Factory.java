/*
 * Builds CreateNewTaskPresenter for Dagger from five providers, one for each constructor argument.
 * Nothing is resolved when the factory is built: the providers are only queried inside get(), in
 * the same order the constructor takes them.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.CreateNewTaskContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreateNewTaskPresenter_Factory implements Factory<CreateNewTaskPresenter> {
  private final Provider<CreateNewTaskContract.Model> modelProvider;

  private final Provider<CreateNewTaskContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public CreateNewTaskPresenter_Factory(Provider<CreateNewTaskContract.Model> modelProvider,
      Provider<CreateNewTaskContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call pulls a value from every provider and returns a new presenter. The factory keeps no
   * instance, so it never returns the same presenter twice.
   */
  @Override
  public CreateNewTaskPresenter get() {
    return new CreateNewTaskPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Static shortcut equal to the constructor. It stores the five providers unchanged and does not
   * call any of them.
   */
  public static CreateNewTaskPresenter_Factory create(
      Provider<CreateNewTaskContract.Model> modelProvider,
      Provider<CreateNewTaskContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new CreateNewTaskPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
