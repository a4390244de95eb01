/*
 * Dagger factory for CountyFeedBackContract.View. get() returns the view stored in
 * CountyFeedBackModule and throws if it is null. create() wraps a module, and the static proxy
 * makes the same checked call on a given module.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.CountyFeedBackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountyFeedBackModule_ProvideCountyFeedBackViewFactory implements Factory<CountyFeedBackContract.View> {
  private final CountyFeedBackModule module;

  public CountyFeedBackModule_ProvideCountyFeedBackViewFactory(CountyFeedBackModule module) {
    this.module = module;
  }

  @Override
  public CountyFeedBackContract.View get() {
    // The module hands back its constructor argument, so a module built with null fails here with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCountyFeedBackView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CountyFeedBackModule_ProvideCountyFeedBackViewFactory create(
      CountyFeedBackModule module) {
    return new CountyFeedBackModule_ProvideCountyFeedBackViewFactory(module);
  }

  public static CountyFeedBackContract.View proxyProvideCountyFeedBackView(
      CountyFeedBackModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCountyFeedBackView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
