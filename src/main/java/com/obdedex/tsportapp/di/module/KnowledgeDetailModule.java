/*
 * Binds the knowledge detail screen's view and model for a fragment-scoped graph. The view comes
 * from the constructor argument, and the model is the injected KnowledgeDetailModel exposed as its
 * contract interface.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.KnowledgeDetailContract;
import com.obdedex.tsportapp.mvp.model.data.KnowledgeDetailModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class KnowledgeDetailModule {
    private KnowledgeDetailContract.View view;

    /**
     * 构建知识动态详情的Module时,将View传进来
     */
    public KnowledgeDetailModule(KnowledgeDetailContract.View view) {
        this.view = view;
    }

    /**
     * Returns whatever was passed to the constructor. If that was null, the matching view factory
     * throws on get().
     */
    @FragmentScope
    @Provides
    KnowledgeDetailContract.View provideKnowledgeDetailView(){
        return this.view;
    }


    /**
     * Returns its argument unchanged, so requests for the contract type resolve to the concrete
     * KnowledgeDetailModel.
     */
    @FragmentScope
    @Provides
    KnowledgeDetailContract.Model provideKnowledgeDetailModel(KnowledgeDetailModel model){
        return model;
    }

}
