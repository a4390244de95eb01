/*
 * Dagger component under FragmentScope that gives SelectGroupsFragment its dependencies from
 * SelectGroupsModule and the AppComponent passed to its builder.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.SelectGroupsModule;
import com.obdedex.tsportapp.mvp.ui.task.fragment.SelectGroupsFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SelectGroupsModule.class)
public interface SelectGroupsComponent {
    void inject(SelectGroupsFragment selectGroupsFragment);
}
