/*
 * Produces CreateFeigeTaskContract.Model by asking modelProvider for a CreateFeigeTaskModel and
 * passing it through provideCreateFeigeTaskModel, which hands it back unchanged. create pairs a
 * module with a provider; proxyProvideCreateFeigeTaskModel makes the same call on a given module
 * and model, skipping the provider.
 */
package com.obdedex.tsportapp.di.module.task;

import com.obdedex.tsportapp.mvp.contract.CreateFeigeTaskContract;
import com.obdedex.tsportapp.mvp.model.data.task.CreateFeigeTaskModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateFeigeTaskModule_ProvideCreateFeigeTaskModelFactory
    implements Factory<CreateFeigeTaskContract.Model> {
  private final CreateFeigeTaskModule module;

  /**
   * Called once per get(); whether repeated calls share one model is up to the provider passed in.
   */
  private final Provider<CreateFeigeTaskModel> modelProvider;

  public CreateFeigeTaskModule_ProvideCreateFeigeTaskModelFactory(
      CreateFeigeTaskModule module, Provider<CreateFeigeTaskModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CreateFeigeTaskContract.Model get() {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCreateFeigeTaskModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CreateFeigeTaskModule_ProvideCreateFeigeTaskModelFactory create(
      CreateFeigeTaskModule module, Provider<CreateFeigeTaskModel> modelProvider) {
    return new CreateFeigeTaskModule_ProvideCreateFeigeTaskModelFactory(module, modelProvider);
  }

  public static CreateFeigeTaskContract.Model proxyProvideCreateFeigeTaskModel(
      CreateFeigeTaskModule instance, CreateFeigeTaskModel model) {
    return Preconditions.checkNotNull(
        instance.provideCreateFeigeTaskModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
