/*
 * Provides CaptureScanContract.Model. get obtains a CaptureScanModel from modelProvider, runs it
 * through the module's provide method and rejects null. create builds a factory from a module and
 * provider, and the static proxy performs the same call and check on a model given directly.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.CaptureScanContract;
import com.obdedex.tsportapp.mvp.model.data.CaptureScanModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CaptureScanModule_ProvideCaptureScanModelFactory
        implements Factory<CaptureScanContract.Model> {
    private final CaptureScanModule module;

    private final Provider<CaptureScanModel> modelProvider;

    public CaptureScanModule_ProvideCaptureScanModelFactory(
            CaptureScanModule module, Provider<CaptureScanModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public CaptureScanContract.Model get() {
        // Each call fetches from modelProvider and calls the module again, so no instance is kept
        // in this class.
        return Preconditions.checkNotNull(
                module.provideCaptureScanModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CaptureScanModule_ProvideCaptureScanModelFactory create(
            CaptureScanModule module, Provider<CaptureScanModel> modelProvider) {
        return new CaptureScanModule_ProvideCaptureScanModelFactory(module, modelProvider);
    }

    public static CaptureScanContract.Model proxyProvideCaptureScanModel(
            CaptureScanModule instance, CaptureScanModel model) {
        // A null result throws a NullPointerException with this message rather than being returned
        // to the caller.
        return Preconditions.checkNotNull(
                instance.provideCaptureScanModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
