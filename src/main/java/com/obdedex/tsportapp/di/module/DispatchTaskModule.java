/*
 * Binds the DispatchTaskContract view and model under FragmentScope: the view is the object passed
 * to the constructor, and the model is the DispatchTaskModel the graph injects.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.DispatchTaskContract;
import com.obdedex.tsportapp.mvp.model.data.DispatchTaskModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class DispatchTaskModule {

    /**
     * Not checked for null here; a null view is caught only by
     * DispatchTaskModule_ProvideDispatchTaskViewFactory.get().
     */
    private DispatchTaskContract.View view;

    /**
     * 构建DispatchTaskModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public DispatchTaskModule(DispatchTaskContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    DispatchTaskContract.View provideDispatchTaskView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    DispatchTaskContract.Model provideDispatchTaskModel(DispatchTaskModel model) {
        return model;
    }
}
