/*
 * Dagger component scoped per fragment that wires DispatchTaskModule with the bindings
 * AppComponent exposes, and the builder needs the AppComponent instance.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.DispatchTaskModule;
import com.obdedex.tsportapp.mvp.ui.task.fragment.DispatchTaskFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

/**
 * 常规任务 分发
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = DispatchTaskModule.class)
public interface DispatchTaskComponent {
    void inject(DispatchTaskFragment dispatchFragment);
}
