/*
 * Sends the requests for appending to an existing task, using Retrofit services obtained from the
 * injected repository manager on every call. taskAppendPrepare passes a task id straight through.
 * taskAppend and ossConfig first turn a BaseReqParam into a request body with createRequesBody().
 * Each method hands back the service's Observable without subscribing, so the caller chooses when
 * the request runs and on which thread. The Gson and Application references are kept from
 * construction until onDestroy.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.AppendTaskContract;
import com.obdedex.tsportapp.mvp.model.api.service.CommonService;
import com.obdedex.tsportapp.mvp.model.api.service.TaskService;
import com.obdedex.tsportapp.mvp.model.entity.PrepareEntity;
import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class AppendTaskModel extends BaseModel implements AppendTaskContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public AppendTaskModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * The base teardown runs first, then both references are dropped. From then on the model holds
     * neither object, and any later read of these fields would see null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The body is built before the service call, so a null baseReqParam throws a
     * NullPointerException here, before any Observable is created.
     */
    @Override
    public Observable<BaseResult> taskAppend(BaseReqParam baseReqParam) {
        Observable<BaseResult> observable =
                mRepositoryManager.obtainRetrofitService(TaskService.class)
                        .taskAppend(baseReqParam.createRequesBody());
        return observable;
    }

    @Override
    public Observable<BaseResult<PrepareEntity>> taskAppendPrepare(long task_id) {
        Observable<BaseResult<PrepareEntity>> observable =
                mRepositoryManager.obtainRetrofitService(TaskService.class)
                        .taskAppendPrepare(task_id);
        return observable;
    }

    /**
     * This takes the same body-building path as taskAppend but goes to CommonService instead of
     * TaskService.
     */
    @Override
    public Observable<BaseResult<AliOssObjectEntity>> ossConfig(BaseReqParam baseReqParam) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .ossConfig(baseReqParam.createRequesBody());
    }
}
