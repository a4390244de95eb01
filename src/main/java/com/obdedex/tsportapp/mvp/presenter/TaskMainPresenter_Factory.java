/*
 * Builds TaskMainPresenter instances for dependency injection from five providers, one per
 * constructor argument. Each get() call asks every provider for its current value and constructs a
 * new presenter. The factory itself caches nothing, so any single-instance behaviour has to come
 * from whatever holds it. create is a static shortcut that only forwards to the constructor.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.TaskMainContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TaskMainPresenter_Factory implements Factory<TaskMainPresenter>{
    private final Provider<TaskMainContract.Model> modelProvider;
    private final Provider<TaskMainContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    public TaskMainPresenter_Factory(Provider<TaskMainContract.Model> model
            , Provider<TaskMainContract.View> rootViewProvider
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
    public TaskMainPresenter get() {
        // Arguments follow the presenter constructor's order: model, view, error handler,
        // application, app manager. A new constructor parameter needs a matching provider field
        // here.
        return new TaskMainPresenter(modelProvider.get(),
                rootViewProvider.get(),
                handlerProvider.get(),
                applicationProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Takes the providers in the constructor's order and returns a fresh factory wrapping them.
     */
    public static TaskMainPresenter_Factory create(Provider<TaskMainContract.Model> model
            , Provider<TaskMainContract.View> rootViewProvider
            , Provider<RxErrorHandler> handlerProvider
            , Provider<Application> applicationProvider
            , Provider<AppManager> appManagerProvider){
        return new TaskMainPresenter_Factory(model,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                appManagerProvider);
    }
}
