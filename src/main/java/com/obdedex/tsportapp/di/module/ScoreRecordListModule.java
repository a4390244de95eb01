/*
 * Dagger module that supplies the ScoreRecordListContract bindings. Its constructor takes the View
 * to hand out, and the Model binding returns the injected ScoreRecordListModel as is; both methods
 * are marked @FragmentScope and @Provides.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.ScoreRecordListContract;
import com.obdedex.tsportapp.mvp.model.data.ScoreRecordListModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class ScoreRecordListModule {

    private ScoreRecordListContract.View view;

    public ScoreRecordListModule(ScoreRecordListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ScoreRecordListContract.View provideScoreRecordListView() {

        return this.view;
    }


    @FragmentScope
    @Provides
    ScoreRecordListContract.Model provideScoreRecordListModel(ScoreRecordListModel model) {
        return model;
    }
}
