/*
 * Builds the main-task Model binding. get() pulls a TaskMainModel from the supplied Provider,
 * passes it through the module's provide method and throws if the result is null. create() wraps
 * construction, and the static proxy method makes the same checked call with a model the caller
 * already has.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.TaskMainContract;
import com.obdedex.tsportapp.mvp.model.data.TaskMainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskMainModule_ProvideTaskMainModelFactory implements Factory<TaskMainContract.Model> {
  private final TaskMainModule module;

  /**
   * Queried once per get(), so whether each call sees a new or a shared TaskMainModel is decided
   * by this provider.
   */
  private final Provider<TaskMainModel> modelProvider;

  public TaskMainModule_ProvideTaskMainModelFactory(
      TaskMainModule module, Provider<TaskMainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TaskMainContract.Model get() {
    // modelProvider.get() runs before the module method, so a failure while building the model
    // surfaces here first.
    return Preconditions.checkNotNull(
        module.provideTaskMainModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TaskMainModule_ProvideTaskMainModelFactory create(
      TaskMainModule module, Provider<TaskMainModel> modelProvider) {
    return new TaskMainModule_ProvideTaskMainModelFactory(module, modelProvider);
  }

  public static TaskMainContract.Model proxyProvideTaskMainModel(
      TaskMainModule instance, TaskMainModel model) {
    return Preconditions.checkNotNull(
        instance.provideTaskMainModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
