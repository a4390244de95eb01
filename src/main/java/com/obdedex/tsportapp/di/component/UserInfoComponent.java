/*
 * Dagger component used by three screens, UserInfoFragment, UserInfoModifyFragment and MyFragment,
 * so all of them draw on the same UserInfoModule bindings plus AppComponent under FragmentScope.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.UserInfoModule;
import com.obdedex.tsportapp.mvp.ui.login.fragment.UserInfoFragment;
import com.obdedex.tsportapp.mvp.ui.login.fragment.UserInfoModifyFragment;
import com.obdedex.tsportapp.mvp.ui.main.fragment.MyFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = UserInfoModule.class)
public interface UserInfoComponent {

    void inject(UserInfoFragment userInfoFragment);

    void inject(UserInfoModifyFragment userInfoModifyFragment);

    /**
     * MyFragment gets its own overload because Dagger picks inject methods by the declared
     * parameter type, not by subclass.
     */
    void inject(MyFragment userInfoFragment);
}
