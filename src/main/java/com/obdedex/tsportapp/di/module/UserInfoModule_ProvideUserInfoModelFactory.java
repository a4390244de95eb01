/*
 * Supplies the user-info Model. Each get() obtains a UserInfoModel from modelProvider, passes it
 * through provideUserInfoModel and throws a NullPointerException with the fixed message if the
 * result is null. The static create() builds the factory, and proxyProvideUserInfoModel runs the
 * checked call on a model the caller supplies.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.UserInfoContract;
import com.obdedex.tsportapp.mvp.model.data.UserInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoModule_ProvideUserInfoModelFactory implements Factory<UserInfoContract.Model> {
  private final UserInfoModule module;

  private final Provider<UserInfoModel> modelProvider;

  public UserInfoModule_ProvideUserInfoModelFactory(
      UserInfoModule module, Provider<UserInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserInfoContract.Model get() {
    // The model is fetched first, then the module method runs, then the null check is applied to
    // what that method returns.
    return Preconditions.checkNotNull(
        module.provideUserInfoModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserInfoModule_ProvideUserInfoModelFactory create(
      UserInfoModule module, Provider<UserInfoModel> modelProvider) {
    return new UserInfoModule_ProvideUserInfoModelFactory(module, modelProvider);
  }

  public static UserInfoContract.Model proxyProvideUserInfoModel(
      UserInfoModule instance, UserInfoModel model) {
    return Preconditions.checkNotNull(
        instance.provideUserInfoModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
