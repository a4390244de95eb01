/*
 * Dagger component that injects TkListFragment_senior from TaskMainModule and AppComponent.
 * AppComponent is a dependency, so it must be supplied when the component is built.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.TaskMainModule;
import com.obdedex.tsportapp.mvp.ui.task.fragment.TkListFragment_senior;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = TaskMainModule.class)
public interface TaskMainComponent {

    void inject(TkListFragment_senior tkListFragment_senior);
}
