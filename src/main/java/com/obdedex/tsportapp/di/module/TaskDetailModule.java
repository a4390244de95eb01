/*
 * Dagger module for the task-detail screen. It returns the View passed at construction and binds
 * the injected TaskDetailModel as the TaskDetailContract.Model, with both bindings under
 * FragmentScope.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.TaskDetailContract;
import com.obdedex.tsportapp.mvp.model.data.TaskDetailModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class TaskDetailModule {
    /**
     * Set only by the constructor. A null stored here is rejected later, when the view factory
     * checks the returned value.
     */
    private TaskDetailContract.View view;

    /**
     * 构建TaskDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public TaskDetailModule(TaskDetailContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TaskDetailContract.View provideTaskDetailView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    TaskDetailContract.Model provideTaskDetailModel(TaskDetailModel model) {
        // Passes the supplied model straight through, so dependents see only the contract
        // interface.
        return model;
    }
}
