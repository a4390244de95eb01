/*
 * Supplies the AppendTaskContract.Model binding. get asks modelProvider for an AppendTaskModel,
 * passes it through the module's provide method and rejects a null result. create wraps a module
 * and provider in a factory, and the static proxy runs the same check for a model already in hand.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.AppendTaskContract;
import com.obdedex.tsportapp.mvp.model.data.AppendTaskModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppendTaskModule_ProvideAppendTaskModelFactory
        implements Factory<AppendTaskContract.Model> {
    private final AppendTaskModule module;

    private final Provider<AppendTaskModel> modelProvider;

    public AppendTaskModule_ProvideAppendTaskModelFactory(
            AppendTaskModule module, Provider<AppendTaskModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public AppendTaskContract.Model get() {
        // Nothing is cached here, because each call asks modelProvider again and calls the module
        // again.
        return Preconditions.checkNotNull(
                module.provideAppendTaskModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppendTaskModule_ProvideAppendTaskModelFactory create(
            AppendTaskModule module, Provider<AppendTaskModel> modelProvider) {
        return new AppendTaskModule_ProvideAppendTaskModelFactory(module, modelProvider);
    }

    public static AppendTaskContract.Model proxyProvideAppendTaskModel(
            AppendTaskModule instance, AppendTaskModel model) {
        // A null from the module throws a NullPointerException with this message instead of
        // reaching the injected field.
        return Preconditions.checkNotNull(
                instance.provideAppendTaskModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
