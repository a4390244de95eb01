/*
 * Dagger factory that builds VersionRecordPresenter from five providers, one for each constructor
 * parameter. The providers are stored once, through the constructor or through create. Each get()
 * call then asks every provider for a fresh value and returns a new presenter, so nothing is
 * cached in this class.
 */
package com.obdedex.tsportapp.mvp.presenter.setting;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.setting.VersionRecordContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 版本记录
 */
public final class VersionRecordPresenter_Factory implements Factory<VersionRecordPresenter> {
    /**
     * The provider fields are read only inside get(), so values are resolved each time a presenter
     * is built, not when the factory is made.
     */
    private final Provider<VersionRecordContract.Model> modelProvider;

    private final Provider<VersionRecordContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AppManager> appManagerProvider;

    public VersionRecordPresenter_Factory(Provider<VersionRecordContract.Model> modelProvider,
                                          Provider<VersionRecordContract.View> rootViewProvider,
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
    public VersionRecordPresenter get() {
        // The arguments follow the presenter constructor's order of model, view, error handler,
        // application and app manager, because Java matches arguments by position.
        return new VersionRecordPresenter(
                modelProvider.get(),
                rootViewProvider.get(),
                handlerProvider.get(),
                applicationProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Static entry point that does the same as the constructor and takes the providers in the same
     * order.
     */
    public static VersionRecordPresenter_Factory create(
            Provider<VersionRecordContract.Model> modelProvider,
            Provider<VersionRecordContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        return new VersionRecordPresenter_Factory(
                modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }
}
