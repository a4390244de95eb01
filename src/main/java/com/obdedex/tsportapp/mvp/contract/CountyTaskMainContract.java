/*
 * Fetches a task summary through getTaskSummary and hands the wrapped TaskSummaryEntity to
 * handleTaskSummary.
 */
package com.obdedex.tsportapp.mvp.contract;

import com.obdedex.tsportapp.mvp.model.entity.param.BaseReqParam;
import com.obdedex.tsportapp.mvp.model.entity.real.BaseResult;
import com.obdedex.tsportapp.mvp.model.entity.real.TaskSummaryEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

public interface CountyTaskMainContract {

    interface View extends IView {


        void handleTaskSummary(BaseResult<TaskSummaryEntity> result);

    }

    interface Model extends IModel {


        /**
         * Returns a single summary object, not a list, so no paging values apply.
         */
        Observable<BaseResult<TaskSummaryEntity>> getTaskSummary(BaseReqParam baseReqParam);
    }
}
