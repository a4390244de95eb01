/*
 * Supplies the two fragment-scoped HomeContract bindings: the View passed in at construction, and
 * the injected HomeModel exposed as the contract's Model.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.HomeContract;
import com.obdedex.tsportapp.mvp.model.data.HomeModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

/**
 * Hands the View given at construction to the presenter's graph and binds HomeModel to the
 * contract's Model type.
 */
@dagger.Module
public class HomeModule {

    private HomeContract.View view;

    /**
     * 构建HomeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public HomeModule(HomeContract.View view) {
        // No null check here; a null view fails only when the View binding is requested.
        this.view = view;
    }

    /**
     * Within the scope, one View instance is handed to every consumer.
     */
    @FragmentScope
    @Provides
    HomeContract.View provideHomeView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    HomeContract.Model provideHomeModel(HomeModel model) {
        return model;
    }
}
