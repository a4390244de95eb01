/*
 * Drives task feedback with three TaskService calls: fetching mission summaries for a task id,
 * sending a reminder, and preparing task data. Every call obtains the Retrofit service from the
 * repository manager and returns its Observable without scheduling or mapping. The subscriber must
 * therefore handle threads and failures. The injected Gson and Application live until onDestroy
 * nulls them after the parent teardown.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.TaskFeedBackContract;
import com.obdedex.tsportapp.mvp.model.api.service.TaskService;
import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.MissionSummaryEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class TaskFeedBackModel extends BaseModel implements TaskFeedBackContract.Model {

    @Inject
    public TaskFeedBackModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResult<List<MissionSummaryEntity>>> getTaskMissionSummary(long id) {
        // Sends only the id. The response wraps a list of MissionSummaryEntity in BaseResult.
        Observable<BaseResult<List<MissionSummaryEntity>>> observable = mRepositoryManager.obtainRetrofitService(TaskService.class)
                .getTaskMissionSummary(id);
        return observable;
    }

    @Override
    public Observable<BaseResult> taskRemind(BaseReqParam baseReqParam) {
        // The reminder's content comes entirely from the serialized baseReqParam. The untyped
        // BaseResult carries only the outcome.
        Observable<BaseResult> taskList = mRepositoryManager.obtainRetrofitService(TaskService.class)
                .taskRemind(baseReqParam.createRequesBody());
        return taskList;
    }

    @Override
    public Observable<BaseResult<PrepareCreateTaskEntity>> taskPrepare(BaseReqParam baseReqParam) {
        // Has the same body as TaskDetailModel.taskPrepare, so a change to the prepare request
        // must be made in both classes.
        Observable<BaseResult<PrepareCreateTaskEntity>> observable = mRepositoryManager.obtainRetrofitService(TaskService.class)
                .taskPrepare(baseReqParam.createRequesBody());
        return observable;
    }
}
