/*
 * Builds TaskDetailPresenter instances for dependency injection from five providers. get()
 * resolves each provider afresh and calls the presenter constructor. This gives a new presenter
 * per call, with any scoping left to the injection graph.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.TaskDetailContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements the injection Factory contract for TaskDetailPresenter. Its only state is the five
 * final providers.
 */
public final class TaskDetailPresenter_Factory implements Factory<TaskDetailPresenter> {
    private final Provider<TaskDetailContract.Model> modelProvider;
    private final Provider<TaskDetailContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Keeps the providers as given. None is invoked until get().
     */
    public TaskDetailPresenter_Factory(
            Provider<TaskDetailContract.Model> modelProvider,
            Provider<TaskDetailContract.View> rootViewProvider,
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
     * Each call constructs a new TaskDetailPresenter. Arguments follow the constructor order:
     * model, view, error handler, application, app manager.
     */
    @Override
    public TaskDetailPresenter get() {
        return new TaskDetailPresenter(
                modelProvider.get(),
                rootViewProvider.get(),
                handlerProvider.get(),
                applicationProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Static creation helper equal to calling the constructor with the same providers.
     */
    public static TaskDetailPresenter_Factory create(
            Provider<TaskDetailContract.Model> modelProvider,
            Provider<TaskDetailContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        return new TaskDetailPresenter_Factory(
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                appManagerProvider);
    }
}
