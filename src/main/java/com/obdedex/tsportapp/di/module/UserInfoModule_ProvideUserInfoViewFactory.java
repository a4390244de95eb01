/*
 * Looks up the user-info View stored in a UserInfoModule. get() and the static proxy call
 * provideUserInfoView and throw a NullPointerException if it returns null.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.UserInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoModule_ProvideUserInfoViewFactory implements Factory<UserInfoContract.View> {
  private final UserInfoModule module;

  public UserInfoModule_ProvideUserInfoViewFactory(UserInfoModule module) {
    this.module = module;
  }

  @Override
  public UserInfoContract.View get() {
    // The module returns the same field each time, so repeated calls yield the same view object.
    return Preconditions.checkNotNull(
        module.provideUserInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserInfoModule_ProvideUserInfoViewFactory create(UserInfoModule module) {
    return new UserInfoModule_ProvideUserInfoViewFactory(module);
  }

  public static UserInfoContract.View proxyProvideUserInfoView(UserInfoModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUserInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
