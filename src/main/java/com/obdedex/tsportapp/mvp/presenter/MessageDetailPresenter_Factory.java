/*
 * Implements Dagger's Factory for MessageDetailPresenter: each get() constructs a new presenter
 * from the current values of five providers, passed in the constructor's order. The static create
 * method is a shorthand for the constructor.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.MessageDetailContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessageDetailPresenter_Factory implements Factory<MessageDetailPresenter> {
  /**
   * Providers are kept unresolved, so the model, view, handler, application and app manager are
   * only obtained when get() is called.
   */
  private final Provider<MessageDetailContract.Model> modelProvider;

  private final Provider<MessageDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public MessageDetailPresenter_Factory(
      Provider<MessageDetailContract.Model> modelProvider,
      Provider<MessageDetailContract.View> rootViewProvider,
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
   * Every call returns a newly constructed presenter, and this class keeps no instance between
   * calls.
   */
  @Override
  public MessageDetailPresenter get() {
    return new MessageDetailPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static MessageDetailPresenter_Factory create(
      Provider<MessageDetailContract.Model> modelProvider,
      Provider<MessageDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new MessageDetailPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
