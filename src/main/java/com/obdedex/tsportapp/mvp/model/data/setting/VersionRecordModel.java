/*
 * Fragment-scoped model for the version history. versionList turns a VersionDescParam into a
 * request body and posts it through the repository manager's SettingService proxy, returning the
 * Observable of a BaseResult-wrapped list of version descriptions. onDestroy clears the held Gson
 * and Application after BaseModel's teardown.
 */
package com.obdedex.tsportapp.mvp.model.data.setting;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.setting.VersionRecordContract;
import com.obdedex.tsportapp.mvp.model.api.service.SettingService;
import com.obdedex.tsportapp.mvp.model.entity.param.setting.VersionDescParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.setting.VersionDescBean;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * 版本记录: one page of the version history.
 */
@FragmentScope
public class VersionRecordModel extends BaseModel implements VersionRecordContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public VersionRecordModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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

    /**
     * The caller owns paging and any other filtering, because everything sent comes from the param
     * object.
     */
    @Override
    public Observable<BaseResult<List<VersionDescBean>>> versionList(VersionDescParam param) {
        // createRequesBody runs before any request exists, so a null param throws
        // NullPointerException here instead of arriving as an Observable error.
        return mRepositoryManager.obtainRetrofitService(SettingService.class).versionList(param.createRequesBody());
    }
}
