/*
 * Provides the SwitchAccountContract.Model binding. get() pulls a SwitchAccountModel from
 * modelProvider, passes it through SwitchAccountModule.provideSwitchAccountModel and rejects null.
 * create() is the static constructor, and proxyProvideSwitchAccountModel applies the same module
 * call to a model the caller supplies.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.SwitchAccountContract;
import com.obdedex.tsportapp.mvp.model.data.SwitchAccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SwitchAccountModule_ProvideSwitchAccountModelFactory
        implements Factory<SwitchAccountContract.Model> {
    private final SwitchAccountModule module;

    /**
     * Called on every get(), so whether the same model comes back each time depends on this
     * provider.
     */
    private final Provider<SwitchAccountModel> modelProvider;

    public SwitchAccountModule_ProvideSwitchAccountModelFactory(
            SwitchAccountModule module, Provider<SwitchAccountModel> modelProvider) {
        this.module = module;

        this.modelProvider = modelProvider;
    }

    @Override
    public SwitchAccountContract.Model get() {
        // A null from the module method becomes a NullPointerException with the message below
        // rather than a null return.
        return Preconditions.checkNotNull(
                module.provideSwitchAccountModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SwitchAccountModule_ProvideSwitchAccountModelFactory create(
            SwitchAccountModule module, Provider<SwitchAccountModel> modelProvider) {
        return new SwitchAccountModule_ProvideSwitchAccountModelFactory(module, modelProvider);
    }

    public static SwitchAccountContract.Model proxyProvideSwitchAccountModel(
            SwitchAccountModule instance, SwitchAccountModel model) {
        return Preconditions.checkNotNull(
                instance.provideSwitchAccountModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
