/*
 * Exposes NotificationListModule's Model binding as a Dagger Factory. provideNotificationListModel
 * returns its argument unchanged, so get() hands back exactly the NotificationListModel that
 * modelProvider yields, typed as NotificationListContract.Model. The static proxy does the same
 * for a model the caller passes in.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.NotificationListContract;
import com.obdedex.tsportapp.mvp.model.data.NotificationListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationListModule_ProvideNotificationListModelFactory
    implements Factory<NotificationListContract.Model> {
  private final NotificationListModule module;

  private final Provider<NotificationListModel> modelProvider;

  public NotificationListModule_ProvideNotificationListModelFactory(
      NotificationListModule module, Provider<NotificationListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NotificationListContract.Model get() {
    // The null check fires only if modelProvider.get() itself returns null, because the module
    // method adds no value of its own; in that case a NullPointerException with the message below
    // is thrown.
    return Preconditions.checkNotNull(
        module.provideNotificationListModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NotificationListModule_ProvideNotificationListModelFactory create(
      NotificationListModule module, Provider<NotificationListModel> modelProvider) {
    return new NotificationListModule_ProvideNotificationListModelFactory(module, modelProvider);
  }

  public static NotificationListContract.Model proxyProvideNotificationListModel(
      NotificationListModule instance, NotificationListModel model) {
    return Preconditions.checkNotNull(
        instance.provideNotificationListModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
