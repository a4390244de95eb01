/*
 * Dagger module for the main task screen. It keeps the View passed to its constructor and offers
 * it as CommonTaskMainContract.View, and it exposes the injected CommonTaskMainModel as
 * CommonTaskMainContract.Model.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.CommonTaskMainContract;
import com.obdedex.tsportapp.mvp.model.data.CommonTaskMainModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class CommonTaskMainModule {
    /**
     * Returned as it is by provideCommonTaskMainView and never reassigned after construction, so
     * every request gets this same reference.
     */
    private CommonTaskMainContract.View view;

    /**
     * 构建CommonTaskMainModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CommonTaskMainModule(CommonTaskMainContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    CommonTaskMainContract.View provideCommonTaskMainView() {
        return this.view;
    }



    @FragmentScope
    @Provides
    CommonTaskMainContract.Model provideCommonTaskMainModel(CommonTaskMainModel model) {
        return model;
    }
}
