/*
 * Produces UserAddContract.Model on each get() by fetching a UserAddModel from modelProvider and
 * passing it through provideUserAddModel, which returns its argument. create builds the factory;
 * proxyProvideUserAddModel does the same call on a given module and model.
 */
package com.obdedex.tsportapp.di.module.team;

import com.obdedex.tsportapp.mvp.contract.team.UserAddContract;
import com.obdedex.tsportapp.mvp.model.data.team.UserAddModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAddModule_ProvideUserAddModelFactory implements Factory<UserAddContract.Model> {
  private final UserAddModule module;

  /**
   * Read on every get(), so whether models are shared is decided by this provider.
   */
  private final Provider<UserAddModel> modelProvider;

  public UserAddModule_ProvideUserAddModelFactory(
      UserAddModule module, Provider<UserAddModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserAddContract.Model get() {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        module.provideUserAddModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserAddModule_ProvideUserAddModelFactory create(
      UserAddModule module, Provider<UserAddModel> modelProvider) {
    return new UserAddModule_ProvideUserAddModelFactory(module, modelProvider);
  }

  public static UserAddContract.Model proxyProvideUserAddModel(
      UserAddModule instance, UserAddModel model) {
    return Preconditions.checkNotNull(
        instance.provideUserAddModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
