/*
 * Dagger module wiring the OpinionReportContract pair. The constructor fixes which View is
 * supplied, and an OpinionReportModel that Dagger constructs is supplied unchanged as the Model;
 * @FragmentScope marks both provides methods.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.OpinionReportContract;
import com.obdedex.tsportapp.mvp.model.data.OpinionReportModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class OpinionReportModule {

    private OpinionReportContract.View view;

    public OpinionReportModule(OpinionReportContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    OpinionReportContract.View provideOpinionReportView() {

        return this.view;
    }


    @FragmentScope
    @Provides
    OpinionReportContract.Model provideOpinionReportModel(OpinionReportModel model) {
        return model;
    }
}
