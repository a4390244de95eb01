/*
 * Exposes the View stored in a TaskStaticsModule. get() and the static proxy each call
 * provideTaskStaticsView and throw a NullPointerException if it yields null.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.TaskStaticsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskStaticsModule_ProvideTaskStaticsViewFactory
    implements Factory<TaskStaticsContract.View> {
  private final TaskStaticsModule module;

  public TaskStaticsModule_ProvideTaskStaticsViewFactory(TaskStaticsModule module) {
    this.module = module;
  }

  @Override
  public TaskStaticsContract.View get() {
    // Nothing is cached here, so each get() returns whatever the module holds at that moment. That
    // is the constructor's view, because the module never reassigns it.
    return Preconditions.checkNotNull(
        module.provideTaskStaticsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TaskStaticsModule_ProvideTaskStaticsViewFactory create(TaskStaticsModule module) {
    return new TaskStaticsModule_ProvideTaskStaticsViewFactory(module);
  }

  public static TaskStaticsContract.View proxyProvideTaskStaticsView(TaskStaticsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTaskStaticsView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
