/*
 * Creates BindListPresenter objects for Dagger from five providers: model, view, error handler,
 * application and app manager. The static create stores them in a new factory, and get resolves
 * each provider and calls the presenter constructor with the values in that order.
 */
package com.obdedex.tsportapp.mvp.presenter.setting;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.setting.BindListContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BindListPresenter_Factory implements Factory<BindListPresenter> {
    /**
     * Each field holds a provider rather than a value, so resolution is deferred to get and
     * repeated on every call.
     */
    private final Provider<BindListContract.Model> modelProvider;

    private final Provider<BindListContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AppManager> appManagerProvider;

    public BindListPresenter_Factory(Provider<BindListContract.Model> modelProvider,
                                     Provider<BindListContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
                                     Provider<Application> applicationProvider,
                                     Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Builds a new presenter each time; no instance is cached inside the factory.
     */
    @Override
    public BindListPresenter get() {
        BindListPresenter presenter =
                new BindListPresenter(
                        modelProvider.get(), rootViewProvider.get(), handlerProvider.get(),
                        applicationProvider.get(), appManagerProvider.get());
        return presenter;
    }

    /**
     * Static entry point equivalent to the constructor. The argument order must match the
     * constructor's, since all five providers are passed straight through.
     */
    public static BindListPresenter_Factory create(
            Provider<BindListContract.Model> modelProvider,
            Provider<BindListContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        return new BindListPresenter_Factory(
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                appManagerProvider);
    }
}
