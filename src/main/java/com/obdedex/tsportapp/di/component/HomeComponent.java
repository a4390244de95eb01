/*
 * Dagger component shared by two fragment classes, HomeFragment and HomeNewFragment, which both
 * draw on HomeModule and AppComponent under FragmentScope.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.HomeModule;
import com.obdedex.tsportapp.mvp.ui.main.fragment.HomeFragment;
import com.obdedex.tsportapp.mvp.ui.main.fragment.HomeNewFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

/**
 * 首页
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = HomeModule.class)
public interface HomeComponent {
    /**
     * Dagger picks the overload by the declared type of the argument.
     */
    void inject(HomeFragment homeFragment);
    void inject(HomeNewFragment homeNewFragment);
}
