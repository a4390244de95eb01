/*
 * Fragment-scoped Dagger component that combines BindWeiboModule with the bindings AppComponent
 * exposes, and its builder needs that AppComponent instance.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.BindWeiboModule;
import com.obdedex.tsportapp.mvp.ui.setting.fragment.BindWeiboFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

/**
 * 绑定 微博
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = BindWeiboModule.class)
public interface BindWeiboComponent {
    void inject(BindWeiboFragment bindWeiboFragment);
}
