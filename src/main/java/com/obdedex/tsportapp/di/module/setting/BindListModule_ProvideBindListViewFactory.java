/*
 * Hands out the BindListContract.View stored in a BindListModule; get() and the static proxy both
 * call provideBindListView and reject null.
 */
package com.obdedex.tsportapp.di.module.setting;

import com.obdedex.tsportapp.mvp.contract.setting.BindListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindListModule_ProvideBindListViewFactory implements Factory<BindListContract.View> {
  private final BindListModule module;

  public BindListModule_ProvideBindListViewFactory(BindListModule module) {
    this.module = module;
  }

  @Override
  public BindListContract.View get() {
    // A module constructed with a null view fails here with NullPointerException, before a
    // presenter can receive it.
    return Preconditions.checkNotNull(
        module.provideBindListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor.
   */
  public static BindListModule_ProvideBindListViewFactory create(BindListModule module) {
    return new BindListModule_ProvideBindListViewFactory(module);
  }

  /**
   * Same check without a factory instance.
   */
  public static BindListContract.View proxyProvideBindListView(BindListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBindListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
