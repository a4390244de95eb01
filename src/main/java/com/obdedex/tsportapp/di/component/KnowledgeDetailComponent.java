/*
 * Dagger component annotated with FragmentScope that serves an activity, combining
 * KnowledgeDetailModule with the AppComponent dependency.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.KnowledgeDetailModule;
import com.obdedex.tsportapp.mvp.ui.main.activity.KnowledgeDetailActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = KnowledgeDetailModule.class)
public interface KnowledgeDetailComponent {
    void inject(KnowledgeDetailActivity activity);
}
