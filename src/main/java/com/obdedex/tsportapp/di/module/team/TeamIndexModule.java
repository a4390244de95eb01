/*
 * Dagger module that returns the TeamIndex view passed to its constructor and binds
 * TeamIndexContract.Model to the graph-supplied TeamIndexModel, both under FragmentScope.
 */
package com.obdedex.tsportapp.di.module.team;

import com.obdedex.tsportapp.mvp.contract.team.TeamIndexContract;
import com.obdedex.tsportapp.mvp.model.data.team.TeamIndexModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class TeamIndexModule {
    /**
     * Fixed at construction; a null is caught only when the view is first requested.
     */
    private TeamIndexContract.View view;

    /**
     * 构建TeamIndexModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public TeamIndexModule(TeamIndexContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TeamIndexContract.View provideTeamIndexView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    TeamIndexContract.Model provideTeamIndexModel(TeamIndexModel model) {
        return model;
    }
}
