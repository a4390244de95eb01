/*
 * Dagger component that injects the team package's UserInfoFragment, which is distinct from the
 * login-package class of the same name, using TmUserInfoModule and AppComponent.
 */
package com.obdedex.tsportapp.di.component.team;

import com.obdedex.tsportapp.di.module.team.TmUserInfoModule;
import com.obdedex.tsportapp.mvp.ui.team.fragment.UserInfoFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = TmUserInfoModule.class)
public interface TmUserInfoComponent {

    void inject(UserInfoFragment userInfoFragment);
}
