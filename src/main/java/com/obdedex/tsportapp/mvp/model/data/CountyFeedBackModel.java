/*
 * Backs the county feedback screen by paging the finished and unfinished users of a task and by
 * sending remind and prepare requests, all through TaskService from the repository manager. The
 * two user lists take a task id plus page number and page size as arguments. The remind and
 * prepare calls send bodies built from a BaseReqParam. The finished list comes back as
 * BaseResult_exFinish, while the unfinished list is a BaseResult holding a list of
 * CountyMissionEntity, so the two results need different handling. Observables are returned
 * unsubscribed.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.CountyFeedBackContract;
import com.obdedex.tsportapp.mvp.model.api.service.TaskService;
import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.CountyMissionEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exFinish;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class CountyFeedBackModel extends BaseModel implements CountyFeedBackContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public CountyFeedBackModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * After the base teardown, both fields are nulled. The methods below rely only on
     * mRepositoryManager, which the base class holds.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * pageNo and pageSize are forwarded unchecked. For example, task 7 with page 1 and size 10
     * reaches the service as exactly those numbers, and the result type differs from
     * getUnfinishedUsers.
     */
    @Override
    public Observable<BaseResult_exFinish> getFinishedUsers(long taskId, int pageNo, int pageSize) {
        Observable<BaseResult_exFinish> observable =
                mRepositoryManager.obtainRetrofitService(TaskService.class).getFinishedUsers(taskId, pageNo, pageSize);
        return observable;
    }

    /**
     * Same arguments as getFinishedUsers, but the payload is a plain list of CountyMissionEntity
     * inside BaseResult, so an empty page arrives as that list.
     */
    @Override
    public Observable<BaseResult<List<CountyMissionEntity>>> getUnfinishedUsers(long taskId, int pageNo, int pageSize) {
        Observable<BaseResult<List<CountyMissionEntity>>> observable =
                mRepositoryManager.obtainRetrofitService(TaskService.class).getUnfinishedUsers(taskId, pageNo, pageSize);
        return observable;
    }

    /**
     * The reminder's targets come only from the body built from baseReqParam. This method adds
     * nothing, and a null parameter throws before any Observable exists.
     */
    @Override
    public Observable<BaseResult> taskRemind(BaseReqParam baseReqParam) {
        Observable<BaseResult> taskList =
                mRepositoryManager.obtainRetrofitService(TaskService.class)
                        .taskRemind(baseReqParam.createRequesBody());
        return taskList;
    }

    /**
     * Like taskRemind, this sends a body built from the parameter object, but the reply carries a
     * PrepareCreateTaskEntity payload.
     */
    @Override
    public Observable<BaseResult<PrepareCreateTaskEntity>> taskPrepare(BaseReqParam baseReqParam) {
        Observable<BaseResult<PrepareCreateTaskEntity>> observable =
                mRepositoryManager.obtainRetrofitService(TaskService.class)
                        .taskPrepare(baseReqParam.createRequesBody());
        return observable;
    }
}
