/*
 * Fetches the task list for a county receive-task screen. getTaskList serialises the given
 * BaseReqParam and passes it to TaskService.getTaskList, which yields a BaseResult wrapping a list
 * of Dispatched_tasks. The service is reached through the repository manager handed to BaseModel
 * by the injected constructor, and onDestroy clears the Gson and Application references.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.CountyReceiveTaskContract;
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
public class CountyReceiveTaskModel extends BaseModel implements CountyReceiveTaskContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Passes the repository manager up to BaseModel and keeps the Gson and Application instances
     * until onDestroy.
     */
    @Inject
    public CountyReceiveTaskModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Calls the base onDestroy first and only then sets both fields to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Converts the parameter with createRequesBody() and returns the service Observable as is;
     * nothing is subscribed here, and a null baseReqParam fails with NullPointerException.
     */
    @Override
    public Observable<BaseResult<List<Dispatched_tasks>>> getTaskList(BaseReqParam baseReqParam) {
        Observable<BaseResult<List<Dispatched_tasks>>> taskList = mRepositoryManager.obtainRetrofitService(TaskService.class)
                .getTaskList(baseReqParam.createRequesBody());;
        return taskList;
    }
}
