/*
 * Dagger component that injects TkDetailFragment by combining TaskDetailModule bindings with those
 * AppComponent exposes. FragmentScope bindings are created once per component instance.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.TaskDetailModule;
import com.obdedex.tsportapp.mvp.ui.taskdetail.fragment.TkDetailFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = TaskDetailModule.class)
public interface TaskDetailComponent {

    void inject(TkDetailFragment tkDetailFragment);
}
