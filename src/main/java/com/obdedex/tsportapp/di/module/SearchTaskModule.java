/*
 * Dagger module for the search-task screen that hands out the View passed to its constructor and
 * binds the concrete SearchTaskModel as the SearchTaskContract.Model, with both bindings marked
 * FragmentScope.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.SearchTaskContract;
import com.obdedex.tsportapp.mvp.model.data.SearchTaskModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchTaskModule {
    /**
     * Set once in the constructor and returned unchanged. A null stored here is only caught later,
     * by the view factory's null check.
     */
    private SearchTaskContract.View view;

    /**
     * 构建SearchTaskModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SearchTaskModule(SearchTaskContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SearchTaskContract.View provideSearchTaskView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    SearchTaskContract.Model provideSearchTaskModel(SearchTaskModel model) {
        // Passes through the instance Dagger supplies, so this binding only maps the contract
        // interface to the concrete class.
        return model;
    }
}
