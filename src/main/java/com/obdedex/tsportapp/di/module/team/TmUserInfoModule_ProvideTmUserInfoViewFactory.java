/*
 * Returns the TmUserInfoContract.View stored in a TmUserInfoModule; get() and the static proxy
 * both call provideTmUserInfoView and refuse null.
 */
package com.obdedex.tsportapp.di.module.team;

import com.obdedex.tsportapp.mvp.contract.team.TmUserInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmUserInfoModule_ProvideTmUserInfoViewFactory
    implements Factory<TmUserInfoContract.View> {
  private final TmUserInfoModule module;

  public TmUserInfoModule_ProvideTmUserInfoViewFactory(TmUserInfoModule module) {
    this.module = module;
  }

  @Override
  public TmUserInfoContract.View get() {
    // If the module was built with a null view, this throws NullPointerException at first request
    // instead of passing null on.
    return Preconditions.checkNotNull(
        module.provideTmUserInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor.
   */
  public static TmUserInfoModule_ProvideTmUserInfoViewFactory create(TmUserInfoModule module) {
    return new TmUserInfoModule_ProvideTmUserInfoViewFactory(module);
  }

  /**
   * Same check on a module passed in.
   */
  public static TmUserInfoContract.View proxyProvideTmUserInfoView(TmUserInfoModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTmUserInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
