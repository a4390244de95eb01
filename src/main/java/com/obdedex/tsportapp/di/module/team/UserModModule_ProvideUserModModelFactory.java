/*
 * Produces UserModContract.Model by taking a UserModModel from modelProvider and passing it
 * through provideUserModModel, which returns it unchanged. create pairs a module with a provider;
 * proxyProvideUserModModel does the same call with a model already in hand.
 */
package com.obdedex.tsportapp.di.module.team;

import com.obdedex.tsportapp.mvp.contract.team.UserModContract;
import com.obdedex.tsportapp.mvp.model.data.team.UserModModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModModule_ProvideUserModModelFactory implements Factory<UserModContract.Model> {
  private final UserModModule module;

  /**
   * Asked once per get(); whether models are shared depends on this provider.
   */
  private final Provider<UserModModel> modelProvider;

  public UserModModule_ProvideUserModModelFactory(
      UserModModule module, Provider<UserModModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserModContract.Model get() {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUserModModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserModModule_ProvideUserModModelFactory create(
      UserModModule module, Provider<UserModModel> modelProvider) {
    return new UserModModule_ProvideUserModModelFactory(module, modelProvider);
  }

  public static UserModContract.Model proxyProvideUserModModel(
      UserModModule instance, UserModModel model) {
    return Preconditions.checkNotNull(
        instance.provideUserModModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
