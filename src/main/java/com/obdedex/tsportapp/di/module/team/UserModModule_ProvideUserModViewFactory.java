/*
 * Builds the UserModContract.View that UserModModule provides to the Dagger graph. Both get() and
 * the static proxy call provideUserModView() on a module and reject a null result with
 * Preconditions.checkNotNull. create() binds one module to a new factory.
 */
package com.obdedex.tsportapp.di.module.team;

import com.obdedex.tsportapp.mvp.contract.team.UserModContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger模式
 */
public final class UserModModule_ProvideUserModViewFactory
    implements Factory<UserModContract.View> {
  /**
   * Module whose provider method is called again on every get(); this factory keeps no result of
   * its own.
   */
  private final UserModModule module;

  public UserModModule_ProvideUserModViewFactory(UserModModule module) {
    this.module = module;
  }

  @Override
  public UserModContract.View get() {
    return Preconditions.checkNotNull(
        module.provideUserModView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserModModule_ProvideUserModViewFactory create(UserModModule module) {
    return new UserModModule_ProvideUserModViewFactory(module);
  }

  /**
   * Static route to the same provider method that needs no factory instance but keeps the same
   * null check.
   */
  public static UserModContract.View proxyProvideUserModView(UserModModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUserModView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
