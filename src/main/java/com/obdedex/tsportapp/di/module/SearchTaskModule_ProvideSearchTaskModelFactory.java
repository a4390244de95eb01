/*
 * Builds the SearchTaskContract.Model binding. get() takes a SearchTaskModel from modelProvider,
 * passes it through SearchTaskModule.provideSearchTaskModel and rejects a null result. create()
 * wraps the constructor, and proxyProvideSearchTaskModel makes the same call for a caller that
 * already holds a model.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.SearchTaskContract;
import com.obdedex.tsportapp.mvp.model.data.SearchTaskModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchTaskModule_ProvideSearchTaskModelFactory
        implements Factory<SearchTaskContract.Model> {
    private final SearchTaskModule module;

    /**
     * Asked once per get() call, so whether get() returns a shared or a new model depends on how
     * this provider is scoped.
     */
    private final Provider<SearchTaskModel> modelProvider;

    public SearchTaskModule_ProvideSearchTaskModelFactory(
            SearchTaskModule module, Provider<SearchTaskModel> modelProvider) {
        this.module = module;

        this.modelProvider = modelProvider;
    }

    @Override
    public SearchTaskContract.Model get() {
        // A null from the module method throws NullPointerException with the message below,
        // instead of returning null to the caller.
        return Preconditions.checkNotNull(
                module.provideSearchTaskModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SearchTaskModule_ProvideSearchTaskModelFactory create(
            SearchTaskModule module, Provider<SearchTaskModel> modelProvider) {
        return new SearchTaskModule_ProvideSearchTaskModelFactory(module, modelProvider);
    }

    public static SearchTaskContract.Model proxyProvideSearchTaskModel(
            SearchTaskModule instance, SearchTaskModel model) {
        return Preconditions.checkNotNull(
                instance.provideSearchTaskModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
