/*
 * Dagger factory for CountyReceiveTaskContract.View. get() returns the view stored in
 * CountyReceiveTaskModule and throws if it is null. create() wraps a module, and the static proxy
 * makes the same checked call on a given module.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.CountyReceiveTaskContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountyReceiveTaskModule_ProvideCountyReceiveTaskViewFactory implements Factory<CountyReceiveTaskContract.View> {
  private final CountyReceiveTaskModule module;

  public CountyReceiveTaskModule_ProvideCountyReceiveTaskViewFactory(
      CountyReceiveTaskModule module) {
    this.module = module;
  }

  @Override
  public CountyReceiveTaskContract.View get() {
    // The module hands back the view its constructor received, so building it with null makes this
    // throw NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCountyReceiveTaskView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CountyReceiveTaskModule_ProvideCountyReceiveTaskViewFactory create(
      CountyReceiveTaskModule module) {
    return new CountyReceiveTaskModule_ProvideCountyReceiveTaskViewFactory(module);
  }

  public static CountyReceiveTaskContract.View proxyProvideCountyReceiveTaskView(
      CountyReceiveTaskModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCountyReceiveTaskView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
