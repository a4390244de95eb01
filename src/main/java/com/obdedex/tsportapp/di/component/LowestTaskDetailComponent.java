/*
 * Fragment-scoped Dagger component that supplies TkDetailCommerFragment from
 * CommonTaskDetailModule plus the bindings exposed by the required AppComponent.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.CommonTaskDetailModule;
import com.obdedex.tsportapp.mvp.ui.taskdetail.fragment.TkDetailCommerFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = {CommonTaskDetailModule.class})
public interface LowestTaskDetailComponent {
    // Fills the fragment's @Inject fields from this graph, which must be built with an
    // AppComponent.
    void inject(TkDetailCommerFragment TkDetailMinistryFragment);
}
