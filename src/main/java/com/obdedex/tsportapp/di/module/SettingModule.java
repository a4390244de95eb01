/*
 * Dagger module for the settings screen. It hands out the View passed to its constructor and binds
 * the injected SettingModel as the SettingContract.Model, with both bindings under FragmentScope.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.setting.SettingContract;
import com.obdedex.tsportapp.mvp.model.data.setting.SettingModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingModule {
    /**
     * Set once at construction. provideSettingView returns it unchanged, so a null here is only
     * caught by the view factory's check.
     */
    private SettingContract.View view;

    /**
     * 构建SettingModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SettingModule(SettingContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SettingContract.View provideSettingView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    SettingContract.Model provideSettingModel(SettingModel model) {
        // Only maps the concrete SettingModel onto the contract interface.
        return model;
    }
}
