/*
 * Supplies the NotificationDetailContract.Model binding by routing a NotificationDetailModel
 * through NotificationDetailModule.provideNotificationDetailModel. get() takes a model from the
 * injected Provider on every call and hands it to the module method. The static proxy method does
 * the same with a model the caller already has. Both paths throw a NullPointerException rather
 * than return null.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.NotificationDetailContract;
import com.obdedex.tsportapp.mvp.model.data.NotificationDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationDetailModule_ProvideNotificationDetailModelFactory
    implements Factory<NotificationDetailContract.Model> {
  private final NotificationDetailModule module;

  /**
   * Queried once per get() call; this class keeps no reference to what it returns, so any reuse of
   * instances comes from this provider and not from the factory.
   */
  private final Provider<NotificationDetailModel> modelProvider;

  public NotificationDetailModule_ProvideNotificationDetailModelFactory(
      NotificationDetailModule module, Provider<NotificationDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NotificationDetailContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideNotificationDetailModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NotificationDetailModule_ProvideNotificationDetailModelFactory create(
      NotificationDetailModule module, Provider<NotificationDetailModel> modelProvider) {
    return new NotificationDetailModule_ProvideNotificationDetailModelFactory(module, modelProvider);
  }

  public static NotificationDetailContract.Model proxyProvideNotificationDetailModel(
      NotificationDetailModule instance, NotificationDetailModel model) {
    return Preconditions.checkNotNull(
        instance.provideNotificationDetailModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
