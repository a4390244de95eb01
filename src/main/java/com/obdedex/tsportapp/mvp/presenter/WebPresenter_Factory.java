/*
 * Builds WebPresenter instances for Dagger from five providers. The static create method wraps the
 * providers in a new factory. Each get call then pulls a value from every provider and passes them
 * to the presenter constructor in its parameter order: model, view, error handler, application,
 * app manager.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.WebContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WebPresenter_Factory implements Factory<WebPresenter> {
    /**
     * Providers are kept rather than their values, so the dependencies are resolved at each get
     * call and not when the factory is built.
     */
    private final Provider<WebContract.Model> modelProvider;

    private final Provider<WebContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AppManager> appManagerProvider;

    public WebPresenter_Factory(Provider<WebContract.Model> modelProvider,
                                Provider<WebContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
                                Provider<Application> applicationProvider,
                                Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Returns a new presenter on every call. Nothing is cached here, so reuse of one instance has
     * to come from whatever wraps this factory.
     */
    @Override
    public WebPresenter get() {
        WebPresenter presenter =
                new WebPresenter(
                        modelProvider.get(), rootViewProvider.get(), handlerProvider.get(),
                        applicationProvider.get(), appManagerProvider.get());
        return presenter;
    }

    /**
     * Same as calling the constructor: the arguments are stored exactly as given, with no null
     * checks.
     */
    public static WebPresenter_Factory create(
            Provider<WebContract.Model> modelProvider,
            Provider<WebContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        return new WebPresenter_Factory(
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                appManagerProvider);
    }
}
