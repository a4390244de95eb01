/*
 * Backs the home screen's server calls. Each method turns its BaseReqParam into a body with
 * createRequesBody, asks the repository manager for a service interface and returns that call's
 * Observable without transforming it. Five calls go through TaskService: homePage, getTaskList,
 * taskRemind, taskPrepare and versionCheck. gtUpload goes through CommonService instead. No
 * request state is kept between calls; the injected Gson and Application are only held until
 * onDestroy clears them.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.HomeContract;
import com.obdedex.tsportapp.mvp.model.api.service.CommonService;
import com.obdedex.tsportapp.mvp.model.api.service.TaskService;
import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.Dispatched_tasks;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
import com.obdedex.tsportapp.mvp.model.entity.realext.HomePageResult;
import com.obdedex.tsportapp.mvp.model.entity.realext.VersionCheckResult;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * The repository manager goes to the base class, and every request method below reads it back
     * as mRepositoryManager.
     */
    @Inject
    public HomeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * The base teardown runs first, then the Gson and Application references are dropped so this
     * model no longer holds them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The service is obtained before the argument is evaluated, so a null baseReqParam throws
     * NullPointerException while the body is being built and no call is made.
     */
    @Override
    public Observable<HomePageResult> homePage(BaseReqParam baseReqParam) {
        Observable<HomePageResult> observable = mRepositoryManager.obtainRetrofitService(TaskService.class)
                .homePage(baseReqParam.createRequesBody());
        return observable;
    }

    /**
     * The server's answer arrives as a BaseResult wrapping a list of Dispatched_tasks, one list
     * per emitted result.
     */
    @Override
    public Observable<BaseResult<List<Dispatched_tasks>>> getTaskList(BaseReqParam baseReqParam) {
        Observable<BaseResult<List<Dispatched_tasks>>> observable = mRepositoryManager.obtainRetrofitService(TaskService.class)
                .getTaskList(baseReqParam.createRequesBody());
        return observable;
    }

    /**
     * This is the one method here that uses CommonService rather than TaskService; the body still
     * comes from createRequesBody.
     */
    @Override
    public Observable<BaseResult> gtUpload(BaseReqParam baseReqParam) {
        Observable<BaseResult> observable = mRepositoryManager.obtainRetrofitService(CommonService.class)
                .geTuiTokenUpload(baseReqParam.createRequesBody());
        return observable;
    }

    @Override
    public Observable<BaseResult> taskRemind(BaseReqParam baseReqParam) {
        Observable<BaseResult> observable = mRepositoryManager.obtainRetrofitService(TaskService.class)
                .taskRemind(baseReqParam.createRequesBody());
        return observable;
    }

    /**
     * Yields a BaseResult carrying one PrepareCreateTaskEntity rather than a list.
     */
    @Override
    public Observable<BaseResult<PrepareCreateTaskEntity>> taskPrepare(BaseReqParam baseReqParam) {
        Observable<BaseResult<PrepareCreateTaskEntity>> observable = mRepositoryManager.obtainRetrofitService(TaskService.class)
                .taskPrepare(baseReqParam.createRequesBody());
        return observable;
    }

    @Override
    public Observable<VersionCheckResult> versionCheck(BaseReqParam baseReqParam) {
        Observable<VersionCheckResult> observable = mRepositoryManager.obtainRetrofitService(TaskService.class)
                .versionCheck(baseReqParam.createRequesBody());
        return observable;
    }
}
