/*
 * Dagger factory for CreateFeigeTaskPresenter that keeps one provider per constructor parameter.
 * The providers are given once, directly or through create. Each get() then resolves all five
 * providers and constructs a separate presenter, so two calls never return the same instance from
 * this class.
 */
package com.obdedex.tsportapp.mvp.presenter.task;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.CreateFeigeTaskContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 获取飞歌oss连接
 */
public final class CreateFeigeTaskPresenter_Factory implements Factory<CreateFeigeTaskPresenter> {
    /**
     * Each field is used only in get(), where its provider is queried once per presenter built.
     */
    private final Provider<CreateFeigeTaskContract.Model> modelProvider;

    private final Provider<CreateFeigeTaskContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AppManager> appManagerProvider;

    public CreateFeigeTaskPresenter_Factory(Provider<CreateFeigeTaskContract.Model> modelProvider,
                                            Provider<CreateFeigeTaskContract.View> rootViewProvider,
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
    public CreateFeigeTaskPresenter get() {
        // The argument order mirrors the presenter constructor, starting with model and view and
        // ending with the application and AppManager providers.
        return new CreateFeigeTaskPresenter(
                modelProvider.get(),
                rootViewProvider.get(),
                handlerProvider.get(),
                applicationProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Static helper equivalent to the constructor; the parameter order must stay aligned with it.
     */
    public static CreateFeigeTaskPresenter_Factory create(
            Provider<CreateFeigeTaskContract.Model> modelProvider,
            Provider<CreateFeigeTaskContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        return new CreateFeigeTaskPresenter_Factory(
                modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }
}
