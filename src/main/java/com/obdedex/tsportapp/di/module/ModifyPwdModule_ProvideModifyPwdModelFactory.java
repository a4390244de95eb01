/*
 * Supplies a ModifyPwdContract.Model by taking a ModifyPwdModel from modelProvider and passing it
 * through ModifyPwdModule.provideModifyPwdModel, then rejecting a null result. The instance get()
 * and the static proxy share the same null check.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.ModifyPwdContract;
import com.obdedex.tsportapp.mvp.model.data.ModifyPwdModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "NullableProblems"})
public final class ModifyPwdModule_ProvideModifyPwdModelFactory implements Factory<ModifyPwdContract.Model> {
  private final ModifyPwdModule module;
  // This provider is queried on each get(), because nothing is cached in this factory.
  private final Provider<ModifyPwdModel> modelProvider;

  public ModifyPwdModule_ProvideModifyPwdModelFactory(ModifyPwdModule module,
      Provider<ModifyPwdModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ModifyPwdContract.Model get() {
    return proxyProvideModifyPwdModel(module, modelProvider.get());
  }

  public static ModifyPwdModule_ProvideModifyPwdModelFactory create(ModifyPwdModule module,
                                                                              Provider<ModifyPwdModel> modelProvider) {
    return new ModifyPwdModule_ProvideModifyPwdModelFactory(module, modelProvider);
  }

  public static ModifyPwdContract.Model proxyProvideModifyPwdModel(ModifyPwdModule instance, ModifyPwdModel model) {
    // A null from the module raises a NullPointerException with this message. Since the module
    // returns its argument, that means modelProvider produced null.
    return Preconditions.checkNotNull(instance.provideModifyPwdModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
