/*
 * Fetches the task list for the main task screen. It builds a request body from a BaseReqParam and
 * sends it to TaskService, obtained from the repository manager. The Observable is returned
 * unsubscribed, and the Gson and Application references are held until onDestroy.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.CommonTaskMainContract;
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
public class CommonTaskMainModel extends BaseModel implements CommonTaskMainContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public CommonTaskMainModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * super.onDestroy() is called first, then both references are set to null, so the model holds
     * no Gson or Application after teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Any filtering or paging lives inside the parameter object's body, since this method adds
     * nothing of its own. A null baseReqParam throws before any request is created.
     */
    @Override
    public Observable<BaseResult<List<Dispatched_tasks>>> getTaskList(BaseReqParam baseReqParam) {
        Observable<BaseResult<List<Dispatched_tasks>>> taskList =
                mRepositoryManager.obtainRetrofitService(TaskService.class)
                        .getTaskList(baseReqParam.createRequesBody());
        return taskList;
    }
}
