/*
 * Dagger module supplying the OpinionSendContract bindings under @FragmentScope. The View is
 * whatever was passed to the constructor, and the Model is the injected OpinionSendModel, returned
 * without change.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.OpinionSendContract;
import com.obdedex.tsportapp.mvp.model.data.OpinionSendModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class OpinionSendModule {

    private OpinionSendContract.View view;

    public OpinionSendModule(OpinionSendContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    OpinionSendContract.View provideOpinionSendView() {

        return this.view;
    }


    @FragmentScope
    @Provides
    OpinionSendContract.Model provideOpinionSendModel(OpinionSendModel model) {
        return model;
    }
}
