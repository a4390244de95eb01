/*
 * Supplies SearchTaskModel instances to the dependency graph by holding one provider for each
 * constructor argument. Nothing is resolved until get runs, so creating the factory does no work.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchTaskModel_Factory implements Factory<SearchTaskModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public SearchTaskModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SearchTaskModel get() {
        // Builds a new model on every call with no caching, pulling the repository manager, Gson
        // and Application in the constructor's parameter order. Two calls therefore yield two
        // separate models.
        return new SearchTaskModel(
            repositoryManagerProvider.get(),
            gsonProvider.get(),
            applicationProvider.get()
        );
    }

    /**
     * Static shortcut that gives the same result as calling the constructor with these three
     * providers.
     */
    public static SearchTaskModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new SearchTaskModel_Factory(
            repositoryManagerProvider,
            gsonProvider,
            applicationProvider
        );
    }
}
