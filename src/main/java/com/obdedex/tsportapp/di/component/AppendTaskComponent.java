/*
 * Fragment-scoped Dagger component that joins AppendTaskModule with the bindings AppComponent
 * exposes, and its builder must be given an AppComponent instance.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.AppendTaskModule;
import com.obdedex.tsportapp.mvp.ui.task.fragment.create.AppendTaskFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

/**
 * 常规任务追加
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = AppendTaskModule.class)
public interface AppendTaskComponent {
    void inject(AppendTaskFragment appendTaskFragment);
}
