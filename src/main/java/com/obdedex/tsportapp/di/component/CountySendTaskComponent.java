/*
 * Fragment-scoped Dagger component that provides MiddleSendTaskListFragment's dependencies from
 * CountySendTaskModule and from AppComponent.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.CountySendTaskModule;
import com.obdedex.tsportapp.mvp.ui.task.fragment.MiddleSendTaskListFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CountySendTaskModule.class)
public interface CountySendTaskComponent {
    void inject(MiddleSendTaskListFragment fragment);
}
