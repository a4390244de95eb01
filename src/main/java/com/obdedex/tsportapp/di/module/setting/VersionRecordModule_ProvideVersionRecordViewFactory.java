/*
 * Returns the VersionRecordContract.View that a VersionRecordModule holds, through either get() or
 * the static proxy, each calling provideVersionRecordView and rejecting null.
 */
package com.obdedex.tsportapp.di.module.setting;

import com.obdedex.tsportapp.mvp.contract.setting.VersionRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VersionRecordModule_ProvideVersionRecordViewFactory
    implements Factory<VersionRecordContract.View> {
  private final VersionRecordModule module;

  public VersionRecordModule_ProvideVersionRecordViewFactory(VersionRecordModule module) {
    this.module = module;
  }

  @Override
  public VersionRecordContract.View get() {
    // If the module was given a null view, this throws NullPointerException at first request
    // instead of passing null on.
    return Preconditions.checkNotNull(
        module.provideVersionRecordView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static VersionRecordModule_ProvideVersionRecordViewFactory create(VersionRecordModule module) {
    return new VersionRecordModule_ProvideVersionRecordViewFactory(module);
  }

  /**
   * Does the same null-checked call with a module supplied directly.
   */
  public static VersionRecordContract.View proxyProvideVersionRecordView(VersionRecordModule instance) {
    return Preconditions.checkNotNull(
        instance.provideVersionRecordView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
