/*
 * Fragment-scoped Dagger component that reuses CreateNewTaskModule, together with the bindings of
 * AppComponent, to supply CreateFollowNewTaskFragment.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.CreateNewTaskModule;
import com.obdedex.tsportapp.mvp.ui.task.fragment.create.CreateFollowNewTaskFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CreateNewTaskModule.class)
public interface CreateFollowNewTaskComponent {
    /**
     * The same module backs the other task-creation components, so each of them builds its own
     * scoped instances.
     */
    void inject(CreateFollowNewTaskFragment fragment);
}
