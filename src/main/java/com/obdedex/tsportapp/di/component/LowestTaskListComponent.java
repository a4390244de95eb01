/*
 * Dagger component under FragmentScope that gives TkListFragment_primary its dependencies from
 * CommonTaskMainModule and the bindings AppComponent exposes.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.CommonTaskMainModule;
import com.obdedex.tsportapp.mvp.ui.task.fragment.TkListFragment_primary;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CommonTaskMainModule.class)
public interface LowestTaskListComponent {
    void inject(TkListFragment_primary commerTkListFragment);
}
