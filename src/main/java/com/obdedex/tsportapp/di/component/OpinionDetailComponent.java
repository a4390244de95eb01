/*
 * Dagger component that injects both OpinionDetailFragment and NotifyDetailFragment from
 * OpinionDetailModule and AppComponent under FragmentScope, so both classes draw on the same set
 * of bindings.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.OpinionDetailModule;
import com.obdedex.tsportapp.mvp.ui.account.notice.fragment.NotifyDetailFragment;
import com.obdedex.tsportapp.mvp.ui.account.opinion.fragment.OpinionDetailFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

/**
 * 意见收件箱-详情展示
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = OpinionDetailModule.class)
public interface OpinionDetailComponent {
    /**
     * There are separate overloads, one per fragment type.
     */
    void inject(OpinionDetailFragment OpinionDetailFragment);

    void inject(NotifyDetailFragment NotifyDetailFragment);
}
