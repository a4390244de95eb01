/*
 * Dagger module giving out the SearchContract bindings under @FragmentScope. The View is the one
 * passed to the constructor, and the Model is the injected SearchModel, returned unchanged.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.SearchContract;
import com.obdedex.tsportapp.mvp.model.data.SearchModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class SearchModule {

    private SearchContract.View view;

    public SearchModule(SearchContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SearchContract.View provideSearchView() {

        return this.view;
    }


    @FragmentScope
    @Provides
    SearchContract.Model provideSearchModel(SearchModel model) {
        return model;
    }
}
