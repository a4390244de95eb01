/*
 * Dagger factory for CountyOtherTaskContract.View. get() returns the view held by
 * CountyOtherTaskModule after a null check. create() wraps a module, and the static proxy makes
 * the same checked call on a module passed in.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.CountyOtherTaskContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountyOtherTaskModule_ProvideCountyOtherTaskViewFactory implements Factory<CountyOtherTaskContract.View> {
  private final CountyOtherTaskModule module;

  public CountyOtherTaskModule_ProvideCountyOtherTaskViewFactory(CountyOtherTaskModule module) {
    this.module = module;
  }

  @Override
  public CountyOtherTaskContract.View get() {
    // CountyOtherTaskModule returns its constructor argument, so a module built with a null view
    // throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideCountyOtherTaskView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CountyOtherTaskModule_ProvideCountyOtherTaskViewFactory create(
      CountyOtherTaskModule module) {
    return new CountyOtherTaskModule_ProvideCountyOtherTaskViewFactory(module);
  }

  public static CountyOtherTaskContract.View proxyProvideCountyOtherTaskView(
      CountyOtherTaskModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCountyOtherTaskView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
