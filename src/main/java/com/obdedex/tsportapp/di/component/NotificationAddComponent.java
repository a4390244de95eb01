/*
 * Dagger component that serves two fragments, NotificationAddFragment and
 * NotificationListFragment, from NotificationAddModule and AppComponent, and its FragmentScope
 * bindings are shared within one component instance.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.NotificationAddModule;
import com.obdedex.tsportapp.mvp.ui.account.notice.fragment.NotificationAddFragment;
import com.obdedex.tsportapp.mvp.ui.account.notice.fragment.NotificationListFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

/**
 * 新增通知
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = NotificationAddModule.class)
public interface NotificationAddComponent {
    /**
     * The overload is chosen by the static type of the fragment.
     */
    void inject(NotificationAddFragment NewNotificationAddFragment);
    void inject(NotificationListFragment NotificationListFragment);
}
