/*
 * Dagger component that injects both LoginFragment and StartAppFragment from LoginModule and
 * AppComponent, and bindings scoped here are shared only within one component instance.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.LoginModule;
import com.obdedex.tsportapp.mvp.ui.login.fragment.LoginFragment;
import com.obdedex.tsportapp.mvp.ui.setting.fragment.StartAppFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = LoginModule.class)
public interface LoginComponent {
    /**
     * There is one overload per fragment type, and the compiler chooses between them.
     */
    void inject(LoginFragment loginFragment);

    void inject(StartAppFragment startAppFragment);
}
