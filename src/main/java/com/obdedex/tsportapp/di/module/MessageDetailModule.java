/*
 * Binds the message detail screen's view and model in a fragment-scoped graph. The view is the
 * constructor argument, and the model is the injected MessageDetailModel returned as
 * MessageDetailContract.Model.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.MessageDetailContract;
import com.obdedex.tsportapp.mvp.model.data.MessageDetailModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class MessageDetailModule {
    private MessageDetailContract.View view;

    /**
     * 构建消息详情的Module时,将View传进来
     */
    public MessageDetailModule(MessageDetailContract.View view) {
        this.view = view;
    }

    /**
     * Gives back the constructor's view unchanged, and a null one makes the matching factory
     * throw.
     */
    @FragmentScope
    @Provides
    MessageDetailContract.View provideMessageDetailView(){
        return this.view;
    }


    @FragmentScope
    @Provides
    MessageDetailContract.Model provideMessageDetailModel(MessageDetailModel model){
        return model;
    }

}
