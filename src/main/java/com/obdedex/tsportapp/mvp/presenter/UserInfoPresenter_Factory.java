/*
 * Builds UserInfoPresenter instances for dependency injection from five providers matching the
 * constructor. Every get() call reads each provider and constructs a new presenter; the factory
 * keeps no instance of its own. Sharing one presenter therefore depends on whatever holds the
 * factory. create is a static helper that forwards straight to the constructor.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.UserInfoContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter>{
    private final Provider<UserInfoContract.Model> modelProvider;
    private final Provider<UserInfoContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    public UserInfoPresenter_Factory(Provider<UserInfoContract.Model> model
            , Provider<UserInfoContract.View> rootViewProvider
            , Provider<RxErrorHandler> handlerProvider
            , Provider<Application> applicationProvider
            , Provider<AppManager> appManagerProvider){
        this.modelProvider = model;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public UserInfoPresenter get() {
        // Arguments follow the presenter constructor's order: model, view, error handler,
        // application, app manager.
        return new UserInfoPresenter(modelProvider.get(),
                rootViewProvider.get(),
                handlerProvider.get(),
                applicationProvider.get(),
                appManagerProvider.get());
    }

    public static UserInfoPresenter_Factory create(Provider<UserInfoContract.Model> model
            , Provider<UserInfoContract.View> rootViewProvider
            , Provider<RxErrorHandler> handlerProvider
            , Provider<Application> applicationProvider
            , Provider<AppManager> appManagerProvider){
        // Returns a new factory around the same providers, in constructor order.
        return new UserInfoPresenter_Factory(model,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                appManagerProvider);
    }
}
