/*
 * Produces TmUserInfoContract.Model by taking a TmUserInfoModel from modelProvider and sending it
 * through provideTmUserInfoModel, which returns it unchanged. create pairs a module with a
 * provider; proxyProvideTmUserInfoModel makes the same call with a module and model already in
 * hand.
 */
package com.obdedex.tsportapp.di.module.team;

import com.obdedex.tsportapp.mvp.contract.team.TmUserInfoContract;
import com.obdedex.tsportapp.mvp.model.data.team.TmUserInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TmUserInfoModule_ProvideTmUserInfoModelFactory
    implements Factory<TmUserInfoContract.Model> {
  private final TmUserInfoModule module;

  /**
   * Asked once per get(); sharing of model instances depends on this provider.
   */
  private final Provider<TmUserInfoModel> modelProvider;

  public TmUserInfoModule_ProvideTmUserInfoModelFactory(
      TmUserInfoModule module, Provider<TmUserInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TmUserInfoContract.Model get() {
    // A null from the module method throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideTmUserInfoModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TmUserInfoModule_ProvideTmUserInfoModelFactory create(
      TmUserInfoModule module, Provider<TmUserInfoModel> modelProvider) {
    return new TmUserInfoModule_ProvideTmUserInfoModelFactory(module, modelProvider);
  }

  /**
   * Skips the provider but keeps the same null check.
   */
  public static TmUserInfoContract.Model proxyProvideTmUserInfoModel(
      TmUserInfoModule instance, TmUserInfoModel model) {
    return Preconditions.checkNotNull(
        instance.provideTmUserInfoModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
