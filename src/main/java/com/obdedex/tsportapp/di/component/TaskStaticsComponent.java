/*
 * Dagger component that injects TkStaticsFragment from TaskStaticsModule and AppComponent. Only
 * the bindings AppComponent exposes through its own methods are visible here.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.TaskStaticsModule;
import com.obdedex.tsportapp.mvp.ui.task.fragment.TkStaticsFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = TaskStaticsModule.class)
public interface TaskStaticsComponent {

    void inject(TkStaticsFragment tkStaticsFragment);
}
