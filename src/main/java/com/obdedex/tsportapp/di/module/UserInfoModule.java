/*
 * Carries the user-info View given at construction. It supplies that View, and the injected
 * UserInfoModel presented as the contract Model, as FragmentScope bindings.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.UserInfoContract;
import com.obdedex.tsportapp.mvp.model.data.UserInfoModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class UserInfoModule {
    private UserInfoContract.View view;

    /**
     * 构建UserInfoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter,
     *
     * @param view
     */
    public UserInfoModule(UserInfoContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    UserInfoContract.View provideUserInfoView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    UserInfoContract.Model provideUserInfoModel(UserInfoModel model) {
        return model;
    }


}
