/*
 * Dagger factory for CommonTaskMainContract.View. get() returns the view held by
 * CommonTaskMainModule after a null check. create() wraps a module, and the static proxy makes the
 * same checked call on a given module.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.CommonTaskMainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonTaskMainModule_ProvideCommonTaskMainViewFactory implements Factory<CommonTaskMainContract.View> {
  private final CommonTaskMainModule module;

  public CommonTaskMainModule_ProvideCommonTaskMainViewFactory(CommonTaskMainModule module) {
    this.module = module;
  }

  @Override
  public CommonTaskMainContract.View get() {
    // A module built with a null view makes this throw NullPointerException with the message below
    // instead of returning null.
    return Preconditions.checkNotNull(
        module.provideCommonTaskMainView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonTaskMainModule_ProvideCommonTaskMainViewFactory create(
      CommonTaskMainModule module) {
    return new CommonTaskMainModule_ProvideCommonTaskMainViewFactory(module);
  }

  public static CommonTaskMainContract.View proxyProvideCommonTaskMainView(
      CommonTaskMainModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCommonTaskMainView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
