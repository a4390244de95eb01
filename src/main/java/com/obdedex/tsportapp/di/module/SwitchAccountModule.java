/*
 * Dagger module for the account-switching screen. It stores the View given to its constructor and
 * exposes the injected SwitchAccountModel as the SwitchAccountContract.Model, with both bindings
 * marked FragmentScope.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.SwitchAccountContract;
import com.obdedex.tsportapp.mvp.model.data.SwitchAccountModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SwitchAccountModule {
    /**
     * Assigned only in the constructor and returned as is by provideSwitchAccountView. A null
     * value fails in the view factory's null check.
     */
    private SwitchAccountContract.View view;

    /**
     * 构建SwitchAccountModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SwitchAccountModule(SwitchAccountContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SwitchAccountContract.View provideSwitchAccountView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    SwitchAccountContract.Model provideSwitchAccountModel(SwitchAccountModel model) {
        // Returns the supplied model unchanged, binding SwitchAccountModel to its contract type.
        return model;
    }
}
