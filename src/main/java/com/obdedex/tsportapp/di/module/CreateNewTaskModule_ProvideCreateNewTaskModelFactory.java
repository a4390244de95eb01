/*
 * Supplies the CreateNewTaskContract.Model binding by fetching a CreateNewTaskModel from the
 * provider and passing it through CreateNewTaskModule.provideCreateNewTaskModel, which hands it
 * back unchanged. Preconditions.checkNotNull turns a null result into a NullPointerException with
 * the given message. create only wraps the constructor, and proxyProvideCreateNewTaskModel applies
 * the same call and check to a model supplied directly.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.CreateNewTaskContract;
import com.obdedex.tsportapp.mvp.model.data.CreateNewTaskModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateNewTaskModule_ProvideCreateNewTaskModelFactory
    implements Factory<CreateNewTaskContract.Model> {
  private final CreateNewTaskModule module;

  private final Provider<CreateNewTaskModel> modelProvider;

  public CreateNewTaskModule_ProvideCreateNewTaskModelFactory(
      CreateNewTaskModule module, Provider<CreateNewTaskModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CreateNewTaskContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideCreateNewTaskModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CreateNewTaskModule_ProvideCreateNewTaskModelFactory create(
      CreateNewTaskModule module, Provider<CreateNewTaskModel> modelProvider) {
    return new CreateNewTaskModule_ProvideCreateNewTaskModelFactory(module, modelProvider);
  }

  public static CreateNewTaskContract.Model proxyProvideCreateNewTaskModel(
      CreateNewTaskModule instance, CreateNewTaskModel model) {
    return Preconditions.checkNotNull(
        instance.provideCreateNewTaskModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
