/*
 * Fragment-scoped Dagger graph built from CommonTaskFeedBackModule plus what AppComponent exposes,
 * and the generated builder requires the AppComponent dependency.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.CommonTaskFeedBackModule;
import com.obdedex.tsportapp.mvp.ui.task.fragment.CommonTaskFeedBackFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

/**
 * 常规任务反馈列表
 */
@FragmentScope
@Component(dependencies = AppComponent.class,modules =CommonTaskFeedBackModule.class)
public interface CommonTaskFeedBackComponent {
    void inject(CommonTaskFeedBackFragment fragment);
}
