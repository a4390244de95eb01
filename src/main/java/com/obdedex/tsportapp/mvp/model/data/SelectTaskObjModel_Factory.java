package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectTaskObjModel_Factory implements Factory<SelectTaskObjModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public SelectTaskObjModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SelectTaskObjModel get() {
        return new SelectTaskObjModel(
            repositoryManagerProvider.get(),
            gsonProvider.get(),
            applicationProvider.get()
        );
    }

    public static SelectTaskObjModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new SelectTaskObjModel_Factory(
            repositoryManagerProvider,
            gsonProvider,
            applicationProvider
        );
    }
}
