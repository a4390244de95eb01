/*
 * Binds the GestureContract view and model under FragmentScope: the view is the constructor
 * argument, and the model is the injected GestureModel.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.GestureContract;
import com.obdedex.tsportapp.mvp.model.data.GestureModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class GestureModule {

    /**
     * Not checked for null here; GestureModule_ProvideGestureViewFactory.get() is where a null
     * view fails.
     */
    private GestureContract.View view;

    /**
     * 构建GestureModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public GestureModule(GestureContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    GestureContract.View provideGestureView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    GestureContract.Model provideGestureModel(GestureModel model) {
        return model;
    }
}
