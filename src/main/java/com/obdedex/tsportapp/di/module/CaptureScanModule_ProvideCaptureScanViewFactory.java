/*
 * Supplies CaptureScanContract.View by returning the view a CaptureScanModule was built with. Both
 * get and the static proxy throw if that view is null.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.CaptureScanContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CaptureScanModule_ProvideCaptureScanViewFactory
        implements Factory<CaptureScanContract.View> {
    private final CaptureScanModule module;

    public CaptureScanModule_ProvideCaptureScanViewFactory(CaptureScanModule module) {
        this.module = module;
    }

    @Override
    public CaptureScanContract.View get() {
        // The module's view is fixed at construction, so a null argument there surfaces only when
        // this is first called.
        return Preconditions.checkNotNull(
                module.provideCaptureScanView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CaptureScanModule_ProvideCaptureScanViewFactory create(CaptureScanModule module) {
        return new CaptureScanModule_ProvideCaptureScanViewFactory(module);
    }

    public static CaptureScanContract.View proxyProvideCaptureScanView(CaptureScanModule instance) {
        return Preconditions.checkNotNull(
                instance.provideCaptureScanView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
