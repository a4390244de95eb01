/*
 * Stores the statistics-screen View given at construction. It offers that View, and the injected
 * TaskStaticsModel typed as the contract Model, as FragmentScope bindings, and both provide
 * methods simply return what they hold or receive.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.TaskStaticsContract;
import com.obdedex.tsportapp.mvp.model.data.TaskStaticsModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class TaskStaticsModule {
    private TaskStaticsContract.View view;

    /**
     * 构建TaskStaticsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter,
     *
     * @param view
     */
    public TaskStaticsModule(TaskStaticsContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TaskStaticsContract.View provideTaskStaticsView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    TaskStaticsContract.Model provideTaskStaticsModel(TaskStaticsModel model) {
        return model;
    }


}
