/*
 * Provides the summary data for the main county task screen. getTaskSummary builds a request body
 * from a BaseReqParam and returns TaskService.getSummary's Observable of
 * BaseResult<TaskSummaryEntity>. The repository manager reaches BaseModel through the injected
 * constructor, and getTaskSummary uses it to get the service. onDestroy clears the other two
 * references.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.CountyTaskMainContract;
import com.obdedex.tsportapp.mvp.model.api.service.TaskService;
import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.TaskSummaryEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class CountyTaskMainModel extends BaseModel implements CountyTaskMainContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * The repository manager goes to BaseModel; Gson and Application stay in fields until
     * onDestroy.
     */
    @Inject
    public CountyTaskMainModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Calls super.onDestroy() first, then sets mGson and mApplication to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Despite the local name taskList, this returns the summary call; the Observable comes back
     * unsubscribed, and a null baseReqParam throws NullPointerException at createRequesBody().
     */
    @Override
    public Observable<BaseResult<TaskSummaryEntity>> getTaskSummary(BaseReqParam baseReqParam) {
        Observable<BaseResult<TaskSummaryEntity>> taskList = mRepositoryManager.obtainRetrofitService(TaskService.class)
                .getSummary(baseReqParam.createRequesBody());;
        return taskList;
    }
}
