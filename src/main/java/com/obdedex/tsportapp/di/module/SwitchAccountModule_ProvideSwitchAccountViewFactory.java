/*
 * Provides the SwitchAccountContract.View binding from the View stored in a SwitchAccountModule.
 * get() reads the factory's own module, and the static proxy reads one given as an argument.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.SwitchAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SwitchAccountModule_ProvideSwitchAccountViewFactory
        implements Factory<SwitchAccountContract.View> {
    private final SwitchAccountModule module;

    public SwitchAccountModule_ProvideSwitchAccountViewFactory(SwitchAccountModule module) {
        this.module = module;
    }

    @Override
    public SwitchAccountContract.View get() {
        // Throws NullPointerException here if the module was constructed with a null view.
        return Preconditions.checkNotNull(
                module.provideSwitchAccountView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SwitchAccountModule_ProvideSwitchAccountViewFactory create(
            SwitchAccountModule module) {
        return new SwitchAccountModule_ProvideSwitchAccountViewFactory(module);
    }

    /**
     * Applies the same null check for callers without a factory instance.
     */
    public static SwitchAccountContract.View proxyProvideSwitchAccountView(
            SwitchAccountModule instance) {
        return Preconditions.checkNotNull(
                instance.provideSwitchAccountView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
