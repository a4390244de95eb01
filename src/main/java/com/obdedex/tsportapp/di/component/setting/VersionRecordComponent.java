/*
 * Dagger component that injects VersionRecordRecyclerFragment from VersionRecordModule and the
 * bindings AppComponent exposes. FragmentScope objects are kept once per component instance.
 */
package com.obdedex.tsportapp.di.component.setting;

import com.obdedex.tsportapp.di.module.setting.VersionRecordModule;
import com.obdedex.tsportapp.mvp.ui.setting.fragment.VersionRecordRecyclerFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = VersionRecordModule.class)
public interface VersionRecordComponent {

    void inject(VersionRecordRecyclerFragment fragment);
}
