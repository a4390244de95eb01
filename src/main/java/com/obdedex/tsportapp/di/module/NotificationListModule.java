/*
 * Dagger module that binds the NotificationListContract pair. The view passed to the constructor
 * is returned as the contract's View, and an injected NotificationListModel is returned unchanged
 * as its Model. Both bindings carry @FragmentScope.
 */
package com.obdedex.tsportapp.di.module;

import com.obdedex.tsportapp.mvp.contract.NotificationListContract;
import com.obdedex.tsportapp.mvp.model.data.NotificationListModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class NotificationListModule {

    private NotificationListContract.View view;

    public NotificationListModule(NotificationListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    NotificationListContract.View provideNotificationListView() {

        return this.view;
    }


    @FragmentScope
    @Provides
    NotificationListContract.Model provideNotificationListModel(NotificationListModel model) {
        return model;
    }
}
