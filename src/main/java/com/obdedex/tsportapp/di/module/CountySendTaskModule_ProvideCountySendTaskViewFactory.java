/*
 * Supplies the CountySendTaskContract.View binding by asking the stored CountySendTaskModule for
 * its view and throwing a NullPointerException with the given message if that view is null. create
 * builds a factory around a module, and proxyProvideCountySendTaskView performs the same lookup
 * and check directly on a module instance.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.CountySendTaskContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountySendTaskModule_ProvideCountySendTaskViewFactory
    implements Factory<CountySendTaskContract.View> {
  private final CountySendTaskModule module;

  public CountySendTaskModule_ProvideCountySendTaskViewFactory(CountySendTaskModule module) {
    this.module = module;
  }

  @Override
  public CountySendTaskContract.View get() {
    return Preconditions.checkNotNull(
        module.provideCountySendTaskView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CountySendTaskModule_ProvideCountySendTaskViewFactory create(
      CountySendTaskModule module) {
    return new CountySendTaskModule_ProvideCountySendTaskViewFactory(module);
  }

  public static CountySendTaskContract.View proxyProvideCountySendTaskView(
      CountySendTaskModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCountySendTaskView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
