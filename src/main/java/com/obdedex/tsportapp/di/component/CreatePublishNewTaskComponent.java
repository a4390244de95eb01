/*
 * Fragment-scoped Dagger component that supplies CreatePublishNewTaskFragment from
 * CreateNewTaskModule and the AppComponent given to its builder.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.CreateNewTaskModule;
import com.obdedex.tsportapp.mvp.ui.task.fragment.create.CreatePublishNewTaskFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CreateNewTaskModule.class)
public interface CreatePublishNewTaskComponent {
    void inject(CreatePublishNewTaskFragment fragment);
}
