/*
 * Dagger component under FragmentScope that ties NotificationListModule to AppComponent, and it
 * declares no injection or provision methods.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.NotificationListModule;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = NotificationListModule.class)
public interface NotificationListComponent {
}
