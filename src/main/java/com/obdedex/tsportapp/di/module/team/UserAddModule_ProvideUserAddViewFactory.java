/*
 * Returns the UserAddContract.View held by a UserAddModule; get() and the static proxy both call
 * provideUserAddView and reject null.
 */
package com.obdedex.tsportapp.di.module.team;

import com.obdedex.tsportapp.mvp.contract.team.UserAddContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserAddModule_ProvideUserAddViewFactory implements Factory<UserAddContract.View> {
  private final UserAddModule module;

  public UserAddModule_ProvideUserAddViewFactory(UserAddModule module) {
    this.module = module;
  }

  @Override
  public UserAddContract.View get() {
    // A module given a null view fails here with NullPointerException at first request.
    return Preconditions.checkNotNull(
        module.provideUserAddView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static UserAddModule_ProvideUserAddViewFactory create(UserAddModule module) {
    return new UserAddModule_ProvideUserAddViewFactory(module);
  }

  /**
   * Same check on a module supplied directly.
   */
  public static UserAddContract.View proxyProvideUserAddView(UserAddModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUserAddView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
