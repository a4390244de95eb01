/*
 * Produces a NotificationAddContract.Model. Each get() fetches a NotificationAddModel from
 * modelProvider, passes it to NotificationAddModule.provideNotificationAddModel, and returns it
 * after a null check. Because the module returns its argument, the result is the provider's
 * instance typed as the contract.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.NotificationAddContract;
import com.obdedex.tsportapp.mvp.model.data.NotificationAddModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "NullableProblems"})
public final class NotificationAddModule_ProvideNotificationAddModelFactory implements Factory<NotificationAddContract.Model> {
  private final NotificationAddModule module;
  // This provider is asked again on every get(), and the factory holds no model.
  private final Provider<NotificationAddModel> modelProvider;

  public NotificationAddModule_ProvideNotificationAddModelFactory(NotificationAddModule module,
      Provider<NotificationAddModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NotificationAddContract.Model get() {
    return proxyProvideNotificationAddModel(module, modelProvider.get());
  }

  public static NotificationAddModule_ProvideNotificationAddModelFactory create(NotificationAddModule module,
                                                                                      Provider<NotificationAddModel> modelProvider) {
    return new NotificationAddModule_ProvideNotificationAddModelFactory(module, modelProvider);
  }

  public static NotificationAddContract.Model proxyProvideNotificationAddModel(NotificationAddModule instance, NotificationAddModel model) {
    // Throws a NullPointerException with this message when the module returns null. With the
    // module shown, that happens only if modelProvider returned null.
    return Preconditions.checkNotNull(instance.provideNotificationAddModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
