/*
 * Dagger component that injects UserAddFragment from UserAddModule and AppComponent. It holds
 * FragmentScope bindings for the life of each component instance.
 */
package com.obdedex.tsportapp.di.component.team;

import com.obdedex.tsportapp.di.module.team.UserAddModule;
import com.obdedex.tsportapp.mvp.ui.team.fragment.UserAddFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

/**
 * 作用：团队人员添加组件}
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = UserAddModule.class)
public interface UserAddComponent {

    void inject(UserAddFragment userAddFragment);
}
