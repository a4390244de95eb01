/*
 * Binds the message list screen's view and model for a fragment-scoped graph. The view is supplied
 * through the constructor, and the model is the injected MessageListModel exposed as
 * MessageListContract.Model.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.MessageListContract;
import com.obdedex.tsportapp.mvp.model.data.MessageListModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class MessageListModule {
    private MessageListContract.View view;

    /**
     * 构建消息列表的Module时,将View传进来
     */
    public MessageListModule(MessageListContract.View view) {
        this.view = view;
    }

    /**
     * Returns the stored view unchanged, so a null view is caught only by the factory's null
     * check.
     */
    @FragmentScope
    @Provides
    MessageListContract.View provideMessageListView(){
        return this.view;
    }


    @FragmentScope
    @Provides
    MessageListContract.Model provideMessageListModel(MessageListModel model){
        return model;
    }

}
