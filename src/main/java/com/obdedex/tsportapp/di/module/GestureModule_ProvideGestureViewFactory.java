/*
 * Supplies the GestureContract.View binding by reading the view stored in a GestureModule and
 * throwing a NullPointerException with the given message if it is null; create and
 * proxyProvideGestureView give the factory and the one-off forms of that lookup.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.GestureContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GestureModule_ProvideGestureViewFactory implements Factory<GestureContract.View> {
  private final GestureModule module;

  public GestureModule_ProvideGestureViewFactory(GestureModule module) {
    this.module = module;
  }

  @Override
  public GestureContract.View get() {
    return Preconditions.checkNotNull(module.provideGestureView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GestureModule_ProvideGestureViewFactory create(GestureModule module) {
    return new GestureModule_ProvideGestureViewFactory(module);
  }

  public static GestureContract.View proxyProvideGestureView(GestureModule instance) {
    return Preconditions.checkNotNull(instance.provideGestureView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
