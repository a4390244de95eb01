/*
 * Groups the task-detail screen's server calls: loading a task, paging its missions, and
 * submitting automatic missions, all through TaskService from the repository manager. Most calls
 * pass plain ids and numbers as arguments. autoWeiboMission instead sends a body built from a
 * BaseReqParam. The Weixin mission flow is split into a before call keyed by task and target ids
 * and an after call keyed by auto_job_id. This model keeps no state between those two calls, so
 * the caller supplies the id for the second. Observables are returned unsubscribed.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.CommonTaskDetailContract;
import com.obdedex.tsportapp.mvp.model.api.service.TaskService;
import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.AutoWeiboEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.AutoWeixinMissionBeforeEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.MissionEntity;
import com.obdedex.tsportapp.mvp.model.entity.realext.TaskDetailAssiantResult;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class CommonTaskDetailModel extends BaseModel implements CommonTaskDetailContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public CommonTaskDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * After this runs, the Gson and Application fields are null. The service calls below only use
     * mRepositoryManager from the base class.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The service returns TaskDetailAssiantResult directly rather than wrapped in BaseResult, so
     * callers read its fields from that type.
     */
    @Override
    public Observable<TaskDetailAssiantResult> taskDetail(long taskId) {
        Observable<TaskDetailAssiantResult> observable =
                mRepositoryManager.obtainRetrofitService(TaskService.class).taskDetail(taskId);
        return observable;
    }

    /**
     * pageNo and pageSize are sent without bounds checks. For example, pageNo 2 with pageSize 20
     * reaches the server as exactly those numbers, and any range rules are left to the server.
     */
    @Override
    public Observable<BaseResult<List<MissionEntity>>> getMyTaskMissions(long taskId, int pageNo, int pageSize) {
        Observable<BaseResult<List<MissionEntity>>> observable =
                mRepositoryManager.obtainRetrofitService(TaskService.class).getMyTaskMissions(taskId, pageNo, pageSize);
        return observable;
    }

    /**
     * Unlike the Weixin calls, this one sends a request body built by createRequesBody(), so a
     * null baseReqParam fails here before any request exists.
     */
    @Override
    public Observable<BaseResult<AutoWeiboEntity>> autoWeiboMission(BaseReqParam baseReqParam) {
        Observable<BaseResult<AutoWeiboEntity>> observable =
                mRepositoryManager.obtainRetrofitService(TaskService.class).submitAutoMission(baseReqParam.createRequesBody());
        return observable;
    }

    /**
     * First step of the Weixin flow. The task and target ids go through as given, and the returned
     * entity carries whatever the server sends back for the later step.
     */
    @Override
    public Observable<BaseResult<AutoWeixinMissionBeforeEntity>> autoWeixinMissionBefore(long task_id, long target_id) {
        Observable<BaseResult<AutoWeixinMissionBeforeEntity>> observable =
                mRepositoryManager.obtainRetrofitService(TaskService.class).submitAutoWeixinMissionBefore(task_id, target_id);
        return observable;
    }

    /**
     * Second step of the Weixin flow. auto_job_id and type come from the caller, and only the
     * plain BaseResult is returned.
     */
    @Override
    public Observable<BaseResult> autoWeixinMissionAfter(long auto_job_id, int type) {
        Observable<BaseResult> observable =
                mRepositoryManager.obtainRetrofitService(TaskService.class).submitAutoWeixinMissionAfter(auto_job_id, type);
        return observable;
    }
}
