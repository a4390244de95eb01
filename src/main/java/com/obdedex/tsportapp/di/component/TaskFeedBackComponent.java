/*
 * Dagger component that injects TkFeedbackFragment from TaskFeedBackModule and AppComponent.
 * Building a new component instance yields fresh FragmentScope objects.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.TaskFeedBackModule;
import com.obdedex.tsportapp.mvp.ui.task.fragment.TkFeedbackFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = TaskFeedBackModule.class)
public interface TaskFeedBackComponent {

    void inject(TkFeedbackFragment tkFeedbackFragment);
}
