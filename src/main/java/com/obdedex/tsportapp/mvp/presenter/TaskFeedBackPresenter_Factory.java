/*
 * Builds TaskFeedBackPresenter instances for dependency injection. Five providers are held, one
 * per constructor argument. Each get() resolves them all at call time and constructs a new
 * presenter from them.
 */
package com.obdedex.tsportapp.mvp.presenter;

import android.app.Application;

import com.obdedex.tsportapp.mvp.contract.TaskFeedBackContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements the injection Factory contract for TaskFeedBackPresenter, holding only its five final
 * providers.
 */
public final class TaskFeedBackPresenter_Factory implements Factory<TaskFeedBackPresenter> {
    private final Provider<TaskFeedBackContract.Model> modelProvider;
    private final Provider<TaskFeedBackContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;

    /**
     * Stores the providers untouched. Resolution is deferred to get().
     */
    public TaskFeedBackPresenter_Factory(
            Provider<TaskFeedBackContract.Model> modelProvider,
            Provider<TaskFeedBackContract.View> rootViewProvider,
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
     * Returns a fresh presenter on each call. Provider values are passed in constructor order:
     * model, view, error handler, application, app manager.
     */
    @Override
    public TaskFeedBackPresenter get() {
        return new TaskFeedBackPresenter(
                modelProvider.get(),
                rootViewProvider.get(),
                handlerProvider.get(),
                applicationProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Static creation helper equivalent to the constructor, taking the same five providers in the
     * same order.
     */
    public static TaskFeedBackPresenter_Factory create(
            Provider<TaskFeedBackContract.Model> modelProvider,
            Provider<TaskFeedBackContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<AppManager> appManagerProvider) {
        return new TaskFeedBackPresenter_Factory(
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                appManagerProvider);
    }
}
