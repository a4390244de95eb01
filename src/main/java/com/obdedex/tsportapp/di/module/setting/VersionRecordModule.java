/*
 * Dagger module that returns the VersionRecord view passed to its constructor and binds
 * VersionRecordContract.Model to the graph-supplied VersionRecordModel, both under FragmentScope.
 */
package com.obdedex.tsportapp.di.module.setting;

import com.obdedex.tsportapp.mvp.contract.setting.VersionRecordContract;
import com.obdedex.tsportapp.mvp.model.data.setting.VersionRecordModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class VersionRecordModule {
    /**
     * Assigned only in the constructor; the view factory throws if it is null when requested.
     */
    private VersionRecordContract.View view;

    /**
     * 构建VersionRecordModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public VersionRecordModule(VersionRecordContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    VersionRecordContract.View provideVersionRecordView() {
        return this.view;
    }


    /**
     * Returns the graph-built model unchanged.
     */
    @FragmentScope
    @Provides
    VersionRecordContract.Model provideVersionRecordModel(VersionRecordModel model) {
        return model;
    }
}
