/*
 * Fragment-scoped Dagger component that supplies MiddleCloseTaskListFragment from
 * CountyOtherTaskModule and from the AppComponent given to its builder.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.CountyOtherTaskModule;
import com.obdedex.tsportapp.mvp.ui.task.fragment.MiddleCloseTaskListFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CountyOtherTaskModule.class)
public interface CountyOtherTaskComponent {
    /**
     * Scoped bindings are shared only within one instance of this component.
     */
    void inject(MiddleCloseTaskListFragment fragment);
}
