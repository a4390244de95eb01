/*
 * Dagger component scoped to one fragment that wires CountyFeedBackModule together with the
 * AppComponent dependency given at build time.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.CountyFeedBackModule;
import com.obdedex.tsportapp.mvp.ui.task.fragment.CountyFeedBackFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules =CountyFeedBackModule.class)
public interface CountyFeedBackComponent {
    void inject(CountyFeedBackFragment fragment);
}
