/*
 * Hands out the NotificationAddContract.View stored in NotificationAddModule. get() goes through
 * the static proxy, which calls provideNotificationAddView() on each call and refuses null.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.NotificationAddContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} of {@link NotificationAddContract.View} which returns the non-null result of
 * {@code NotificationAddModule.provideNotificationAddView()}.
 */
@SuppressWarnings({"unchecked", "NullableProblems"})
public final class NotificationAddModule_ProvideNotificationAddViewFactory implements Factory<NotificationAddContract.View> {
  private final NotificationAddModule module;

  public NotificationAddModule_ProvideNotificationAddViewFactory(NotificationAddModule module) {
    this.module = module;
  }

  @Override
  public NotificationAddContract.View get() {
    return proxyProvideNotificationAddView(module);
  }

  public static NotificationAddModule_ProvideNotificationAddViewFactory create(NotificationAddModule module) {
    return new NotificationAddModule_ProvideNotificationAddViewFactory(module);
  }

  public static NotificationAddContract.View proxyProvideNotificationAddView(NotificationAddModule instance) {
    // The module returns its constructor argument, so constructing NotificationAddModule with null
    // makes this throw a NullPointerException on the first get().
    return Preconditions.checkNotNull(instance.provideNotificationAddView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
