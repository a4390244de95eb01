/*
 * Dagger factory for CommonTaskFeedBackContract.View. get() returns the view stored in the
 * CommonTaskFeedBackModule and fails if it is null. create() wraps a module, and the static proxy
 * does the same checked lookup on a given module.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.CommonTaskFeedBackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonTaskFeedBackModule_ProvideCommonTaskFeedBackViewFactory implements Factory<CommonTaskFeedBackContract.View> {
  private final CommonTaskFeedBackModule module;

  public CommonTaskFeedBackModule_ProvideCommonTaskFeedBackViewFactory(
      CommonTaskFeedBackModule module) {
    this.module = module;
  }

  @Override
  public CommonTaskFeedBackContract.View get() {
    // The module returns whatever view its constructor received, so building the module with null
    // makes this throw NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCommonTaskFeedBackView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonTaskFeedBackModule_ProvideCommonTaskFeedBackViewFactory create(
      CommonTaskFeedBackModule module) {
    return new CommonTaskFeedBackModule_ProvideCommonTaskFeedBackViewFactory(module);
  }

  public static CommonTaskFeedBackContract.View proxyProvideCommonTaskFeedBackView(
      CommonTaskFeedBackModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCommonTaskFeedBackView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
