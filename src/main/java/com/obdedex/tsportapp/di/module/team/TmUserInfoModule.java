/*
 * Dagger module that returns the TmUserInfo view passed to its constructor and binds
 * TmUserInfoContract.Model to the graph-supplied TmUserInfoModel, both under FragmentScope.
 */
package com.obdedex.tsportapp.di.module.team;

import com.obdedex.tsportapp.mvp.contract.team.TmUserInfoContract;
import com.obdedex.tsportapp.mvp.model.data.team.TmUserInfoModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class TmUserInfoModule {
    /**
     * Set only in the constructor; a null is rejected when the view factory is first asked.
     */
    private TmUserInfoContract.View view;

    /**
     * 构建TmUserInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public TmUserInfoModule(TmUserInfoContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TmUserInfoContract.View provideTmUserInfoView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    TmUserInfoContract.Model provideTmUserInfoModel(TmUserInfoModel model) {
        return model;
    }
}
