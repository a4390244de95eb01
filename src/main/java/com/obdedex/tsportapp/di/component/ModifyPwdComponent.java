/*
 * Fragment-scoped Dagger component that supplies ModifyPwdFragment through ModifyPwdModule and the
 * AppComponent dependency.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.ModifyPwdModule;
import com.obdedex.tsportapp.mvp.ui.login.fragment.ModifyPwdFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

/**
 * 修改密码
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = ModifyPwdModule.class)
public interface ModifyPwdComponent {
    void inject(ModifyPwdFragment newModifyPwdFragment);
}
