/*
 * Dagger module for the county-level screen for receiving tasks. It holds the View given to its
 * constructor and returns it as CountyReceiveTaskContract.View, and it returns the injected
 * CountyReceiveTaskModel as CountyReceiveTaskContract.Model.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.CountyReceiveTaskContract;
import com.obdedex.tsportapp.mvp.model.data.CountyReceiveTaskModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

/**
 * 县级--领受任务
 */

@dagger.Module
public class CountyReceiveTaskModule {

    /**
     * Set once by the constructor and never changed. provideCountyReceiveTaskView returns it
     * directly, so a null here reaches the view factory's null check.
     */
    private CountyReceiveTaskContract.View view;

    /**
     * 构建CountyReceiveTaskModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CountyReceiveTaskModule(CountyReceiveTaskContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    CountyReceiveTaskContract.View provideCountyReceiveTaskView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    CountyReceiveTaskContract.Model provideCountyReceiveTaskModel(CountyReceiveTaskModel model) {
        return model;
    }
}
