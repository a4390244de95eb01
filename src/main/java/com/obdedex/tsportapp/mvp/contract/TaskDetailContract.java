/*
 * Declares three calls, each exposed by the Model as an RxJava Observable: closing a task, a
 * preparation step and loading the task detail. The View has one handler for each call.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
import com.obdedex.tsportapp.mvp.model.entity.realext.TaskDetailAssiantResult;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

public interface TaskDetailContract {
    interface Model extends IModel {
        /**
         * Close and detail take a long value, while the preparation step takes a BaseReqParam.
         */
        Observable<BaseResult> taskClose(long thirdType);
        Observable<BaseResult<PrepareCreateTaskEntity>> taskPrepare(BaseReqParam baseReqParam);
        Observable<TaskDetailAssiantResult> taskDetail(long thirdType);
    }

    interface View extends IView {
        void handleTaskClose(BaseResult baseResult);
        void handleTaskPrepare(BaseResult<PrepareCreateTaskEntity> prepareCreateTaskEntityBaseResult);
        void handleTaskDetail(TaskDetailAssiantResult baseResult);
    }
}
