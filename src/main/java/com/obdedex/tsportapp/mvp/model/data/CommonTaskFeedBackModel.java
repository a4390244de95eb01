/*
 * Sends task feedback to the server: manual mission submission goes through TaskService and
 * ossConfig through CommonService. Both are obtained from the repository manager per call. Each
 * request body is built from a BaseReqParam with createRequesBody(). The Observables are returned
 * unsubscribed, leaving scheduling to the caller. The Gson and Application references are cleared
 * in onDestroy.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.CommonTaskFeedBackContract;
import com.obdedex.tsportapp.mvp.model.api.service.CommonService;
import com.obdedex.tsportapp.mvp.model.api.service.TaskService;
import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class CommonTaskFeedBackModel extends BaseModel implements CommonTaskFeedBackContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public CommonTaskFeedBackModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * The base teardown runs before the fields are cleared. Afterwards the model keeps no Gson or
     * Application reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The body is built from the parameter object before TaskService is called, so a null
     * baseReqParam throws here. The result is an untyped BaseResult with no payload type.
     */
    @Override
    public Observable<BaseResult> sumbitManualMission(BaseReqParam baseReqParam) {
        Observable<BaseResult> observable =
                mRepositoryManager.obtainRetrofitService(TaskService.class).sumbitManualMission(baseReqParam.createRequesBody());
        return observable;
    }

    /**
     * Takes the same request-body path as sumbitManualMission but goes to CommonService, and
     * returns the OSS object entity wrapped in BaseResult.
     */
    @Override
    public Observable<BaseResult<AliOssObjectEntity>> ossConfig(BaseReqParam baseReqParam) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .ossConfig(baseReqParam.createRequesBody());
    }
}
