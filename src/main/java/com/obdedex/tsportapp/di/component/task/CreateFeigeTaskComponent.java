/*
 * Dagger component that injects AddTaskActivity with CreateFeigeTaskModule and AppComponent
 * bindings. Any scoped binding in that module must carry the same FragmentScope annotation.
 */
package com.obdedex.tsportapp.di.component.task;

import com.obdedex.tsportapp.di.module.task.CreateFeigeTaskModule;
import com.obdedex.tsportapp.mvp.ui.task.activity.AddTaskActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CreateFeigeTaskModule.class)
public interface CreateFeigeTaskComponent {

    void inject(AddTaskActivity addTaskActivity);
}
