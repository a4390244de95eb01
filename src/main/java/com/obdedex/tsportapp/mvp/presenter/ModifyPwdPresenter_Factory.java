/*
 * Supplies ModifyPwdPresenter instances to Dagger. It keeps the providers for model, view, error
 * handler, application and app manager, and resolves all of them only when get is called. It then
 * feeds them to the presenter's injected constructor in that same order. A new presenter is built
 * on every call.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.ModifyPwdContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ModifyPwdPresenter_Factory implements Factory<ModifyPwdPresenter> {
  /**
   * Provider fields are final and set once in the constructor; none is read until get.
   */
  private final Provider<ModifyPwdContract.Model> modelProvider;

  private final Provider<ModifyPwdContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ModifyPwdPresenter_Factory(
      Provider<ModifyPwdContract.Model> modelProvider,
      Provider<ModifyPwdContract.View> rootViewProvider,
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
  public ModifyPwdPresenter get() {
    // Every get call invokes each provider again, so whatever the providers return at that moment
    // goes into a fresh ModifyPwdPresenter.
    return new ModifyPwdPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor. A null provider is accepted here and only fails with a
   * NullPointerException when get dereferences it.
   */
  public static ModifyPwdPresenter_Factory create(
      Provider<ModifyPwdContract.Model> modelProvider,
      Provider<ModifyPwdContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ModifyPwdPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
