/*
 * Dagger component under FragmentScope that resolves KnowledgeDBRecycViewFragment's dependencies
 * through KnowledgeDBModule and the bindings of AppComponent.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.KnowledgeDBModule;
import com.obdedex.tsportapp.mvp.ui.main.fragment.KnowledgeDBRecycViewFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = KnowledgeDBModule.class)
public interface KnowledgeDBComponent {
    void inject(KnowledgeDBRecycViewFragment fragment);
}
