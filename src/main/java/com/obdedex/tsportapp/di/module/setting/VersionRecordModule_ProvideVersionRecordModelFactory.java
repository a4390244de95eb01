/*
 * Produces VersionRecordContract.Model on each get() by fetching a VersionRecordModel from
 * modelProvider and routing it through provideVersionRecordModel, which returns its argument.
 * create builds the factory; proxyProvideVersionRecordModel makes the same call on a supplied
 * module and model without a provider.
 */
package com.obdedex.tsportapp.di.module.setting;

import com.obdedex.tsportapp.mvp.contract.setting.VersionRecordContract;
import com.obdedex.tsportapp.mvp.model.data.setting.VersionRecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VersionRecordModule_ProvideVersionRecordModelFactory
    implements Factory<VersionRecordContract.Model> {
  private final VersionRecordModule module;

  /**
   * Consulted every time get() runs, so instance sharing is decided by this provider, not by the
   * factory.
   */
  private final Provider<VersionRecordModel> modelProvider;

  public VersionRecordModule_ProvideVersionRecordModelFactory(
      VersionRecordModule module, Provider<VersionRecordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VersionRecordContract.Model get() {
    // Throws NullPointerException with the message below if the module method returns null.
    return Preconditions.checkNotNull(
        module.provideVersionRecordModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static VersionRecordModule_ProvideVersionRecordModelFactory create(
      VersionRecordModule module, Provider<VersionRecordModel> modelProvider) {
    return new VersionRecordModule_ProvideVersionRecordModelFactory(module, modelProvider);
  }

  public static VersionRecordContract.Model proxyProvideVersionRecordModel(
      VersionRecordModule instance, VersionRecordModel model) {
    return Preconditions.checkNotNull(
        instance.provideVersionRecordModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
