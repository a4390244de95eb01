/*
 * Dagger module that returns the UserAdd view passed to its constructor and binds
 * UserAddContract.Model to the graph-supplied UserAddModel, both under FragmentScope.
 */
package com.obdedex.tsportapp.di.module.team;

import com.obdedex.tsportapp.mvp.contract.team.UserAddContract;
import com.obdedex.tsportapp.mvp.model.data.team.UserAddModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class UserAddModule {
    /**
     * Fixed at construction; a null surfaces only when the view is first requested.
     */
    private UserAddContract.View view;

    /**
     * 构建UserAddModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public UserAddModule(UserAddContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    UserAddContract.View provideUserAddView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    UserAddContract.Model provideUserAddModel(UserAddModel model) {
        return model;
    }
}
