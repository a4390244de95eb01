/*
 * Fragment-scoped model for the notification list with no request methods of its own. It stores
 * the injected Gson and Application, and onDestroy releases them after BaseModel has torn down.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.NotificationListContract;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import javax.inject.Inject;

/**
 * 通知列表: the contract asks for nothing (the screen uses NotificationAddModel).
 */
@FragmentScope
public class NotificationListModel extends BaseModel implements NotificationListContract.Model {

    private Gson mGson;
    private Application mApplication;

    /**
     * The repository manager goes to BaseModel, and the other two arguments are kept as fields
     * that onDestroy sets to null.
     */
    @Inject
    public NotificationListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
