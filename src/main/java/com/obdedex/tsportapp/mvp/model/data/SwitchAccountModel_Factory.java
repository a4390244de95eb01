package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies SwitchAccountModel instances from three providers that are held for the whole life of
 * this factory.
 */
public final class SwitchAccountModel_Factory implements Factory<SwitchAccountModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public SwitchAccountModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SwitchAccountModel get() {
        // Every call builds a new model and asks each provider once, in constructor order. Any
        // reuse of a single instance is decided outside this factory.
        return new SwitchAccountModel(
            repositoryManagerProvider.get(),
            gsonProvider.get(),
            applicationProvider.get()
        );
    }

    /**
     * Only stores the providers; none of them is invoked until get is called.
     */
    public static SwitchAccountModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new SwitchAccountModel_Factory(
            repositoryManagerProvider,
            gsonProvider,
            applicationProvider
        );
    }
}
