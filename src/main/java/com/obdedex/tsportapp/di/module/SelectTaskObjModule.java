/*
 * Dagger module for the task-object selection screen. It keeps the View given to its constructor
 * and binds the injected SelectTaskObjModel to the SelectTaskObjContract.Model interface, with
 * both bindings annotated FragmentScope.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.SelectTaskObjContract;
import com.obdedex.tsportapp.mvp.model.data.SelectTaskObjModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectTaskObjModule {
    /**
     * Written only by the constructor and read by provideSelectTaskObjView. A null here leads to a
     * NullPointerException in the view factory.
     */
    private SelectTaskObjContract.View view;

    /**
     * 构建SelectTaskObjModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SelectTaskObjModule(SelectTaskObjContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SelectTaskObjContract.View provideSelectTaskObjView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    SelectTaskObjContract.Model provideSelectTaskObjModel(SelectTaskObjModel model) {
        // No work beyond returning the supplied model, so the binding just exposes
        // SelectTaskObjModel through its contract type.
        return model;
    }
}
