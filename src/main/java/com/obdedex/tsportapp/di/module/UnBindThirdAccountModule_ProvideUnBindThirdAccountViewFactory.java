/*
 * Returns the unbind-account View kept in an UnBindThirdAccountModule. get() and the static proxy
 * both call provideUnBindThirdAccountView and fail with a NullPointerException if the module holds
 * null.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.UnBindThirdAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnBindThirdAccountModule_ProvideUnBindThirdAccountViewFactory
    implements Factory<UnBindThirdAccountContract.View> {
  /**
   * The only reference kept here, and the view itself is read from it anew on each get().
   */
  private final UnBindThirdAccountModule module;

  public UnBindThirdAccountModule_ProvideUnBindThirdAccountViewFactory(
      UnBindThirdAccountModule module) {
    this.module = module;
  }

  @Override
  public UnBindThirdAccountContract.View get() {
    return Preconditions.checkNotNull(
        module.provideUnBindThirdAccountView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UnBindThirdAccountModule_ProvideUnBindThirdAccountViewFactory create(
      UnBindThirdAccountModule module) {
    // Gives the same result as the public constructor, as a static entry point for code that wires
    // up the graph.
    return new UnBindThirdAccountModule_ProvideUnBindThirdAccountViewFactory(module);
  }

  public static UnBindThirdAccountContract.View proxyProvideUnBindThirdAccountView(
      UnBindThirdAccountModule instance) {
    return Preconditions.checkNotNull(
        instance.provideUnBindThirdAccountView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
