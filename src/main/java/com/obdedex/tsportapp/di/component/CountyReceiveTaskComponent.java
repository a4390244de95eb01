/*
 * Dagger component that combines CountyReceiveTaskModule with the bindings of AppComponent under
 * FragmentScope to supply MiddleReceiveTaskListFragment.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.CountyReceiveTaskModule;
import com.obdedex.tsportapp.mvp.ui.task.fragment.MiddleReceiveTaskListFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CountyReceiveTaskModule.class)
public interface CountyReceiveTaskComponent {
    void inject(MiddleReceiveTaskListFragment fragment);
}
