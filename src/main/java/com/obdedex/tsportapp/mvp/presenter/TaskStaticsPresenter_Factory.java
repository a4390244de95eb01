/*
 * Builds TaskStaticsPresenter instances for dependency injection from five providers, one per
 * constructor argument. Every get() call pulls a value from each provider and constructs a new
 * presenter; nothing is cached here. Reuse of one instance has to come from whatever holds this
 * factory. The static create method forwards unchanged to the constructor.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.TaskStaticsContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TaskStaticsPresenter_Factory implements Factory<TaskStaticsPresenter>{
    private final Provider<TaskStaticsContract.Model> modelProvider;
    private final Provider<TaskStaticsContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    public TaskStaticsPresenter_Factory(Provider<TaskStaticsContract.Model> model
            , Provider<TaskStaticsContract.View> rootViewProvider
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
    public TaskStaticsPresenter get() {
        // The order here must match the presenter constructor: model, view, error handler,
        // application, app manager.
        return new TaskStaticsPresenter(modelProvider.get(),
                rootViewProvider.get(),
                handlerProvider.get(),
                applicationProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Same parameters and order as the constructor; returns a new factory around them.
     */
    public static TaskStaticsPresenter_Factory create(Provider<TaskStaticsContract.Model> model
            , Provider<TaskStaticsContract.View> rootViewProvider
            , Provider<RxErrorHandler> handlerProvider
            , Provider<Application> applicationProvider
            , Provider<AppManager> appManagerProvider){
        return new TaskStaticsPresenter_Factory(model,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                appManagerProvider);
    }
}
