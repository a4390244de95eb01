/*
 * Binds the notification detail screen's view and model for a fragment-scoped graph. The view is
 * whatever the constructor received, and the model is the injected NotificationDetailModel exposed
 * as NotificationDetailContract.Model.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.NotificationDetailContract;
import com.obdedex.tsportapp.mvp.model.data.NotificationDetailModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class NotificationDetailModule {
    private NotificationDetailContract.View view;

    /**
     * 构建通知详情的Module时,将View传进来
     */
    public NotificationDetailModule(NotificationDetailContract.View view) {
        this.view = view;
    }

    /**
     * Returns the stored view without checking it, so a null view passes through this method
     * unchanged.
     */
    @FragmentScope
    @Provides
    NotificationDetailContract.View provideNotificationDetailView(){
        return this.view;
    }


    /**
     * Returns the injected model as is, so the contract type and the concrete model refer to the
     * same object.
     */
    @FragmentScope
    @Provides
    NotificationDetailContract.Model provideNotificationDetailModel(NotificationDetailModel model){
        return model;
    }

}
