/*
 * Builds SwitchAccountPresenter instances for dependency injection. It keeps one Provider per
 * constructor argument. Each get() call asks every provider for a value at that moment and passes
 * the values, in constructor order, to a new presenter.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.SwitchAccountContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements the injection Factory contract for SwitchAccountPresenter. It holds no state besides
 * the five providers.
 */
public final class SwitchAccountPresenter_Factory implements Factory<SwitchAccountPresenter> {
    private final Provider<SwitchAccountContract.Model> modelProvider;
    private final Provider<SwitchAccountContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Stores the providers without calling them. No dependency is resolved until get() runs.
     */
    public SwitchAccountPresenter_Factory(
            Provider<SwitchAccountContract.Model> modelProvider,
            Provider<SwitchAccountContract.View> rootViewProvider,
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
     * Returns a new presenter on every call, never a cached one. The argument order must match the
     * SwitchAccountPresenter constructor: model, view, error handler, application, app manager.
     */
    @Override
    public SwitchAccountPresenter get() {
        return new SwitchAccountPresenter(
                modelProvider.get(),
                rootViewProvider.get(),
                handlerProvider.get(),
                applicationProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor. It lets injection wiring build the factory
     * from the same five providers.
     */
    public static SwitchAccountPresenter_Factory create(
            Provider<SwitchAccountContract.Model> modelProvider,
            Provider<SwitchAccountContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        return new SwitchAccountPresenter_Factory(
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                appManagerProvider);
    }
}
