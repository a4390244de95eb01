/*
 * Supplies the ModifyPwdContract.View kept by ModifyPwdModule. get() forwards to the static proxy,
 * which calls provideModifyPwdView() and rejects null.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.ModifyPwdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} of {@link ModifyPwdContract.View} which returns the non-null result of
 * {@code ModifyPwdModule.provideModifyPwdView()}.
 */
@SuppressWarnings({"unchecked", "NullableProblems"})
public final class ModifyPwdModule_ProvideModifyPwdViewFactory implements Factory<ModifyPwdContract.View> {
  private final ModifyPwdModule module;

  public ModifyPwdModule_ProvideModifyPwdViewFactory(ModifyPwdModule module) {
    this.module = module;
  }

  @Override
  public ModifyPwdContract.View get() {
    return proxyProvideModifyPwdView(module);
  }

  public static ModifyPwdModule_ProvideModifyPwdViewFactory create(ModifyPwdModule module) {
    return new ModifyPwdModule_ProvideModifyPwdViewFactory(module);
  }

  public static ModifyPwdContract.View proxyProvideModifyPwdView(ModifyPwdModule instance) {
    // A ModifyPwdModule built with a null view fails here with a NullPointerException on the first
    // get().
    return Preconditions.checkNotNull(instance.provideModifyPwdView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
