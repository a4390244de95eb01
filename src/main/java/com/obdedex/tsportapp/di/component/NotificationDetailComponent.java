/*
 * Fragment-scoped Dagger component that declares NotificationDetailModule and an AppComponent
 * dependency, and it exposes no injection or provision methods.
 */
package com.obdedex.tsportapp.di.component;

import com.obdedex.tsportapp.di.module.NotificationDetailModule;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = NotificationDetailModule.class)
public interface NotificationDetailComponent {
}
