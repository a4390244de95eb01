/*
 * Supplies the DispatchTaskContract.View binding by reading the view stored in a
 * DispatchTaskModule and rejecting null with a NullPointerException carrying the given message.
 * create yields a reusable factory, and proxyProvideDispatchTaskView performs the lookup once on a
 * module.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.DispatchTaskContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DispatchTaskModule_ProvideDispatchTaskViewFactory
    implements Factory<DispatchTaskContract.View> {
  private final DispatchTaskModule module;

  public DispatchTaskModule_ProvideDispatchTaskViewFactory(DispatchTaskModule module) {
    this.module = module;
  }

  @Override
  public DispatchTaskContract.View get() {
    return Preconditions.checkNotNull(
        module.provideDispatchTaskView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DispatchTaskModule_ProvideDispatchTaskViewFactory create(
      DispatchTaskModule module) {
    return new DispatchTaskModule_ProvideDispatchTaskViewFactory(module);
  }

  public static DispatchTaskContract.View proxyProvideDispatchTaskView(
      DispatchTaskModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDispatchTaskView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
