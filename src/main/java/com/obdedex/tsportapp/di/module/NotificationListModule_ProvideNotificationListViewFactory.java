/*
 * Exposes NotificationListModule's View binding as a Dagger Factory: get() and the static proxy
 * both return the view the module was constructed with.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.NotificationListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationListModule_ProvideNotificationListViewFactory
    implements Factory<NotificationListContract.View> {
  private final NotificationListModule module;

  public NotificationListModule_ProvideNotificationListViewFactory(NotificationListModule module) {
    this.module = module;
  }

  @Override
  public NotificationListContract.View get() {
    // The module passes its constructor argument straight through. A module built with a null view
    // therefore makes this throw a NullPointerException on each lookup rather than inject null.
    return Preconditions.checkNotNull(
        module.provideNotificationListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NotificationListModule_ProvideNotificationListViewFactory create(
      NotificationListModule module) {
    return new NotificationListModule_ProvideNotificationListViewFactory(module);
  }

  public static NotificationListContract.View proxyProvideNotificationListView(
      NotificationListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNotificationListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
