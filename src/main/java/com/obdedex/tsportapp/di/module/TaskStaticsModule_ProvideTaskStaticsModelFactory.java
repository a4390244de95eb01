/*
 * Resolves the statistics Model for injection. Each get() asks modelProvider for a
 * TaskStaticsModel, routes it through provideTaskStaticsModel and rejects a null with a
 * NullPointerException carrying the shown message. create() is the construction entry point, and
 * proxyProvideTaskStaticsModel repeats the checked call when the caller supplies the model
 * directly.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.TaskStaticsContract;
import com.obdedex.tsportapp.mvp.model.data.TaskStaticsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskStaticsModule_ProvideTaskStaticsModelFactory
    implements Factory<TaskStaticsContract.Model> {
  private final TaskStaticsModule module;

  /**
   * Read inside get(), not at construction, so building this factory creates no model.
   */
  private final Provider<TaskStaticsModel> modelProvider;

  public TaskStaticsModule_ProvideTaskStaticsModelFactory(
      TaskStaticsModule module, Provider<TaskStaticsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TaskStaticsContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideTaskStaticsModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TaskStaticsModule_ProvideTaskStaticsModelFactory create(
      TaskStaticsModule module, Provider<TaskStaticsModel> modelProvider) {
    return new TaskStaticsModule_ProvideTaskStaticsModelFactory(module, modelProvider);
  }

  public static TaskStaticsContract.Model proxyProvideTaskStaticsModel(
      TaskStaticsModule instance, TaskStaticsModel model) {
    return Preconditions.checkNotNull(
        instance.provideTaskStaticsModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
