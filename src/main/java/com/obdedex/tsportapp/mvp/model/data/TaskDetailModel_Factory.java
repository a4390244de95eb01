package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies TaskDetailModel instances from three providers that are held for the whole life of this
 * factory.
 */
public final class TaskDetailModel_Factory implements Factory<TaskDetailModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public TaskDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public TaskDetailModel get() {
        // Every call builds a new model and asks each provider once, in constructor order. Any
        // reuse of a single instance is decided outside this factory.
        return new TaskDetailModel(
            repositoryManagerProvider.get(),
            gsonProvider.get(),
            applicationProvider.get()
        );
    }

    /**
     * Only stores the providers; none of them is invoked until get is called.
     */
    public static TaskDetailModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new TaskDetailModel_Factory(
            repositoryManagerProvider,
            gsonProvider,
            applicationProvider
        );
    }
}
