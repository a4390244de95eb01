/*
 * Binds the add-notification screen's view and model for a fragment-scoped graph. The view comes
 * from the constructor argument, and the injected NotificationAddModel is returned as
 * NotificationAddContract.Model.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.NotificationAddContract;
import com.obdedex.tsportapp.mvp.model.data.NotificationAddModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class NotificationAddModule {
    private NotificationAddContract.View view;

    /**
     * 构建新增通知的Module时,将View传进来
     */
    public NotificationAddModule(NotificationAddContract.View view) {
        this.view = view;
    }

    /**
     * Returns the view given at construction unchanged. If it is null, the view factory throws on
     * get().
     */
    @FragmentScope
    @Provides
    NotificationAddContract.View provideNotificationAddView(){
        return this.view;
    }


    @FragmentScope
    @Provides
    NotificationAddContract.Model provideNotificationAddModel(NotificationAddModel model){
        return model;
    }

}
