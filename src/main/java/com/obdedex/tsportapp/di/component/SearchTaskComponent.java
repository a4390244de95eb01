/*
 * Fragment-scoped Dagger component that feeds SearchTaskFragment from SearchTaskModule plus
 * AppComponent, kept apart from the SearchModule graph.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.SearchTaskModule;
import com.obdedex.tsportapp.mvp.ui.search.fragment.SearchTaskFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

/**
 * 搜索
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = SearchTaskModule.class)
public interface SearchTaskComponent {
    void inject(SearchTaskFragment searchFragment);
}
