/*
 * Dagger component that fills SelectTaskObjFragment's injected fields from SelectTaskObjModule
 * bindings and from what AppComponent exposes, all under FragmentScope.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.SelectTaskObjModule;
import com.obdedex.tsportapp.mvp.ui.task.fragment.SelectTaskObjFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SelectTaskObjModule.class)
public interface SelectTaskObjComponent {
    /**
     * Call this once the fragment exists and before it reads any injected field.
     */
    void inject(SelectTaskObjFragment selectTaskObjFragment);
}
