/*
 * Produces the SelectTaskObjContract.View binding from the View stored in a SelectTaskObjModule.
 * get() uses the module held by the factory, and the static proxy uses one passed by the caller.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.SelectTaskObjContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectTaskObjModule_ProvideSelectTaskObjViewFactory
        implements Factory<SelectTaskObjContract.View> {
    private final SelectTaskObjModule module;

    public SelectTaskObjModule_ProvideSelectTaskObjViewFactory(SelectTaskObjModule module) {
        this.module = module;
    }

    @Override
    public SelectTaskObjContract.View get() {
        // Fails with NullPointerException if the module holds a null view, rather than returning
        // it.
        return Preconditions.checkNotNull(
                module.provideSelectTaskObjView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SelectTaskObjModule_ProvideSelectTaskObjViewFactory create(
            SelectTaskObjModule module) {
        return new SelectTaskObjModule_ProvideSelectTaskObjViewFactory(module);
    }

    /**
     * Does the same null check without creating a factory object.
     */
    public static SelectTaskObjContract.View proxyProvideSelectTaskObjView(
            SelectTaskObjModule instance) {
        return Preconditions.checkNotNull(
                instance.provideSelectTaskObjView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
