/*
 * Backs task detail with three TaskService calls: loading a task by id, closing a task by id, and
 * preparing task data from a request body. Each call fetches the Retrofit service from the
 * repository manager and hands back its Observable as is. Subscribing, threading and error
 * handling stay with the caller. Gson and Application are held from injection until onDestroy
 * clears them.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.TaskDetailContract;
import com.obdedex.tsportapp.mvp.model.api.service.TaskService;
import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
import com.obdedex.tsportapp.mvp.model.entity.realext.TaskDetailAssiantResult;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class TaskDetailModel extends BaseModel implements TaskDetailContract.Model {
    @Inject
    public TaskDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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

    private Gson mGson;
    private Application mApplication;

    @Override
    public Observable<TaskDetailAssiantResult> taskDetail(long task_id) {
        // The id goes straight into the request. The result type is TaskDetailAssiantResult
        // itself, not a BaseResult wrapper.
        Observable<TaskDetailAssiantResult> observable = mRepositoryManager.obtainRetrofitService(TaskService.class)
                .taskDetail(task_id);
        return observable;
    }

    @Override
    public Observable<BaseResult> taskClose(long task_id) {
        // Returns a raw BaseResult with no payload type, so the caller gets only untyped data back
        // from a close.
        Observable<BaseResult> observable = mRepositoryManager.obtainRetrofitService(TaskService.class)
                .taskClose(task_id);
        return observable;
    }

    @Override
    public Observable<BaseResult<PrepareCreateTaskEntity>> taskPrepare(BaseReqParam baseReqParam) {
        // The body is built from baseReqParam at call time. TaskFeedBackModel.taskPrepare has the
        // same body, so the two must be kept in step by hand.
        Observable<BaseResult<PrepareCreateTaskEntity>> observable = mRepositoryManager.obtainRetrofitService(TaskService.class)
                .taskPrepare(baseReqParam.createRequesBody());
        return observable;
    }
}
