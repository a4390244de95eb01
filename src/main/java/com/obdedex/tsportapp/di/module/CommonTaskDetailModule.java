/*
 * Dagger module that binds the view passed to its constructor as CommonTaskDetailContract.View and
 * an injected CommonTaskDetailModel as the contract's Model. Each binding is cached for the life
 * of a FragmentScope component.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.CommonTaskDetailContract;
import com.obdedex.tsportapp.mvp.model.data.CommonTaskDetailModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class CommonTaskDetailModule {

    private CommonTaskDetailContract.View view;

    /**
     * Dagger cannot create the view itself, so the caller supplies it when the module is built.
     */
    public CommonTaskDetailModule(CommonTaskDetailContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    CommonTaskDetailContract.View provideCommonTaskDetailView() {
        return view;
    }

    @FragmentScope
    @Provides
    CommonTaskDetailContract.Model provideCommonTaskDetailModel(CommonTaskDetailModel model) {
        return model;
    }
}
