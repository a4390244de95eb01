/*
 * Dagger module for the OpinionDetailContract bindings. It keeps the view given at construction
 * and returns it as the contract's View, and it returns an injected OpinionDetailModel as the
 * Model without wrapping it; both are under @FragmentScope.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.OpinionDetailContract;
import com.obdedex.tsportapp.mvp.model.data.OpinionDetailModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class OpinionDetailModule {

    private OpinionDetailContract.View view;

    public OpinionDetailModule(OpinionDetailContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    OpinionDetailContract.View provideOpinionDetailView() {

        return this.view;
    }


    @FragmentScope
    @Provides
    OpinionDetailContract.Model provideOpinionDetailModel(OpinionDetailModel model) {
        return model;
    }
}
