/*
 * Dagger component that injects BindListRecyclerFragment with bindings from BindListModule and
 * AppComponent. FragmentScope bindings are cached per component instance.
 */
package com.obdedex.tsportapp.di.component.setting;

import com.obdedex.tsportapp.di.module.setting.BindListModule;
import com.obdedex.tsportapp.mvp.ui.setting.fragment.BindListRecyclerFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = BindListModule.class)
public interface BindListComponent {

    void inject(BindListRecyclerFragment fragment);

}
