/*
 * Supplies CommonTaskDetailContract.View to Dagger by calling the module's
 * provideCommonTaskDetailView on each get() and rejecting null. create() wraps a module instance,
 * and the static proxy makes the same checked call on a module passed in.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.CommonTaskDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonTaskDetailModule_ProvideCommonTaskDetailViewFactory implements Factory<CommonTaskDetailContract.View> {
  private final CommonTaskDetailModule module;

  public CommonTaskDetailModule_ProvideCommonTaskDetailViewFactory(CommonTaskDetailModule module) {
    this.module = module;
  }

  @Override
  public CommonTaskDetailContract.View get() {
    // If the module returns no view, this throws NullPointerException with the message below
    // instead of returning null.
    return Preconditions.checkNotNull(
        module.provideCommonTaskDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonTaskDetailModule_ProvideCommonTaskDetailViewFactory create(
      CommonTaskDetailModule module) {
    return new CommonTaskDetailModule_ProvideCommonTaskDetailViewFactory(module);
  }

  public static CommonTaskDetailContract.View proxyProvideCommonTaskDetailView(
      CommonTaskDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCommonTaskDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
