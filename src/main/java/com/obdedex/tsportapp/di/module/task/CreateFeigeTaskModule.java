/*
 * Dagger module that returns the CreateFeigeTask view given to its constructor and binds
 * CreateFeigeTaskContract.Model to the graph-supplied CreateFeigeTaskModel, both under
 * FragmentScope.
 */
package com.obdedex.tsportapp.di.module.task;

import com.obdedex.tsportapp.mvp.contract.CreateFeigeTaskContract;
import com.obdedex.tsportapp.mvp.model.data.task.CreateFeigeTaskModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CreateFeigeTaskModule {
    /**
     * Held from construction on; a null value surfaces as a NullPointerException only when the
     * view factory is asked for it.
     */
    private CreateFeigeTaskContract.View view;

    /**
     * 构建CreateFeigeTaskModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CreateFeigeTaskModule(CreateFeigeTaskContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    CreateFeigeTaskContract.View provideCreateFeigeTaskView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    CreateFeigeTaskContract.Model provideCreateFeigeTaskModel(CreateFeigeTaskModel model) {
        return model;
    }
}
