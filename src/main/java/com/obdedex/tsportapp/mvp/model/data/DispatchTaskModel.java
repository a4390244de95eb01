/*
 * Data layer for dispatching tasks and appending to them. It covers the calls that append to a
 * task and dispatch it, along with the two preparation calls that load their form data. Three
 * calls build a request body from their parameter object before calling TaskService. The
 * append-preparation call instead passes a numeric task id directly. Each method returns the
 * service Observable without subscribing, so requests run only when the caller subscribes. All
 * four use the repository manager that the constructor hands to BaseModel.
 */
package com.obdedex.tsportapp.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.obdedex.tsportapp.mvp.contract.DispatchTaskContract;
import com.obdedex.tsportapp.mvp.model.api.service.TaskService;
import com.obdedex.tsportapp.mvp.model.entity.PrepareEntity;
import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.param.PrepareCreateTaskReqBean;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class DispatchTaskModel extends BaseModel implements DispatchTaskContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * The repository manager goes up to BaseModel; Gson and Application are held in fields until
     * onDestroy.
     */
    @Inject
    public DispatchTaskModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Runs the base teardown, then nulls mGson and mApplication.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Serialises baseReqParam and calls TaskService.taskAppend; the raw BaseResult carries no
     * typed payload, and a null argument throws NullPointerException.
     */
    @Override
    public Observable<BaseResult> taskAppend(BaseReqParam baseReqParam) {
        Observable<BaseResult> observable = mRepositoryManager.obtainRetrofitService(TaskService.class)
        .taskAppend(baseReqParam.createRequesBody());;
        return observable;
    }

    /**
     * The long task_id goes straight to TaskService.taskAppendPrepare with no request body, and
     * the call yields a PrepareEntity.
     */
    @Override
    public Observable<BaseResult<PrepareEntity>> taskAppendPrepare(long task_id) {
        Observable<BaseResult<PrepareEntity>> observable = mRepositoryManager.obtainRetrofitService(TaskService.class)
                .taskAppendPrepare(task_id);
        return observable;
    }

    /**
     * Maps to the service method named dispitchTask, passing the body built from baseReqParam.
     */
    @Override
    public Observable<BaseResult> taskDispatch(BaseReqParam baseReqParam) {
        Observable<BaseResult> observable = mRepositoryManager.obtainRetrofitService(TaskService.class)
                .dispitchTask(baseReqParam.createRequesBody());
        return observable;
    }

    /**
     * Takes the narrower PrepareCreateTaskReqBean, still calls createRequesBody() on it, and
     * routes the body to TaskService.taskPrepare for a PrepareCreateTaskEntity.
     */
    @Override
    public Observable<BaseResult<PrepareCreateTaskEntity>> taskDispatchPrepare(PrepareCreateTaskReqBean baseReqParam) {
        Observable<BaseResult<PrepareCreateTaskEntity>> observable = mRepositoryManager.obtainRetrofitService(TaskService.class)
                .taskPrepare(baseReqParam.createRequesBody());
        return observable;
    }
}
