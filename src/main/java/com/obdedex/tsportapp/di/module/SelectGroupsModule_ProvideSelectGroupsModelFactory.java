/*
 * Supplies the SelectGroupsContract.Model binding. get() fetches a SelectGroupsModel from
 * modelProvider, hands it to SelectGroupsModule.provideSelectGroupsModel and checks that the
 * result is not null. create() is a static constructor, and proxyProvideSelectGroupsModel runs the
 * same module call on a model the caller passes in.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.SelectGroupsContract;
import com.obdedex.tsportapp.mvp.model.data.SelectGroupsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectGroupsModule_ProvideSelectGroupsModelFactory
        implements Factory<SelectGroupsContract.Model> {
    private final SelectGroupsModule module;

    /**
     * Source of the concrete model. get() calls it again on each request, so sharing depends on
     * this provider's own scope.
     */
    private final Provider<SelectGroupsModel> modelProvider;

    public SelectGroupsModule_ProvideSelectGroupsModelFactory(
            SelectGroupsModule module, Provider<SelectGroupsModel> modelProvider) {
        this.module = module;

        this.modelProvider = modelProvider;
    }

    @Override
    public SelectGroupsContract.Model get() {
        // Throws NullPointerException carrying the message below if the module returns null, so a
        // null never reaches the caller.
        return Preconditions.checkNotNull(
                module.provideSelectGroupsModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SelectGroupsModule_ProvideSelectGroupsModelFactory create(
            SelectGroupsModule module, Provider<SelectGroupsModel> modelProvider) {
        return new SelectGroupsModule_ProvideSelectGroupsModelFactory(module, modelProvider);
    }

    public static SelectGroupsContract.Model proxyProvideSelectGroupsModel(
            SelectGroupsModule instance, SelectGroupsModel model) {
        return Preconditions.checkNotNull(
                instance.provideSelectGroupsModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
