/*
 * Fragment-scoped Dagger component that combines OpinionReportModule with the bindings of
 * AppComponent to inject OpinionReportFragment.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.OpinionReportModule;
import com.obdedex.tsportapp.mvp.ui.account.opinion.fragment.OpinionReportFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

/**
 * 意见上报
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = OpinionReportModule.class)
public interface OpinionReportComponent {
    void inject(OpinionReportFragment OpinionReportFragment);
}
