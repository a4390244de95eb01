/*
 * Declares a Model that loads a task's mission summaries by task id, sends a reminder and runs a
 * preparation step, each as an RxJava Observable, plus a View with one handler for each call.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.MissionSummaryEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * @Description: 任务反馈
 */
public interface TaskFeedBackContract {


    interface Model extends IModel {
        Observable<BaseResult<List<MissionSummaryEntity>>> getTaskMissionSummary(long taskId);
        /**
         * Reminder and preparation both take a BaseReqParam, so the caller sets the fields each
         * request needs; this interface does not fix them.
         */
        Observable<BaseResult> taskRemind(BaseReqParam baseReqParam);
        Observable<BaseResult<PrepareCreateTaskEntity>> taskPrepare(BaseReqParam baseReqParam);
    }

    interface View extends IView {
        void handleGetTaskMissionSummary(BaseResult<List<MissionSummaryEntity>> result);
        void handleRemindResult(BaseResult baseResult);
        void handleTaskPrepare(BaseResult<PrepareCreateTaskEntity> baseResult);
    }
}
