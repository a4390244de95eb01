/*
 * Produces the SelectTaskObjContract.Model binding. get() obtains a SelectTaskObjModel from
 * modelProvider, routes it through SelectTaskObjModule.provideSelectTaskObjModel and refuses a
 * null result. create() builds the factory, while proxyProvideSelectTaskObjModel performs the
 * module call directly on a model supplied by the caller.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.SelectTaskObjContract;
import com.obdedex.tsportapp.mvp.model.data.SelectTaskObjModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectTaskObjModule_ProvideSelectTaskObjModelFactory
        implements Factory<SelectTaskObjContract.Model> {
    private final SelectTaskObjModule module;

    /**
     * Asked for a model on every get(), so whether instances are shared is decided by this
     * provider rather than by the factory.
     */
    private final Provider<SelectTaskObjModel> modelProvider;

    public SelectTaskObjModule_ProvideSelectTaskObjModelFactory(
            SelectTaskObjModule module, Provider<SelectTaskObjModel> modelProvider) {
        this.module = module;

        this.modelProvider = modelProvider;
    }

    @Override
    public SelectTaskObjContract.Model get() {
        // A null result raises NullPointerException with the message below instead of being
        // returned.
        return Preconditions.checkNotNull(
                module.provideSelectTaskObjModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SelectTaskObjModule_ProvideSelectTaskObjModelFactory create(
            SelectTaskObjModule module, Provider<SelectTaskObjModel> modelProvider) {
        return new SelectTaskObjModule_ProvideSelectTaskObjModelFactory(module, modelProvider);
    }

    public static SelectTaskObjContract.Model proxyProvideSelectTaskObjModel(
            SelectTaskObjModule instance, SelectTaskObjModel model) {
        return Preconditions.checkNotNull(
                instance.provideSelectTaskObjModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
