/*
 * Dagger component that injects SwitchAccountFragment from SwitchAccountModule bindings plus those
 * AppComponent exposes. It shares FragmentScope bindings for the life of one component instance.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.SwitchAccountModule;
import com.obdedex.tsportapp.mvp.ui.login.fragment.SwitchAccountFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SwitchAccountModule.class)
public interface SwitchAccountComponent {

    void inject(SwitchAccountFragment switchAccountFragment);
}
