/*
 * Dagger module for the county-level screen for sending out tasks. It keeps the View given to its
 * constructor as CountySendTaskContract.View and exposes the injected CountySendTaskModel as
 * CountySendTaskContract.Model.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.CountySendTaskContract;
import com.obdedex.tsportapp.mvp.model.data.CountySendTaskModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

/**县级-派发任务
 */

@dagger.Module
public class CountySendTaskModule {
    /**
     * Assigned only in the constructor and returned as it is by provideCountySendTaskView, so
     * every request gets this same reference.
     */
    private CountySendTaskContract.View view;

    /**
     * 构建CountySendTaskModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CountySendTaskModule(CountySendTaskContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    CountySendTaskContract.View provideCountySendTaskView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    CountySendTaskContract.Model provideCountySendTaskModel(CountySendTaskModel model) {
        return model;
    }
}
