/*
 * Builds the SearchTaskContract.View binding by reading the View stored in a SearchTaskModule.
 * Both get() and the static proxy return the same object, with or without a factory instance.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.SearchTaskContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchTaskModule_ProvideSearchTaskViewFactory
        implements Factory<SearchTaskContract.View> {
    private final SearchTaskModule module;

    public SearchTaskModule_ProvideSearchTaskViewFactory(SearchTaskModule module) {
        this.module = module;
    }

    @Override
    public SearchTaskContract.View get() {
        // If the module was built with a null view, this throws NullPointerException here rather
        // than handing null onward.
        return Preconditions.checkNotNull(
                module.provideSearchTaskView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SearchTaskModule_ProvideSearchTaskViewFactory create(SearchTaskModule module) {
        return new SearchTaskModule_ProvideSearchTaskViewFactory(module);
    }

    /**
     * Needs no provider because the view lives in the module itself.
     */
    public static SearchTaskContract.View proxyProvideSearchTaskView(SearchTaskModule instance) {
        return Preconditions.checkNotNull(
                instance.provideSearchTaskView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
