/*
 * Dagger component that injects UserModFragment from UserModModule and AppComponent. FragmentScope
 * bindings are reused across one component instance only.
 */
package com.obdedex.tsportapp.di.component.team;

import com.obdedex.tsportapp.di.module.team.UserModModule;
import com.obdedex.tsportapp.mvp.ui.team.fragment.UserModFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

/**
 * 作用：团队人员修改组件
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = UserModModule.class)
public interface UserModComponent {

    void inject(UserModFragment userModFragment);
}
