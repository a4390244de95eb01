/*
 * Dagger component scoped per fragment that resolves TkListFragment_middle's dependencies through
 * CountyTaskMainModule and the AppComponent passed to its builder.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.CountyTaskMainModule;
import com.obdedex.tsportapp.mvp.ui.task.fragment.TkListFragment_middle;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CountyTaskMainModule.class)
public interface CountyTaskMainComponent {
    void inject(TkListFragment_middle tkListFragment_middle);
}
