/*
 * Produces BindListContract.Model by taking a BindListModel from modelProvider and passing it
 * through the module's provideBindListModel, which returns it unchanged. create wraps a module and
 * provider; proxyProvideBindListModel does the same call with a model already in hand.
 */
package com.obdedex.tsportapp.di.module.setting;

import com.obdedex.tsportapp.mvp.contract.setting.BindListContract;
import com.obdedex.tsportapp.mvp.model.data.setting.BindListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BindListModule_ProvideBindListModelFactory implements Factory<BindListContract.Model> {
  private final BindListModule module;

  /**
   * Queried anew on every get(); whether each call yields a fresh model depends on the provider
   * supplied.
   */
  private final Provider<BindListModel> modelProvider;

  public BindListModule_ProvideBindListModelFactory(
      BindListModule module, Provider<BindListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BindListContract.Model get() {
    // A null from the module method throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideBindListModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BindListModule_ProvideBindListModelFactory create(
      BindListModule module, Provider<BindListModel> modelProvider) {
    return new BindListModule_ProvideBindListModelFactory(module, modelProvider);
  }

  public static BindListContract.Model proxyProvideBindListModel(BindListModule instance, BindListModel model) {
    return Preconditions.checkNotNull(
        instance.provideBindListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
