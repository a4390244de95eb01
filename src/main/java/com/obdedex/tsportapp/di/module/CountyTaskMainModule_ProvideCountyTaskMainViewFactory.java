/*
 * Supplies the CountyTaskMainContract.View binding by reading the view held by a
 * CountyTaskMainModule and rejecting null with a NullPointerException that carries the given
 * message. create and proxyProvideCountyTaskMainView offer the same lookup: the first as a
 * reusable factory, the second as a one-off call on a module.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.CountyTaskMainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountyTaskMainModule_ProvideCountyTaskMainViewFactory
    implements Factory<CountyTaskMainContract.View> {
  private final CountyTaskMainModule module;

  public CountyTaskMainModule_ProvideCountyTaskMainViewFactory(CountyTaskMainModule module) {
    this.module = module;
  }

  @Override
  public CountyTaskMainContract.View get() {
    return Preconditions.checkNotNull(
        module.provideCountyTaskMainView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CountyTaskMainModule_ProvideCountyTaskMainViewFactory create(
      CountyTaskMainModule module) {
    return new CountyTaskMainModule_ProvideCountyTaskMainViewFactory(module);
  }

  public static CountyTaskMainContract.View proxyProvideCountyTaskMainView(
      CountyTaskMainModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCountyTaskMainView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
