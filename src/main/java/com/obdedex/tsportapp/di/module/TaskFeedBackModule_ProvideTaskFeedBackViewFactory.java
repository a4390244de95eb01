/*
 * Supplies the feedback screen's View to a Dagger graph. It delegates to the module's provide
 * method and throws a NullPointerException with the shown message if that returns null. The static
 * helpers let callers build the factory, or make one checked call without holding an instance.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.TaskFeedBackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskFeedBackModule_ProvideTaskFeedBackViewFactory implements Factory<TaskFeedBackContract.View> {
  private final TaskFeedBackModule module;

  public TaskFeedBackModule_ProvideTaskFeedBackViewFactory(TaskFeedBackModule module) {
    this.module = module;
  }

  @Override
  public TaskFeedBackContract.View get() {
    // Each call asks the module again, and this factory keeps no cached instance.
    return Preconditions.checkNotNull(
        module.provideTaskFeedBackView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TaskFeedBackModule_ProvideTaskFeedBackViewFactory create(TaskFeedBackModule module) {
    return new TaskFeedBackModule_ProvideTaskFeedBackViewFactory(module);
  }

  public static TaskFeedBackContract.View proxyProvideTaskFeedBackView(TaskFeedBackModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTaskFeedBackView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
