/*
 * Adapts OpinionDetailModule.provideOpinionDetailView to Dagger's Factory interface. get() and the
 * static proxy both return the view that module holds, and fail with a NullPointerException if it
 * is null.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.OpinionDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpinionDetailModule_ProvideOpinionDetailViewFactory
    implements Factory<OpinionDetailContract.View> {
  /**
   * The same module instance serves every get(), so all lookups see the view it was constructed
   * with.
   */
  private final OpinionDetailModule module;

  public OpinionDetailModule_ProvideOpinionDetailViewFactory(OpinionDetailModule module) {
    this.module = module;
  }

  @Override
  public OpinionDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideOpinionDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OpinionDetailModule_ProvideOpinionDetailViewFactory create(OpinionDetailModule module) {
    return new OpinionDetailModule_ProvideOpinionDetailViewFactory(module);
  }

  public static OpinionDetailContract.View proxyProvideOpinionDetailView(OpinionDetailModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOpinionDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
