/*
 * Supplies the NotificationDetailContract.View binding by asking NotificationDetailModule for it.
 * The instance get() and the static proxy both call provideNotificationDetailView. Either one
 * throws a NullPointerException with the non-@Nullable message if that returns null, so a null
 * view fails at lookup rather than later in whatever uses it.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.NotificationDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationDetailModule_ProvideNotificationDetailViewFactory
    implements Factory<NotificationDetailContract.View> {
  /**
   * Held for the factory's lifetime; every get() calls into this same module instance.
   */
  private final NotificationDetailModule module;

  public NotificationDetailModule_ProvideNotificationDetailViewFactory(NotificationDetailModule module) {
    this.module = module;
  }

  @Override
  public NotificationDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideNotificationDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NotificationDetailModule_ProvideNotificationDetailViewFactory create(
      NotificationDetailModule module) {
    return new NotificationDetailModule_ProvideNotificationDetailViewFactory(module);
  }

  public static NotificationDetailContract.View proxyProvideNotificationDetailView(
      NotificationDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNotificationDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
