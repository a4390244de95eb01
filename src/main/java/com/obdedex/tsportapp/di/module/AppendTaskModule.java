/*
 * Dagger module that gives the graph the View passed in at construction and an AppendTaskModel as
 * the AppendTaskContract View and Model, each cached per FragmentScope component.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.AppendTaskContract;
import com.obdedex.tsportapp.mvp.model.data.AppendTaskModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class AppendTaskModule {
    private AppendTaskContract.View view;


    /**
     * Dagger cannot build the view, so the caller supplies it when creating the module.
     */
    public AppendTaskModule(AppendTaskContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    AppendTaskContract.View provideAppendTaskView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    AppendTaskContract.Model provideAppendTaskModel(AppendTaskModel model) {
        return model;
    }
}
