/*
 * Hands out the View held by a TaskMainModule. get() and the static proxy both call
 * provideTaskMainView and throw a NullPointerException with a fixed message if it returns null. A
 * module built with a null view therefore fails at the first lookup.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.TaskMainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskMainModule_ProvideTaskMainViewFactory implements Factory<TaskMainContract.View> {
  /**
   * Keeps only the module, and the view is fetched from it on each call.
   */
  private final TaskMainModule module;

  public TaskMainModule_ProvideTaskMainViewFactory(TaskMainModule module) {
    this.module = module;
  }

  @Override
  public TaskMainContract.View get() {
    return Preconditions.checkNotNull(
        module.provideTaskMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TaskMainModule_ProvideTaskMainViewFactory create(TaskMainModule module) {
    return new TaskMainModule_ProvideTaskMainViewFactory(module);
  }

  public static TaskMainContract.View proxyProvideTaskMainView(TaskMainModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTaskMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
