/*
 * Data layer for creating a task: it submits a new task, loads the data needed to prepare the
 * form, fetches an object-storage configuration and loads the preparation data for copying a task.
 * Three calls turn a BaseReqParam into a request body and send it to TaskService or CommonService.
 * The copy-preparation call instead passes a numeric task id straight through. Every method
 * returns the service Observable unchanged, so the caller decides when to subscribe, and all of
 * them use the repository manager handed to BaseModel by the constructor.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.CreateNewTaskContract;
import com.obdedex.tsportapp.mvp.model.api.service.CommonService;
import com.obdedex.tsportapp.mvp.model.api.service.TaskService;
import com.obdedex.tsportapp.mvp.model.entity.PrepareEntity;
import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.AliOssObjectEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class CreateNewTaskModel extends BaseModel implements CreateNewTaskContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Passes the repository manager to BaseModel and keeps Gson and Application until onDestroy.
     */
    @Inject
    public CreateNewTaskModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Base teardown first, then both fields are cleared to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Sends the serialised parameters to TaskService.taskAdd; the raw BaseResult type carries no
     * payload type, so callers see only the generic result. A null argument throws
     * NullPointerException.
     */
    @Override
    public Observable<BaseResult> taskAdd(BaseReqParam baseReqParam) {
        Observable<BaseResult> observable = mRepositoryManager.obtainRetrofitService(TaskService.class)
        .taskAdd(baseReqParam.createRequesBody());;
        return observable;
    }

    /**
     * Asks TaskService.taskPrepare for a PrepareCreateTaskEntity, using the body built from
     * baseReqParam.
     */
    @Override
    public Observable<BaseResult<PrepareCreateTaskEntity>> taskPrepare(BaseReqParam baseReqParam) {
        Observable<BaseResult<PrepareCreateTaskEntity>> observable = mRepositoryManager.obtainRetrofitService(TaskService.class)
                .taskPrepare(baseReqParam.createRequesBody());
        return observable;
    }

    /**
     * Unlike the other calls, this one goes through CommonService; the result is an
     * AliOssObjectEntity wrapped in BaseResult.
     */
    @Override
    public Observable<BaseResult<AliOssObjectEntity>> ossConfig(BaseReqParam baseReqParam) {
        Observable<BaseResult<AliOssObjectEntity>> observable = mRepositoryManager.obtainRetrofitService(CommonService.class)
                .ossConfig(baseReqParam.createRequesBody());
        return observable;
    }

    /**
     * The task id is passed as is to TaskService.taskAppendPrepare, with no request body; for
     * example, task_id 42 reaches the service as the long 42.
     */
    @Override
    public Observable<BaseResult<PrepareEntity>> taskCopyPrepare(long task_id) {
        Observable<BaseResult<PrepareEntity>> observable = mRepositoryManager.obtainRetrofitService(TaskService.class)
                .taskAppendPrepare(task_id);
        return observable;
    }
}
