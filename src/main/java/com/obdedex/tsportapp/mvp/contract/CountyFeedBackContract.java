/*
 * Declares the county feedback screen's contract. The Model fetches paged lists of unfinished and
 * finished users, sends reminders and prepares task creation as Observables. The View has a
 * handler for each result.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.CountyMissionEntity;
import com.obdedex.tsportapp.mvp.model.entity.real.PrepareCreateTaskEntity;
import com.obdedex.tsportapp.mvp.model.entity.realext.BaseResult_exFinish;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * 区县反馈 任务反馈
 */
public interface CountyFeedBackContract {

    interface View extends IView {

        /**
         * Unfinished users arrive as a BaseResult list, while finished users arrive in their own
         * result type, so the two handlers parse different shapes.
         */
        void handleGetUnfinishedUsers(BaseResult<List<CountyMissionEntity>> baseResult);

        void handleGetFinishedUsers(BaseResult_exFinish baseResult);

        void handleRemindResult(BaseResult baseResult);

        void handleTaskPrepare(BaseResult<PrepareCreateTaskEntity> baseResult);
    }

    interface Model extends IModel {

        /**
         * Both user lists are paged by taskId, pageNum and pageSize, and the two lists page
         * separately.
         */
        Observable<BaseResult<List<CountyMissionEntity>>> getUnfinishedUsers(long taskId, int pageNum, int pageSize);

        Observable<BaseResult_exFinish> getFinishedUsers(long taskId, int pageNum, int pageSize);

        /**
         * Reminder and prepare calls take a BaseReqParam named reqBean, and the same pair appears
         * in the home contract.
         */
        Observable<BaseResult> taskRemind(BaseReqParam reqBean);

        Observable<BaseResult<PrepareCreateTaskEntity>> taskPrepare(BaseReqParam reqBean);
    }
}
