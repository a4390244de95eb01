/*
 * Holds the View passed in by whoever builds the module. It exposes that View, and the injected
 * TaskMainModel typed as the contract Model, as FragmentScope bindings for a Dagger graph.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.TaskMainContract;
import com.obdedex.tsportapp.mvp.model.data.TaskMainModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class TaskMainModule {
    private TaskMainContract.View view;

    /**
     * 构建TaskMainModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter,
     *
     * @param view
     */
    public TaskMainModule(TaskMainContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TaskMainContract.View provideTaskMainView() {
        return view;
    }


    @FragmentScope
    @Provides
    TaskMainContract.Model provideTaskMainModel(TaskMainModel model) {
        return model;
    }


}
