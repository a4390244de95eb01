/*
 * Dagger component that injects WebFragment from WebModule and AppComponent bindings.
 * FragmentScope objects live as long as the component instance.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.WebModule;
import com.obdedex.tsportapp.mvp.ui.setting.fragment.WebFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = WebModule.class)
public interface WebComponent {
    void inject(WebFragment webFragment);
}
