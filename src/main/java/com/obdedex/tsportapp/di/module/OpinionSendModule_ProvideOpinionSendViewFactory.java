/*
 * Wraps OpinionSendModule.provideOpinionSendView as a Dagger Factory. get() and the static proxy
 * both return the module's stored view and throw a NullPointerException with the non-@Nullable
 * message when that view is null.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.OpinionSendContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OpinionSendModule_ProvideOpinionSendViewFactory
    implements Factory<OpinionSendContract.View> {
  private final OpinionSendModule module;

  public OpinionSendModule_ProvideOpinionSendViewFactory(OpinionSendModule module) {
    this.module = module;
  }

  @Override
  public OpinionSendContract.View get() {
    return Preconditions.checkNotNull(
        module.provideOpinionSendView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; the resulting factory is tied to this one module instance.
   */
  public static OpinionSendModule_ProvideOpinionSendViewFactory create(OpinionSendModule module) {
    return new OpinionSendModule_ProvideOpinionSendViewFactory(module);
  }

  public static OpinionSendContract.View proxyProvideOpinionSendView(OpinionSendModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOpinionSendView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
