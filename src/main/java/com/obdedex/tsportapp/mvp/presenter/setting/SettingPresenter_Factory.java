/*
 * Supplies SettingPresenter instances to Dagger from five providers. create and the constructor
 * only store the providers. get resolves model, view, error handler, application and app manager
 * and passes them to the presenter constructor in that order.
 */
package com.obdedex.tsportapp.mvp.presenter.setting;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.setting.SettingContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
    /**
     * Providers are stored so that each get call resolves current values instead of values
     * captured when the factory was made.
     */
    private final Provider<SettingContract.Model> modelProvider;

    private final Provider<SettingContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AppManager> appManagerProvider;

    public SettingPresenter_Factory(Provider<SettingContract.Model> modelProvider,
                                    Provider<SettingContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
                                    Provider<Application> applicationProvider,
                                    Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Each call returns a separate presenter; the factory itself keeps no instance.
     */
    @Override
    public SettingPresenter get() {
        SettingPresenter presenter =
                new SettingPresenter(
                        modelProvider.get(), rootViewProvider.get(), handlerProvider.get(),
                        applicationProvider.get(), appManagerProvider.get());
        return presenter;
    }

    /**
     * Static equivalent of the constructor, passing all five providers through in the same order
     * without checks.
     */
    public static SettingPresenter_Factory create(
            Provider<SettingContract.Model> modelProvider,
            Provider<SettingContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        return new SettingPresenter_Factory(
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                appManagerProvider);
    }
}
