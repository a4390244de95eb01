/*
 * Dagger module that supplies the BindList view given to its constructor and binds
 * BindListContract.Model to the graph-supplied BindListModel, both under FragmentScope.
 */
package com.obdedex.tsportapp.di.module.setting;

import com.obdedex.tsportapp.mvp.contract.setting.BindListContract;
import com.obdedex.tsportapp.mvp.model.data.setting.BindListModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class BindListModule {
    /**
     * Set once by the constructor; a null here is rejected only when the view is first requested.
     */
    private BindListContract.View view;

    /**
     * 构建BindListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public BindListModule(BindListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    BindListContract.View provideBindListView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    BindListContract.Model provideBindListModel(BindListModel model) {
        return model;
    }
}
