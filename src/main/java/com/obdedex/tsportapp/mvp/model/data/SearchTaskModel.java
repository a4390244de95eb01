/*
 * Runs the task search request: the caller's parameter object is turned into a request body and
 * sent through the task service obtained from the repository manager.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.SearchTaskContract;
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

/**
 * 搜索任务
 */
@FragmentScope
public class SearchTaskModel extends BaseModel implements SearchTaskContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SearchTaskModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Base cleanup runs first, then the Gson and Application references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Search criteria live only in the parameter object, so it must be filled before this call.
     * The returned Observable is not subscribed here and yields the matching task list when the
     * caller subscribes.
     */
    @Override
    public Observable<BaseResult<List<Dispatched_tasks>>> getTaskList(BaseReqParam param) {
        Observable<BaseResult<List<Dispatched_tasks>>> taskList = mRepositoryManager.obtainRetrofitService(TaskService.class).getTaskList(param.createRequesBody());
       return taskList;
    }
}
