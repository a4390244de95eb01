/*
 * Fragment-scoped model for the gesture-password screen that makes no requests. It keeps the
 * injected Gson and Application, and releases them in onDestroy after BaseModel's own teardown.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.GestureContract;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import javax.inject.Inject;

/**
 * 手势密码: the pattern lives in the preferences only, so there is nothing to fetch.
 */
@FragmentScope
public class GestureModel extends BaseModel implements GestureContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public GestureModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * This is the only behaviour beyond construction, because the contract's Model declares no
     * data methods here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
