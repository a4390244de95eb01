/*
 * Builds the TaskDetailContract.Model binding. get() takes a TaskDetailModel from modelProvider,
 * hands it to TaskDetailModule.provideTaskDetailModel and checks the result for null. create()
 * wraps the constructor, and proxyProvideTaskDetailModel runs the module call on a model the
 * caller provides.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.TaskDetailContract;
import com.obdedex.tsportapp.mvp.model.data.TaskDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskDetailModule_ProvideTaskDetailModelFactory
        implements Factory<TaskDetailContract.Model> {
    private final TaskDetailModule module;

    /**
     * Asked once per get(), so sharing of TaskDetailModel instances is governed by this provider's
     * scope.
     */
    private final Provider<TaskDetailModel> modelProvider;

    public TaskDetailModule_ProvideTaskDetailModelFactory(
            TaskDetailModule module, Provider<TaskDetailModel> modelProvider) {
        this.module = module;

        this.modelProvider = modelProvider;
    }

    @Override
    public TaskDetailContract.Model get() {
        // Raises NullPointerException with the message below if the module returns null.
        return Preconditions.checkNotNull(
                module.provideTaskDetailModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TaskDetailModule_ProvideTaskDetailModelFactory create(
            TaskDetailModule module, Provider<TaskDetailModel> modelProvider) {
        return new TaskDetailModule_ProvideTaskDetailModelFactory(module, modelProvider);
    }

    public static TaskDetailContract.Model proxyProvideTaskDetailModel(
            TaskDetailModule instance, TaskDetailModel model) {
        return Preconditions.checkNotNull(
                instance.provideTaskDetailModel(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
