/*
 * Dagger component shared by two setting screens, SettingGestureFragment and SettingFragment, both
 * fed from SettingModule and AppComponent under FragmentScope.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.SettingModule;
import com.obdedex.tsportapp.mvp.ui.login.fragment.SettingGestureFragment;
import com.obdedex.tsportapp.mvp.ui.setting.fragment.SettingFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SettingModule.class)
public interface SettingComponent {

    /**
     * Dagger matches each overload to the argument's declared type, so every fragment class needs
     * its own inject method.
     */
    void inject(SettingGestureFragment settingGestureFragment);

    void inject(SettingFragment settingFragment);
}
