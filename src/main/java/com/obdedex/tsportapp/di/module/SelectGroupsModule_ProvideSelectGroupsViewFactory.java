/*
 * Supplies the SelectGroupsContract.View binding by returning the View held in a
 * SelectGroupsModule. get() and the static proxy differ only in whether a factory object is used.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.SelectGroupsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectGroupsModule_ProvideSelectGroupsViewFactory
        implements Factory<SelectGroupsContract.View> {
    private final SelectGroupsModule module;

    public SelectGroupsModule_ProvideSelectGroupsViewFactory(SelectGroupsModule module) {
        this.module = module;
    }

    @Override
    public SelectGroupsContract.View get() {
        // Throws NullPointerException when the module was created with a null view, so that error
        // shows up on the first request for the view.
        return Preconditions.checkNotNull(
                module.provideSelectGroupsView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SelectGroupsModule_ProvideSelectGroupsViewFactory create(
            SelectGroupsModule module) {
        return new SelectGroupsModule_ProvideSelectGroupsViewFactory(module);
    }

    /**
     * Same null check as get(), for callers that hold the module but not this factory.
     */
    public static SelectGroupsContract.View proxyProvideSelectGroupsView(
            SelectGroupsModule instance) {
        return Preconditions.checkNotNull(
                instance.provideSelectGroupsView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
