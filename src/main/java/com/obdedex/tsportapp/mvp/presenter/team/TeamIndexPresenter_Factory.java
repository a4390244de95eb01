/*
 * Dagger factory for TeamIndexPresenter that holds five providers matching the presenter
 * constructor. The providers are stored at creation, either through create or the constructor.
 * get() resolves each provider and builds a new presenter on every call, with no caching here.
 */
package com.obdedex.tsportapp.mvp.presenter.team;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.team.TeamIndexContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 组织架构
 */
public final class TeamIndexPresenter_Factory implements Factory<TeamIndexPresenter> {
    /**
     * Read only inside get(); the model is fetched anew for each presenter built.
     */
    private final Provider<TeamIndexContract.Model> modelProvider;

    private final Provider<TeamIndexContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AppManager> appManagerProvider;

    public TeamIndexPresenter_Factory(Provider<TeamIndexContract.Model> modelProvider,
                                      Provider<TeamIndexContract.View> rootViewProvider,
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
    public TeamIndexPresenter get() {
        // Arguments are passed positionally in the constructor's order: model, view, error
        // handler, application and app manager.
        return new TeamIndexPresenter(
                modelProvider.get(),
                rootViewProvider.get(),
                handlerProvider.get(),
                applicationProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Static factory method equivalent to calling the constructor with the same provider order.
     */
    public static TeamIndexPresenter_Factory create(
            Provider<TeamIndexContract.Model> modelProvider,
            Provider<TeamIndexContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        return new TeamIndexPresenter_Factory(
                modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
    }
}
