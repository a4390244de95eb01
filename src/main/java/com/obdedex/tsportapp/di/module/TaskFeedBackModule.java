/*
 * Dagger module for the task-feedback screen. It keeps the View given to its constructor and binds
 * the injected TaskFeedBackModel to the TaskFeedBackContract.Model interface, with both bindings
 * annotated FragmentScope.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.TaskFeedBackContract;
import com.obdedex.tsportapp.mvp.model.data.TaskFeedBackModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class TaskFeedBackModule {
    /**
     * Written once in the constructor and returned unchanged by provideTaskFeedBackView. A null
     * here is caught only by the view factory's check.
     */
    private TaskFeedBackContract.View view;

    /**
     * 构建TaskFeedBackModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public TaskFeedBackModule(TaskFeedBackContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TaskFeedBackContract.View provideTaskFeedBackView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    TaskFeedBackContract.Model provideTaskFeedBackModel(TaskFeedBackModel model) {
        // Returns its argument unchanged, exposing TaskFeedBackModel as the contract type.
        return model;
    }
}
