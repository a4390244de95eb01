/*
 * Builds the TaskDetailContract.View binding by returning the View kept in a TaskDetailModule. The
 * static proxy does the same without a factory object.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.TaskDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskDetailModule_ProvideTaskDetailViewFactory
        implements Factory<TaskDetailContract.View> {
    private final TaskDetailModule module;

    public TaskDetailModule_ProvideTaskDetailViewFactory(TaskDetailModule module) {
        this.module = module;
    }

    @Override
    public TaskDetailContract.View get() {
        // Throws NullPointerException when the module holds a null view, so the error surfaces at
        // the first lookup.
        return Preconditions.checkNotNull(
                module.provideTaskDetailView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TaskDetailModule_ProvideTaskDetailViewFactory create(TaskDetailModule module) {
        return new TaskDetailModule_ProvideTaskDetailViewFactory(module);
    }

    /**
     * Reads the view from the given module instead of a stored one.
     */
    public static TaskDetailContract.View proxyProvideTaskDetailView(TaskDetailModule instance) {
        return Preconditions.checkNotNull(
                instance.provideTaskDetailView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
