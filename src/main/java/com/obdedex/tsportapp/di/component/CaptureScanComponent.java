/*
 * Dagger component under FragmentScope that serves an activity, drawing on CaptureScanModule and
 * on the AppComponent passed to its builder.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.CaptureScanModule;
import com.obdedex.tsportapp.mvp.ui.setting.activity.ScanQrActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

/**
 * 扫码
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = CaptureScanModule.class)
public interface CaptureScanComponent {
    void inject(ScanQrActivity fragment);
}
