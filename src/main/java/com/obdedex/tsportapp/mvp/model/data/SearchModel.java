/*
 * Fragment-scoped model for the search screen that declares no requests. It holds the injected
 * Gson and Application, which onDestroy clears once BaseModel's teardown has run.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.SearchContract;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import javax.inject.Inject;

/**
 * 搜索: the contract asks for nothing (task search uses SearchTaskModel).
 */
@FragmentScope
public class SearchModel extends BaseModel implements SearchContract.Model {

    private Gson mGson;
    private Application mApplication;

    /**
     * Only the repository manager is passed up to BaseModel; the Gson and the Application are
     * stored here.
     */
    @Inject
    public SearchModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
