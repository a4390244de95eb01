/*
 * Fragment-scoped Dagger component that gives CreateZanNewTaskFragment its dependencies from
 * CreateNewTaskModule and the required AppComponent dependency.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.CreateNewTaskModule;
import com.obdedex.tsportapp.mvp.ui.task.fragment.create.CreateZanNewTaskFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CreateNewTaskModule.class)
public interface CreateZanNewTaskComponent {
    void inject(CreateZanNewTaskFragment fragment);
}
