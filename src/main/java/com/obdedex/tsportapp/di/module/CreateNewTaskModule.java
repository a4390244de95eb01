/*
 * Binds the CreateNewTaskContract view and model under FragmentScope: the view is the object
 * handed to the constructor, and the model is the CreateNewTaskModel the graph injects.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.CreateNewTaskContract;
import com.obdedex.tsportapp.mvp.model.data.CreateNewTaskModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class CreateNewTaskModule {

    /**
     * Nothing checks this for null; a null view only fails later, when
     * CreateNewTaskModule_ProvideCreateNewTaskViewFactory.get() checks it.
     */
    private CreateNewTaskContract.View view;

    /**
     * 构建CreateNewTaskModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CreateNewTaskModule(CreateNewTaskContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    CreateNewTaskContract.View provideCreateNewTaskView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    CreateNewTaskContract.Model provideCreateNewTaskModel(CreateNewTaskModel model) {
        return model;
    }
}
