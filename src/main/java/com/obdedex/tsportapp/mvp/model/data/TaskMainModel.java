/*
 * Loads the task list by posting a body built from a request parameter to TaskService. It returns
 * the resulting Observable unchanged for the caller to subscribe to. Gson and Application are kept
 * from injection until onDestroy.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.TaskMainContract;
import com.obdedex.tsportapp.mvp.model.api.service.TaskService;
import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class TaskMainModel extends BaseModel implements TaskMainContract.Model {
    @Inject
    public TaskMainModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Parent cleanup precedes the clearing of the local references.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    private Gson mGson;
    private Application mApplication;

    @Override
    public Observable<BaseResult<List<Dispatched_tasks>>> getTaskList(BaseReqParam baseReqParam) {
        // baseReqParam is the only input, so any filter must be set on it before the call. The
        // result is a BaseResult wrapping a list of Dispatched_tasks.
        Observable<BaseResult<List<Dispatched_tasks>>> taskList = mRepositoryManager.obtainRetrofitService(TaskService.class)
                .getTaskList(baseReqParam.createRequesBody());
        return taskList;
    }
}
