/*
 * Dagger component under FragmentScope that supplies OpinionSendFragment from OpinionSendModule
 * and the AppComponent given at build time.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.OpinionSendModule;
import com.obdedex.tsportapp.mvp.ui.account.opinion.fragment.OpinionSendFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

/**
 * 意见发件箱
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = OpinionSendModule.class)
public interface OpinionSendComponent {
    void inject(OpinionSendFragment OpinionSendFragment);

}
