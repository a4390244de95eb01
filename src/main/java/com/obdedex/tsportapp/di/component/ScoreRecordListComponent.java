/*
 * Fragment-scoped Dagger component that wires ScoreRecordListModule with the required AppComponent
 * dependency to inject ScoreRecordListFragment.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.ScoreRecordListModule;
import com.obdedex.tsportapp.mvp.ui.setting.fragment.ScoreRecordListFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

/**
 * 个人中心--个人积分列表
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = ScoreRecordListModule.class)
public interface ScoreRecordListComponent {
    void inject(ScoreRecordListFragment ScoreRecordListFragment);
}
