/*
 * Dagger module for county-level feedback. It holds the View given to its constructor and returns
 * it as CountyFeedBackContract.View, and it returns the injected CountyFeedBackModel as
 * CountyFeedBackContract.Model.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.CountyFeedBackContract;
import com.obdedex.tsportapp.mvp.model.data.CountyFeedBackModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class CountyFeedBackModule {
    /**
     * Fixed at construction and returned as it is. A null value is caught only later, by the view
     * factory's null check.
     */
    private CountyFeedBackContract.View view;

    /**
     * 构建CountyFeedBackModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CountyFeedBackModule(CountyFeedBackContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    CountyFeedBackContract.View provideCountyFeedBackView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    CountyFeedBackContract.Model provideCountyFeedBackModel(CountyFeedBackModel model) {
        return model;
    }
}
