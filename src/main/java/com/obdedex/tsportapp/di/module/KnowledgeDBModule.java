/*
 * Binds the KnowledgeDBContract view and model under FragmentScope: the view is the constructor
 * argument, and the model is whatever KnowledgeDBModel the graph injects.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.KnowledgeDBContract;
import com.obdedex.tsportapp.mvp.model.data.KnowledgeDBModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class KnowledgeDBModule {

    /**
     * Stored without a null check and returned unchanged by provideKnowledgeDBView for as long as
     * the module lives.
     */
    private KnowledgeDBContract.View view;

    /**
     * 构建KnowledgeDBModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public KnowledgeDBModule(KnowledgeDBContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    KnowledgeDBContract.View provideKnowledgeDBView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    KnowledgeDBContract.Model provideKnowledgeDBModel(KnowledgeDBModel model) {
        return model;
    }
}
