/*
 * Builds UnBindThirdAccountPresenter instances for dependency injection. Five providers, one per
 * constructor argument, are stored at construction. Each get() call reads them all and constructs
 * a new presenter, so the factory caches nothing. Single-instance behaviour must come from
 * whatever wraps it. The static create method simply forwards its arguments to the constructor.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.UnBindThirdAccountContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UnBindThirdAccountPresenter_Factory implements Factory<UnBindThirdAccountPresenter>{
    private final Provider<UnBindThirdAccountContract.Model> modelProvider;
    private final Provider<UnBindThirdAccountContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    public UnBindThirdAccountPresenter_Factory(Provider<UnBindThirdAccountContract.Model> model
            , Provider<UnBindThirdAccountContract.View> rootViewProvider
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
    public UnBindThirdAccountPresenter get() {
        // Values are pulled in the presenter constructor's order: model, view, error handler,
        // application, app manager. Adding a constructor parameter requires a new provider here.
        return new UnBindThirdAccountPresenter(modelProvider.get(),
                rootViewProvider.get(),
                handlerProvider.get(),
                applicationProvider.get(),
                appManagerProvider.get());
    }

    public static UnBindThirdAccountPresenter_Factory create(Provider<UnBindThirdAccountContract.Model> model
            , Provider<UnBindThirdAccountContract.View> rootViewProvider
            , Provider<RxErrorHandler> handlerProvider
            , Provider<Application> applicationProvider
            , Provider<AppManager> appManagerProvider){
        // Returns a new factory holding these providers; no presenter is built until get is
        // called.
        return new UnBindThirdAccountPresenter_Factory(model,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                appManagerProvider);
    }
}
