/*
 * Fragment-scoped Dagger component that combines GestureModule with the bindings of AppComponent,
 * which must be handed to the builder.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.GestureModule;
import com.obdedex.tsportapp.mvp.ui.login.fragment.GestureFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

/**
 * 手势密码
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = GestureModule.class)
public interface GestureComponent {
    void inject(GestureFragment bindWeiboFragment);
}
