/*
 * Supplies the TaskFeedBackContract.Model binding. get() obtains a TaskFeedBackModel from
 * modelProvider, routes it through TaskFeedBackModule.provideTaskFeedBackModel and refuses a null
 * result. create() builds the factory, and proxyProvideTaskFeedBackModel does the same module call
 * for a model the caller already has.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.TaskFeedBackContract;
import com.obdedex.tsportapp.mvp.model.data.TaskFeedBackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskFeedBackModule_ProvideTaskFeedBackModelFactory
        implements Factory<TaskFeedBackContract.Model> {
    private final TaskFeedBackModule module;

    /**
     * Consulted on each get() call, so whether models are reused is decided by this provider.
     */
    private final Provider<TaskFeedBackModel> modelProvider;

    public TaskFeedBackModule_ProvideTaskFeedBackModelFactory(
            TaskFeedBackModule module, Provider<TaskFeedBackModel> modelProvider) {
        this.module = module;

        this.modelProvider = modelProvider;
    }

    @Override
    public TaskFeedBackContract.Model get() {
        // A null from the module throws NullPointerException with the message below instead of
        // being passed on.
        return Preconditions.checkNotNull(
                module.provideTaskFeedBackModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TaskFeedBackModule_ProvideTaskFeedBackModelFactory create(
            TaskFeedBackModule module, Provider<TaskFeedBackModel> modelProvider) {
        return new TaskFeedBackModule_ProvideTaskFeedBackModelFactory(module, modelProvider);
    }

    public static TaskFeedBackContract.Model proxyProvideTaskFeedBackModel(
            TaskFeedBackModule instance, TaskFeedBackModel model) {
        return Preconditions.checkNotNull(
                instance.provideTaskFeedBackModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
