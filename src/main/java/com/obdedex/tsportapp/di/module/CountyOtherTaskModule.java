/*
 * Dagger module for the county-level other-tasks screen. It keeps the View given to its
 * constructor as CountyOtherTaskContract.View and exposes the injected CountyOtherTaskModel as
 * CountyOtherTaskContract.Model, returning each unchanged.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.CountyOtherTaskContract;
import com.obdedex.tsportapp.mvp.model.data.CountyOtherTaskModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

/**
 * 县级--其它任务
 */

@dagger.Module
public class CountyOtherTaskModule {
    /**
     * Assigned only in the constructor. The same reference is returned by every call to
     * provideCountyOtherTaskView, and a null here is rejected by the view factory's check.
     */
    private CountyOtherTaskContract.View view;

    /**
     * 构建CountyOtherTaskModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CountyOtherTaskModule(CountyOtherTaskContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    CountyOtherTaskContract.View provideCountyOtherTaskView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    CountyOtherTaskContract.Model provideCountyOtherTaskModel(CountyOtherTaskModel model) {
        return model;
    }
}
