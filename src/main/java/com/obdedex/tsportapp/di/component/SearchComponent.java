/*
 * Dagger component scoped per fragment that resolves SearchFragment's dependencies through
 * SearchModule and the bindings AppComponent exposes.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.SearchModule;
import com.obdedex.tsportapp.mvp.ui.search.fragment.SearchFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

/**
 * 搜索
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = SearchModule.class)
public interface SearchComponent {
    void inject(SearchFragment searchFragment);
}
