/*
 * Dagger module for the group-selection screen. It returns the View given at construction and
 * exposes the injected SelectGroupsModel as the SelectGroupsContract.Model, with both bindings
 * under FragmentScope.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.SelectGroupsContract;
import com.obdedex.tsportapp.mvp.model.data.SelectGroupsModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectGroupsModule {
    /**
     * Assigned only in the constructor. Every call to provideSelectGroupsView returns this same
     * reference, and a null here is rejected by the view factory.
     */
    private SelectGroupsContract.View view;

    /**
     * 构建SelectGroupsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SelectGroupsModule(SelectGroupsContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SelectGroupsContract.View provideSelectGroupsView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    SelectGroupsContract.Model provideSelectGroupsModel(SelectGroupsModel model) {
        // Returns the argument as is, which lets callers depend on the contract type rather than
        // on SelectGroupsModel.
        return model;
    }
}
